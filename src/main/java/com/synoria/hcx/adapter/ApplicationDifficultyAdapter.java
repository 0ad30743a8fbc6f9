/*
 * Shows each NewCountryListBean's name in an item_application_difficulty row, colours the name by
 * the bean's isIsclick flag, and hides the divider under the last row.
 */
package com.synoria.hcx.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewCountryListBean;

public class ApplicationDifficultyAdapter extends BaseQuickAdapter<NewCountryListBean, BaseViewHolder> {
    public ApplicationDifficultyAdapter() {
        super(R.layout.item_application_difficulty);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewCountryListBean item) {
        TextView textView=holder.getView(R.id.item_tv_name);
        View view=holder.getView(R.id.bottom_line);
        // Here the divider is hidden on the last row, e.g. position 2 of 3 items, and explicitly
        // shown on every other row because holders are recycled.
        if (holder.getLayoutPosition()==getDefItemCount()-1){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.item_tv_name,item.getName());
        // The flag is read only in convert, so a change shows its colour only after that row is
        // rebound.
        if (item.isIsclick()){
            textView.setTextColor(getContext().getResources().getColor(R.color.color_4eb7dd));
        }else {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
    }
}
