/*
 * Inflates item_visa_sxcl for each String in the list. convert writes nothing into the views, so
 * the strings are not displayed.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;

public class MajorMaterialsRequiredAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MajorMaterialsRequiredAdapter() {
        super(R.layout.item_visa_sxcl);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }
}
