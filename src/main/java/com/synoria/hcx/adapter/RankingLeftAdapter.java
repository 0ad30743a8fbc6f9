/*
 * Fills the left column of a school ranking table. Each row shows a rank number, the English and
 * local school names, and a logo from the fixed host prefix. Rows are shaded alternately by
 * position with the same parity test as RankingRightAdapter, so the two lists' rows match in
 * color. LoadMoreModule lets the library's load-more support append pages.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.HomeRankingBean;
import com.synoria.hcx.utils.ImageUtil;

public class RankingLeftAdapter extends BaseQuickAdapter<HomeRankingBean.RowsBean, BaseViewHolder> implements LoadMoreModule {
    private int top;
    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public RankingLeftAdapter() {
        super(R.layout.item_ceshi_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRankingBean.RowsBean item) {
        // The rank is the row position plus one, so position 0 shows "1". It comes from where the
        // row sits, not from any field of the data.
        helper.setText(R.id.item_paiming, (helper.getPosition()+1)+"");
        helper.setText(R.id.item_jianjie, item.getSchoolEnName());
        helper.setText(R.id.item_name, item.getSchoolName());
        LinearLayout layout = helper.getView(R.id.one_item_ll);
        ImageUtil.loadImg(getContext(), "https://www.study-abroad.example/"+item.getSchoolUrl(), (ImageView) helper.getView(R.id.item_img));
        if(isEven01(helper.getPosition())) {
            layout.setBackgroundColor(getContext().getResources().getColor(R.color.color_0D0074E7));
        } else {
            layout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * Tests the lowest bit. Positions 0, 2 and 4 are even and get the tinted background. The test
     * also holds for negatives, since -2 & 1 is 0.
     */
    public boolean isEven01(int num) {
        return (num & 1) == 0;
    }
}
