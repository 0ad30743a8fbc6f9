/*
 * Binds the steps of a visa process to item_visa_detail_liucheng, each with a title and body. The
 * connector line above the first step is hidden.
 */
package com.synoria.hcx.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.VisaDetailLiuChengBean;

public class VisaDetailDialogAdapter extends BaseQuickAdapter<VisaDetailLiuChengBean, BaseViewHolder> {
    public VisaDetailDialogAdapter() {
        super(R.layout.item_visa_detail_liucheng);
    }

    @Override
    protected void convert(BaseViewHolder holder, VisaDetailLiuChengBean item) {
        View view = holder.getView(R.id.item_heard_line);

        holder.setText(R.id.item_visa_liucheng_title, item.getTitle());
        holder.setText(R.id.item_visa_liucheng_body, item.getBody());

        // INVISIBLE keeps the line's space in the layout, so the first step stays aligned with the
        // rest. Later steps set VISIBLE again, which matters because holders are reused.
        if (holder.getAdapterPosition() == 0) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
