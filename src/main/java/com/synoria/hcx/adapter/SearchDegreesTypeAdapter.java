/*
 * Renders degree-level filter options as chips, labelled by level name and styled by the isSel
 * flag.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.DegreesTypeBean;
import com.synoria.hcx.utils.LogUtils;

public class SearchDegreesTypeAdapter extends BaseQuickAdapter<DegreesTypeBean.DataBean, BaseViewHolder> {

    public SearchDegreesTypeAdapter() {
        super(R.layout.item_select_tiaojian);
    }

    @Override
    protected void convert(BaseViewHolder helper, DegreesTypeBean.DataBean item) {

        helper.setText(R.id.rtv_country_name, item.getLevelName());
        // Logs each level name at debug level under the tag sss every time a row is bound.
        LogUtils.debug("sss",item.getLevelName());
        // Selected chips get the F3F9FF fill with 51A1FF text and unselected ones F8F8F8 with
        // 333333; each branch sets both colors, so recycled views never mix styles.
        if (item.isSel()) {
            helper.setBackgroundColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_F3F9FF));
            helper.setTextColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_51A1FF));
        } else {
            helper.setBackgroundColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_F8F8F8));
            helper.setTextColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_333333));

        }

    }
}
