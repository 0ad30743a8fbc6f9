/*
 * Binds student entries to student_item: image, name, school and a short introduction.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.StudentListBean;
import com.synoria.hcx.utils.ImageUtil;

public class StudentListAdapter extends BaseQuickAdapter<StudentListBean, BaseViewHolder> {
    public StudentListAdapter() {
        super(R.layout.student_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudentListBean item) {
        // The image is loaded through ImageUtil.displayBD using the item's image value as given,
        // with no prefix added.
        ImageUtil.displayBD(getContext(), item.getImg(), (ImageView) holder.getView(R.id.item_img));
        holder.setText(R.id.item_name_tv, item.getName());
        holder.setText(R.id.item_school_name_tv, item.getSchool());
        holder.setText(R.id.item_jianjie_tv, item.getJianjie());
    }
}
