/*
 * Shows a list of GPAResultItemBean rows in the item_gpa_resule layout, with one title text and
 * one fraction text per row; the adapter keeps no state beyond the list the library holds.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.GPAResultItemBean;

public class GPAResultAdapter extends BaseQuickAdapter<GPAResultItemBean,BaseViewHolder> {


    public GPAResultAdapter() {
        super(R.layout.item_gpa_resule);



    }

    @Override
    protected void convert(BaseViewHolder holder, GPAResultItemBean bean) {
        holder.setText(R.id.item_tv_title,bean.getTitle());
        holder.setText(R.id.item_tv_fraction,bean.getFraction());

    }


}
