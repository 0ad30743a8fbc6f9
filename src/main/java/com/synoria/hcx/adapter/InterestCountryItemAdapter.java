/*
 * Binds country choices: each row shows the country name and sets its background and text colours
 * from the item's isSel flag.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.InterestCountryBean;

public class InterestCountryItemAdapter extends BaseQuickAdapter<InterestCountryBean.RowsBean.CountriesBean, BaseViewHolder> {
    public InterestCountryItemAdapter() {
        super(R.layout.item_interest_country);
    }

    @Override
    protected void convert(BaseViewHolder holder, InterestCountryBean.RowsBean.CountriesBean item) {
        holder.setText(R.id.rtv_country_name, item.getCountryName());
        // Both branches set both colours, so a recycled view never carries over the previous row's
        // selected look. A change to isSel appears only after that item is rebound, for example
        // after the adapter is notified.
        if (item.isSel()) {
            holder.setBackgroundColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_EAF9FF));
            holder.setTextColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_4eb7dd));
        } else {
            holder.setBackgroundColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_F8F8F8));
            holder.setTextColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_333333));
        }
    }
}
