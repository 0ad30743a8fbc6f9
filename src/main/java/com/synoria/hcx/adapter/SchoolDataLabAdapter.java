/*
 * Shows a list of NameBean entries with one item_school_data_lab row each, writing each entry's
 * name into the row's single text view.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NameBean;

public class SchoolDataLabAdapter extends BaseQuickAdapter<NameBean,BaseViewHolder> {
    public SchoolDataLabAdapter() {
        super(R.layout.item_school_data_lab);
    }

    @Override
    protected void convert(BaseViewHolder holder, NameBean item) {
        holder.setText(R.id.tv_item_school_data_lab,item.getName());
    }
}
