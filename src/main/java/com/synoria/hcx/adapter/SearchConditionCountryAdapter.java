/*
 * Displays NewCountryListBean names as selectable country tags.
 */
package com.synoria.hcx.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewCountryListBean;

public class SearchConditionCountryAdapter extends BaseQuickAdapter<NewCountryListBean, BaseViewHolder> {

    public SearchConditionCountryAdapter() {
        super(R.layout.condition_country_lab_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewCountryListBean item) {
        TextView tv = holder.getView(R.id.country_lab_item_tv);
        holder.setText(R.id.country_lab_item_tv, item.getName());
        // The isIsclick flag drives both the view's selected state and the text color, white when
        // clicked and 666666 otherwise. Both are reapplied on every bind.
        tv.setSelected(item.isIsclick());
        if (item.isIsclick()){
            tv.setTextColor(getContext().getResources().getColor(R.color.color_ffffff));
        }else {
            tv.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        }


    }
}
