/*
 * Renders one selectable name in a pop-up list, and the bean's sel flag alone decides how the row
 * looks. A selected row gets color_0074E7 text and a visible check image, while any other row gets
 * color_666666 text and the image is removed with GONE. To change the selection, update sel on the
 * bean and notify the adapter.
 */
package com.synoria.hcx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SchoolMajorListBean;

public class CaseSereenPopAdapter extends BaseQuickAdapter<SchoolMajorListBean, BaseViewHolder> {


    public CaseSereenPopAdapter() {
        super(R.layout.item_pop_screen_school_name);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SchoolMajorListBean schoolNameListBean) {
        baseViewHolder.setText(R.id.tv_pop_item_title,schoolNameListBean.getName());
        ImageView imgSel=(ImageView) baseViewHolder.findView(R.id.img_pop_item_sel);
        TextView tvTitle=(TextView) baseViewHolder.findView(R.id.tv_pop_item_title);
        // Both branches set the colour and the visibility, so a recycled view never keeps the
        // previous row's look.
        if (schoolNameListBean.isSel()){
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_0074E7));
            imgSel.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            imgSel.setVisibility(View.GONE);
        }
    }

}
