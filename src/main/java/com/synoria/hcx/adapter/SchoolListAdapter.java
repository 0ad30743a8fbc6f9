/*
 * Binds each SchoolListBean to one school_list_item row, filling the name, English name and
 * address, plus three score fields that each sit behind a fixed label. LoadMoreModule adds
 * BaseQuickAdapter's load-more support, so later pages can be added to the list.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SchoolListBean;

public class SchoolListAdapter extends BaseQuickAdapter<SchoolListBean, BaseViewHolder> implements LoadMoreModule {

    public SchoolListAdapter() {
        super(R.layout.school_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolListBean item) {
        holder.setText(R.id.item_schoolName,item.getSchoolName());
        holder.setText(R.id.item_schoolEnName,item.getSchoolEnName());
        holder.setText(R.id.item_address,item.getAddress());
        // Each score is appended to its label exactly as the getter returns it, with no
        // formatting.
        holder.setText(R.id.item_bkUIelts,"雅思成绩:"+item.getBkUIelts());
        holder.setText(R.id.item_bkUToefl,"托福成绩:"+item.getBkUToefl());
        holder.setText(R.id.item_bkUAve,"平均分:"+item.getBkUAve());


    }
}
