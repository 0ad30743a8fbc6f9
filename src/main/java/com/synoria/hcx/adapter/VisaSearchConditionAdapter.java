/*
 * Shows each country row as a search filter chip. Selected chips get the filled rounded drawable
 * with white text; the rest get the light rounded drawable with 333333 text.
 */
package com.synoria.hcx.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.VisaListSearchCountryBean;

public class VisaSearchConditionAdapter extends BaseQuickAdapter<VisaListSearchCountryBean.RowsBean, BaseViewHolder> {


    public VisaSearchConditionAdapter() {
        super(R.layout.item_visa_condition);
    }

    @Override
    protected void convert(BaseViewHolder holder, VisaListSearchCountryBean.RowsBean item) {
        holder.setText(R.id.tv_item_titile, item.getName());

        TextView viewById1 = holder.getView(R.id.tv_item_titile);
        // The background and the text colour are both set in each branch, so a recycled chip fully
        // drops a previous selected style instead of mixing the two.
        if (item.isSel()) {
            holder.setBackgroundResource(R.id.tv_item_titile, R.drawable.fillet_7_4e7dd);
            viewById1.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            holder.setBackgroundResource(R.id.tv_item_titile, R.drawable.drawable_6_f8f8f8_radius);
            viewById1.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
    }
}
