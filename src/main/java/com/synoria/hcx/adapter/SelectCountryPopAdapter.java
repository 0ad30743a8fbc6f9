/*
 * Shows each chosen country name as a chip in item_select_country.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;

public class SelectCountryPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectCountryPopAdapter() {
        super(R.layout.item_select_country);
        // This registers the delete icon so its taps reach the child-click listener.
        addChildClickViewIds(R.id.img_del_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.rtv_country_Name, item);
    }
}
