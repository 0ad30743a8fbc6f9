/*
 * Binds the left-hand category column of a two-pane subject picker. A selected item shows its
 * marker and a white background; the others use a light gray.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SubjectLabLeftBean;

public class SubjectLeftLabAdapter extends BaseQuickAdapter<SubjectLabLeftBean, BaseViewHolder> {

    public SubjectLeftLabAdapter() {
        super(R.layout.item_country_lab);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubjectLabLeftBean item) {
        // setGone with false shows the selection marker, and with true removes it from the layout.
        if (item.isSel()) {
            holder.setGone(R.id.view_sel, false);
            holder.setBackgroundColor(R.id.rl_lab, getContext().getResources().getColor(R.color.white));
        } else {
            holder.setGone(R.id.view_sel, true);
            holder.setBackgroundColor(R.id.rl_lab, getContext().getResources().getColor(R.color.color_F8F8F8));
        }

        // A background resource set here replaces the color set above, even for a selected item.
        // If an item is both top and bottom, the bottom drawable is applied last and wins.
        if (item.isTop()) {
            holder.setBackgroundResource(R.id.rl_lab, R.drawable.drawable_f8f8f8_bottom_right_8);
        }

        if (item.isBottom()) {
            holder.setBackgroundResource(R.id.rl_lab, R.drawable.drawable_f8f8f8_top_right_8);
        }
        holder.setText(R.id.tv_item_lab_name, item.getName());
    }
}
