/*
 * Fills the shared identity row layout with one name per item and shows the bottom divider only on
 * the row whose position equals the item count minus one.
 */
package com.synoria.hcx.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NameBean;

/**
 * 签证身份
 */
public class VisaIdentityAdapter extends BaseQuickAdapter<NameBean, BaseViewHolder> {


    public VisaIdentityAdapter() {
        super(R.layout.item_identity);
    }

    @Override
    protected void convert(BaseViewHolder holder, NameBean item) {
        holder.setText(R.id.item_body, item.getName());

        // Earlier rows hide the divider explicitly, so a recycled holder that was once last does
        // not keep it.
        if (holder.getLayoutPosition() == getDefItemCount() - 1) {
            holder.getView(R.id.item_botton_line).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.item_botton_line).setVisibility(View.GONE);
        }
    }
}
