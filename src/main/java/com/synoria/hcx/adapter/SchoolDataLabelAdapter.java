/*
 * Adapter over plain strings that inflates item_school_data_new_lab for each entry. Its bind step
 * sets no views, so the strings themselves never reach the screen.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;

public class SchoolDataLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SchoolDataLabelAdapter() {
        super(R.layout.item_school_data_new_lab);

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
