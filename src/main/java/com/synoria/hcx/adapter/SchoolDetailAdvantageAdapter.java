/*
 * Renders advantage-subject entries as rows that show a ranking line and the subject's native and
 * English names.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SelectSchoolDataBean;

public class SchoolDetailAdvantageAdapter extends BaseQuickAdapter<SelectSchoolDataBean.DataBean.GetAdvantagesOfSubjectsBean, BaseViewHolder> {
    public SchoolDetailAdvantageAdapter() {
        super(R.layout.item_school_advantage_discipline);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectSchoolDataBean.DataBean.GetAdvantagesOfSubjectsBean getAdvantagesOfSubjects) {
        // The ranking is joined to its "排名: " prefix by string concatenation, so a null ranking
        // appears as the text "null".
        holder.setText(R.id.tv_ranking, "排名: " + getAdvantagesOfSubjects.getRanking());
        holder.setText(R.id.tv_major_name, getAdvantagesOfSubjects.getSubjectName());
        holder.setText(R.id.tv_major_enname, getAdvantagesOfSubjects.getSubjectEnName());
    }
}
