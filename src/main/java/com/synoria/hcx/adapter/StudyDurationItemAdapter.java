/*
 * Binds selectable duration options to item_interest_country, swapping both background and text
 * color by the item's select flag.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.HomeConditionBean;

public class StudyDurationItemAdapter extends BaseQuickAdapter<HomeConditionBean, BaseViewHolder> {

    public StudyDurationItemAdapter() {
        super(R.layout.item_interest_country);
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeConditionBean item) {
        holder.setText(R.id.rtv_country_name, item.getName());
        // Both branches set both colors, because a recycled view keeps the colors of whatever row
        // it showed before.
        if (item.isSelect()) {
            holder.setBackgroundColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_EAF9FF));
            holder.setTextColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_4eb7dd));
        } else {
            holder.setBackgroundColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_F8F8F8));
            holder.setTextColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_333333));
        }
    }
}
