/*
 * Binds selectable ranking-data options to item_qs_ranking_data, showing the name with a
 * highlighted background and text color when the item's sel flag is set.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.CountryLabLeftBean;

public class THERankingDataAdapter extends BaseQuickAdapter<CountryLabLeftBean, BaseViewHolder> {

    public THERankingDataAdapter() {
        super(R.layout.item_qs_ranking_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CountryLabLeftBean item) {
        holder.setText(R.id.rtv_country_name, item.getName());
        // Background and text color are set in both branches, so a recycled cell never keeps the
        // highlight of a previously selected item.
        if (item.isSel()) {
            holder.setBackgroundColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_EAF9FF));
            holder.setTextColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_4eb7dd));
        } else {
            holder.setBackgroundColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_F8F8F8));
            holder.setTextColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_333333));
        }
    }
}
