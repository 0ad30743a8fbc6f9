/*
 * Fills each layout_item_home_field row from a SubjectTabBean, putting getSubjectName into one
 * text view and getSubjectEnName into the other; binding keeps no adapter state.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SubjectTabBean;

public class HomeFieldListAdapter extends BaseQuickAdapter<SubjectTabBean, BaseViewHolder> {


    public HomeFieldListAdapter() {
        super(R.layout.layout_item_home_field);


    }

    @Override
    protected void convert(BaseViewHolder holder, SubjectTabBean bean) {
        holder.setText(R.id.tv_item_subject_name, bean.getSubjectName());
        holder.setText(R.id.tv_item_subject_enname, bean.getSubjectEnName());

    }
}
