/*
 * Lists string options in item_home_all_condition rows and shows each string as the row's name.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;

public class SchoolDataSelFieldAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SchoolDataSelFieldAdapter() {
        super(R.layout.item_home_all_condition);
        // Registers the finish view so taps on it reach the adapter's child click listener, not
        // only the whole-row click.
        addChildClickViewIds(R.id.item_tv_finish);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.item_tv_name, s);
    }
}
