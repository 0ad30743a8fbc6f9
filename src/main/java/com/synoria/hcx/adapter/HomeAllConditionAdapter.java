/*
 * Lists HomeConditionBean entries in the item_home_all_condition layout and shows only each
 * entry's name; unlike the sibling condition adapters, it binds no image or selection state.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.HomeConditionBean;

public class HomeAllConditionAdapter extends BaseQuickAdapter<HomeConditionBean, BaseViewHolder> {


    public HomeAllConditionAdapter() {
        super(R.layout.item_home_all_condition);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeConditionBean bean) {
        holder.setText(R.id.item_tv_name,bean.getName());

    }


}
