/*
 * Shows recommended subjects using the same advantage-subject entries as the advantage list, with
 * the ranking, subject name and English name rendered into item_school_tuijian rows.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SelectSchoolDataBean;

public class SchoolDetailTuiJianAdapter extends BaseQuickAdapter<SelectSchoolDataBean.DataBean.GetAdvantagesOfSubjectsBean, BaseViewHolder> {
    public SchoolDetailTuiJianAdapter() {
        super(R.layout.item_school_tuijian);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectSchoolDataBean.DataBean.GetAdvantagesOfSubjectsBean getAdvantagesOfSubjectsBean) {
        // The ranking is concatenated after its prefix, so a null value appears as the text
        // "null".
        holder.setText(R.id.tv_ranking, "排名: " + getAdvantagesOfSubjectsBean.getRanking());
        holder.setText(R.id.tv_major_name, getAdvantagesOfSubjectsBean.getSubjectName());
        holder.setText(R.id.tv_major_enname, getAdvantagesOfSubjectsBean.getSubjectEnName());
    }
}
