/*
 * Binds the right-hand subject list: Chinese and English names, a select icon whose selected state
 * follows the item, and a divider that is hidden only under the last row.
 */
package com.synoria.hcx.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SubjectLabLeftBean;

public class SubjectRightLabAdapter extends BaseQuickAdapter<SubjectLabLeftBean.SubjectRightBean, BaseViewHolder> {
    public SubjectRightLabAdapter() {
        super(R.layout.item_subject_right_lab);
        // Taps on the select icon are reported through the child-click listener rather than by a
        // click on the whole row.
        addChildClickViewIds(R.id.item_img_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubjectLabLeftBean.SubjectRightBean item) {
        holder.setText(R.id.item_tv_subject_name, item.getSubjectName());
        holder.setText(R.id.item_tv_subject_en_name, item.getSubjectEnName());
        View view = holder.getView(R.id.item_bottom_line);
        // The last row is found by comparing its layout position with getDefItemCount() minus one.
        // With 5 items, only position 4 hides its line.
        if (holder.getLayoutPosition() == getDefItemCount() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // The icon's selected state drives a state-based drawable, so toggling the item's sel flag
        // and rebinding updates the icon.
        holder.getView(R.id.item_img_select).setSelected(item.isSel());
    }
}
