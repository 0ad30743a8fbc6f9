/*
 * Displays DataBean dictionary labels as selectable tags, reusing the country tag layout.
 */
package com.synoria.hcx.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.OrderTypeBean;

public class ScreenLanguageAdapter extends BaseQuickAdapter<OrderTypeBean.DataBean, BaseViewHolder> {

    public ScreenLanguageAdapter() {
        super(R.layout.condition_country_lab_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderTypeBean.DataBean item) {
        TextView tv = holder.getView(R.id.country_lab_item_tv);
        holder.setText(R.id.country_lab_item_tv, item.getDictLabel());
        // The selected state and the text color are both set on every bind: white text when
        // selected, 666666 grey otherwise, so recycled tags never keep stale styling.
        tv.setSelected(item.isSel());
        if (item.isSel()){
            tv.setTextColor(getContext().getResources().getColor(R.color.color_ffffff));
        }else {
            tv.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        }


    }
}
