/*
 * Binds each visa list entry into the shared identity row layout, filling title, body and price
 * text, and shows the bottom divider only under the final data row.
 */
package com.synoria.hcx.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.VisaListBean;

/**
 * 签证列表
 */
public class VisaIdAdapter extends BaseQuickAdapter<VisaListBean, BaseViewHolder> {

    public VisaIdAdapter() {
        super(R.layout.item_identity);
    }

    @Override
    protected void convert(BaseViewHolder holder, VisaListBean item) {
        holder.setText(R.id.item_title, item.getTitie());
        holder.setText(R.id.item_body, item.getBody());
        holder.setText(R.id.item_lookimg_tv, item.getPrice());

        // Both branches set the divider because rows are recycled and keep their last visibility;
        // with five items, only position 4 shows it.
        if (holder.getLayoutPosition() == getDefItemCount() - 1) {
            holder.getView(R.id.item_botton_line).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.item_botton_line).setVisibility(View.GONE);
        }
    }
}
