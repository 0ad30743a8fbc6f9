/*
 * Binds HomeConditionBean options into the same layout, with the same name text and the same
 * isSelect-driven colour pairs as MajorDegreeTypeAdapter.
 */
package com.synoria.hcx.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.HomeConditionBean;

public class MajorDegreeTypeTwoAdapter extends BaseQuickAdapter<HomeConditionBean, BaseViewHolder> {
    public MajorDegreeTypeTwoAdapter() {
        super(R.layout.item_major_degree_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeConditionBean item) {
        holder.setText(R.id.rtv_name, item.getName());
        TextView mTvName = holder.getView(R.id.rtv_name);
        // Text and background are both set in either branch, so a recycled view never keeps
        // another item's selected colours.
        if (item.isSelect()) {
            mTvName.setTextColor(getContext().getResources().getColor(R.color.color_51A1FF));
            mTvName.setBackgroundColor(getContext().getResources().getColor(R.color.color_F0FBFF));
        } else {
            mTvName.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            mTvName.setBackgroundColor(getContext().getResources().getColor(R.color.color_F8F8F8));
        }
    }
}
