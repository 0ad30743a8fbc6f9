/*
 * Displays the school labels from the detail header data, with one item_school_detail_lable row
 * for each label and the label text written into the row's text view.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewSchoolDetailHeadBean;

public class SchoolDetailLableAdapter extends BaseQuickAdapter<NewSchoolDetailHeadBean.DataBean.LabelListBean, BaseViewHolder> {
    public SchoolDetailLableAdapter() {
        super(R.layout.item_school_detail_lable);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewSchoolDetailHeadBean.DataBean.LabelListBean labelListBean) {
        holder.setText(R.id.item_lable_tv, labelListBean.getLabelSchool());
    }
}
