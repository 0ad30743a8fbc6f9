/*
 * Binds recommended article entries into home_getflash_item rows with a title, relative time,
 * agree count and cover image. Taps on ll_item are reported as child clicks.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.CaseDetailTuiJianBean;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.TimeUtil;

public class CaseDetailRecommendAdapter extends BaseQuickAdapter<CaseDetailTuiJianBean, BaseViewHolder> {
    public CaseDetailRecommendAdapter() {
        super(R.layout.home_getflash_item);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseDetailTuiJianBean item) {
        helper.setText(R.id.item_case_title, item.getArticleTitle());
        // The createTime string is parsed by TimeUtil.getStringToDates and then turned into
        // elapsed-time text by getTimesBetween.
        helper.setText(R.id.item_case_time, TimeUtil.getTimesBetween(TimeUtil.getStringToDates(item.getCreateTime())));
        // For example, a goodNum of 12 shows "12人赞同" ("12 people agree").
        helper.setText(R.id.item_case_zan_num, item.getGoodNum() + "人赞同");
        ImageView imageView = helper.getView(R.id.item_img);
        // The article path is appended to a fixed site base address before the image loads.
        ImageUtil.displayR(getContext(), "https://www.study-portal.example/" + item.getArticleUrl(), imageView);
    }
}
