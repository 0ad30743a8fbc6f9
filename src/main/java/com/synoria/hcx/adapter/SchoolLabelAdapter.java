/*
 * Shows school labels given as strings in item_school_lab rows, and indents every row after the
 * first with a 12 dp left margin converted to pixels by AppUtils.dip2px.
 */
package com.synoria.hcx.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.utils.AppUtils;

public class SchoolLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SchoolLabelAdapter() {
        super(R.layout.item_school_lab);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.item_rtv_school_label_name).getLayoutParams();
        // The margins are changed on the row's existing params object in place. Position 0 skips
        // this step and keeps whatever margin the params already hold.
        if (helper.getPosition()!=0){
            layoutParams.setMargins( AppUtils.dip2px(12.0F,getContext()),0,0,0);
        }
        helper.setText(R.id.item_rtv_school_label_name, item);
    }
}
