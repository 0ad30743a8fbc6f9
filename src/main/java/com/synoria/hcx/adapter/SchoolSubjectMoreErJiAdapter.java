/*
 * Binds the second-level subject rows that are listed under an expanded subject, showing each
 * one's name and ranking.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SchoolSubjectMoreBean;

public class SchoolSubjectMoreErJiAdapter extends BaseQuickAdapter<SchoolSubjectMoreBean.RowsBean, BaseViewHolder> {

    public SchoolSubjectMoreErJiAdapter() {
        super(R.layout.item_subject_erji_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolSubjectMoreBean.RowsBean item) {
        helper.setText(R.id.tv_subject_item_erji_name, item.getSubjectName());
        // Only the literal string 0 becomes a dash; unlike the parent adapter, an empty ranking is
        // passed through unchanged.
        helper.setText(R.id.tv_subject_item_erji_ranking, "0".equals(item.getRanking()) ? "-" : item.getRanking());
    }
}
