/*
 * Shows each order label's labName in the single text view of item_lable, one row per ImgOne item.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.AllOrderBean;

public class OrderItemLableAdapter extends BaseQuickAdapter<AllOrderBean.ImgOne, BaseViewHolder> {

    public OrderItemLableAdapter() {
        super(R.layout.item_lable);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderBean.ImgOne item) {
        helper.setText(R.id.item_lable_tv, item.getLabName());
    }
}
