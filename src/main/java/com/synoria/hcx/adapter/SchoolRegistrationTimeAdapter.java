/*
 * Shows one row per SchoolRegistrationTimeBean, and the only content bound is the background
 * drawable that the bean supplies.
 */
package com.synoria.hcx.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SchoolRegistrationTimeBean;

public class SchoolRegistrationTimeAdapter extends BaseQuickAdapter<SchoolRegistrationTimeBean, BaseViewHolder> {

    public SchoolRegistrationTimeAdapter() {
        super(R.layout.item_schoolregistrationtime);
    }

    /**
     * Only the background is set, so every other view in the layout keeps its layout-file content.
     */
    @Override
    protected void convert(BaseViewHolder helper, SchoolRegistrationTimeBean item) {
       ((LinearLayout) helper.getView(R.id.item_background_ll)).setBackground(item.getBackground());
    }
}
