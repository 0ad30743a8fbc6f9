/*
 * Renders refund reason labels. Each label's selected state and text color follow the bean's
 * isIsselect flag.
 */
package com.synoria.hcx.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.TuiKuanLabBean;

public class OrderRefundLabAdapter extends BaseQuickAdapter<TuiKuanLabBean, BaseViewHolder> {

    public OrderRefundLabAdapter() {
        super(R.layout.refund_lab_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuiKuanLabBean item) {
        TextView view = helper.getView(R.id.refund_lab_item_tv);
        // Selection and color are set in both branches, so a recycled label never keeps the
        // previous row's look.
        view.setSelected(item.isIsselect());
        if (item.isIsselect()) {
            view.setTextColor(getContext().getResources().getColor(R.color.color_FE9138));
        } else {
            view.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        }
    }


}
