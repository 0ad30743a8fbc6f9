/*
 * Renders a label list where a row can be marked selected: the selected row shows view_sel on a
 * white background, other rows hide it on color_F8F8F8, and rows flagged top or bottom get a
 * rounded drawable background instead.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.CountryLabLeftBean;

public class CountryLeftLabAdapter extends BaseQuickAdapter<CountryLabLeftBean, BaseViewHolder> {


    public CountryLeftLabAdapter() {
        super(R.layout.item_country_lab);
    }

    @Override
    protected void convert(BaseViewHolder holder, CountryLabLeftBean item) {
        if (item.isSel()) {
            holder.setGone(R.id.view_sel,false);
            holder.setBackgroundColor(R.id.rl_lab,getContext().getResources().getColor(R.color.white));
        } else {
            holder.setGone(R.id.view_sel,true);
            holder.setBackgroundColor(R.id.rl_lab,getContext().getResources().getColor(R.color.color_F8F8F8));

        }
        // These drawables replace the color set above; a row flagged both top and bottom ends with
        // the bottom drawable because it is applied last.
        if (item.isTop()) {
            holder.setBackgroundResource(R.id.rl_lab,R.drawable.drawable_f8f8f8_bottom_right_8);
        }
        if (item.isBottom()) {
            holder.setBackgroundResource(R.id.rl_lab,R.drawable.drawable_f8f8f8_top_right_8);
        }
        holder.setText(R.id.tv_item_lab_name, item.getName());
    }
}
