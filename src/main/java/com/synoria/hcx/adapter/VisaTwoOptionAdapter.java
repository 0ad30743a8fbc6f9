/*
 * Renders evaluation option labels as rounded buttons styled by each option's sel flag: the e5f8ff
 * drawable with 4eb7dd text when selected, and the f8f8f8 drawable with 333333 text otherwise.
 */
package com.synoria.hcx.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.VisaEavluatingDataBean;

public class VisaTwoOptionAdapter
        extends BaseQuickAdapter<VisaEavluatingDataBean.DataBean.OptionListBean, BaseViewHolder> {
    public VisaTwoOptionAdapter() {
        super(R.layout.item_visa_two_option);
    }

    @Override
    protected void convert(BaseViewHolder holder, VisaEavluatingDataBean.DataBean.OptionListBean option) {

        // Logs the selection state of every option each time it is bound.
        Log.d("LLLL", ""+option.isSel());

        // Both the colour and the drawable are set in each branch, so recycled buttons never keep
        // the previous option's look.
        if (option.isSel()) {
            holder.setBackgroundResource(R.id.tv_option_item, R.drawable.drawable_e5f8ff_radius);
            holder.setTextColor(R.id.tv_option_item, getContext().getResources().getColor(R.color.color_4eb7dd));
        } else {
            holder.setTextColor(R.id.tv_option_item, getContext().getResources().getColor(R.color.color_333333));
            holder.setBackgroundResource(R.id.tv_option_item, R.drawable.drawable_f8f8f8_radius);
        }

        holder.setText(R.id.tv_option_item, option.getLabel());
    }
}
