/*
 * Binds selectable HomeConditionBean options. The name text view shows the item's name and takes
 * one text and background colour pair when isSelect is true, another when it is false.
 */
package com.synoria.hcx.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.HomeConditionBean;

public class MajorDegreeTypeAdapter extends BaseQuickAdapter<HomeConditionBean, BaseViewHolder> {
    public MajorDegreeTypeAdapter() {
        super(R.layout.item_major_degree_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeConditionBean item) {
        holder.setText(R.id.rtv_name, item.getName());
        TextView mTvName = holder.getView(R.id.rtv_name);
        // Both colours are set in each branch, so a recycled view fully resets. Selection changes
        // show only after the item is rebound.
        if (item.isSelect()) {
            mTvName.setTextColor(getContext().getResources().getColor(R.color.color_51A1FF));
            mTvName.setBackgroundColor(getContext().getResources().getColor(R.color.color_F0FBFF));
        } else {
            mTvName.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            mTvName.setBackgroundColor(getContext().getResources().getColor(R.color.color_F8F8F8));
        }

    }
}
