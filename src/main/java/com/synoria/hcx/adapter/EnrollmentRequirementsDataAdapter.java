/*
 * Lists enrollment requirements, showing each MsgCode's code as text beside its message and hiding
 * the bottom divider on the last row only.
 */
package com.synoria.hcx.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.MsgCode;

public class EnrollmentRequirementsDataAdapter extends BaseQuickAdapter<MsgCode, BaseViewHolder> {


    public EnrollmentRequirementsDataAdapter() {
        super(R.layout.item_enrollment_requirements);
    }

    @Override
    protected void convert(BaseViewHolder holder, MsgCode item) {
        holder.setText(R.id.item_tv_fraction, item.getCode() + "");
        holder.setText(R.id.item_tv_fraction_name, item.getMsg());
        // Both branches set visibility, so a recycled row does not keep a hidden divider; with 5
        // items, only position 4 hides it.
        if (holder.getLayoutPosition() == getDefItemCount() - 1) {
            holder.getView(R.id.bottom_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }

    }
}
