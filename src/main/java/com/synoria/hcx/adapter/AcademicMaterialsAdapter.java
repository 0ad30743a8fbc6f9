/*
 * Binds each VisaListBean into an item_identity row, showing its title, body and price, and shows
 * the bottom divider only under the last data row.
 */
package com.synoria.hcx.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.VisaListBean;

public class AcademicMaterialsAdapter extends BaseQuickAdapter<VisaListBean, BaseViewHolder> {
    public AcademicMaterialsAdapter() {
        super(R.layout.item_identity);
    }
    @Override
    protected void convert(BaseViewHolder holder, VisaListBean item) {
        holder.setText(R.id.item_title,item.getTitie());
        holder.setText(R.id.item_body,item.getBody());
        holder.setText(R.id.item_lookimg_tv,item.getPrice());
        // Positions count from zero, so with 5 items only position 4 shows the line; every other
        // row sets GONE explicitly because recycled holders keep their old visibility.
        if (holder.getLayoutPosition() == getDefItemCount()-1){
            holder.getView(R.id.item_botton_line).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.item_botton_line).setVisibility(View.GONE);
        }
    }
}
