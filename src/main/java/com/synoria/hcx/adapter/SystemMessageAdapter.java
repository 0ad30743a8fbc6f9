/*
 * Binds system notices to system_message_item, showing the notice name and update time and hiding
 * the separator line under the last notice.
 */
package com.synoria.hcx.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SystemMessageBean;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageBean.RowsBean, BaseViewHolder> {

    public SystemMessageAdapter() {
        super(R.layout.system_message_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemMessageBean.RowsBean item) {
        holder.setText(R.id.item_title_neirong,item.getNoticeName());
        holder.setText(R.id.item_time_tv, item.getUpdateTime());
        // The VISIBLE branch restores the line on recycled holders that were last bound as the
        // final row.
        if(holder.getLayoutPosition() == getDefItemCount() -1){
            holder.getView(R.id.item_line).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.item_line).setVisibility(View.VISIBLE);
        }
    }
}
