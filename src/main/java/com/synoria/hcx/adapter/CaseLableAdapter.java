/*
 * Shows each label name of a case list row in an item_lable chip, keeping the layout's own styling
 * because no colours are set here.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.CaseListBean;

public class CaseLableAdapter extends BaseQuickAdapter<CaseListBean.RowsBean.LabelListBean, BaseViewHolder> {
    public CaseLableAdapter() {
        super(R.layout.item_lable);
    }
    @Override
    protected void convert(BaseViewHolder holder, CaseListBean.RowsBean.LabelListBean item) {
        holder.setText(R.id.item_lable_tv,item.getLabelName());
    }
}
