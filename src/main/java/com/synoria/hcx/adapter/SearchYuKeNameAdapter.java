/*
 * Binds a list of selectable names to item_search_yuke_name, coloring the selected entry and
 * hiding the bottom divider under the last row.
 */
package com.synoria.hcx.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.HomeConditionBean;

public class SearchYuKeNameAdapter extends BaseQuickAdapter<HomeConditionBean, BaseViewHolder> {

    public SearchYuKeNameAdapter() {
        super(R.layout.item_search_yuke_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeConditionBean item) {
        holder.setText(R.id.item_tv_name, item.getName());
        // The last data row is found by comparing its layout position with getDefItemCount() minus
        // one. In a list of 4, only position 3 loses its divider. The VISIBLE branch is needed
        // because recycled holders may still have the divider hidden.
        if(holder.getLayoutPosition() == getDefItemCount()-1){
            holder.getView(R.id.item_view_bottom).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.item_view_bottom).setVisibility(View.VISIBLE);
        }
        holder.setTextColor(R.id.item_tv_name, item.isSelect() ? getContext().getResources().getColor(R.color.color_4eb7dd) :
                getContext().getResources().getColor(R.color.color_333333));
    }
}
