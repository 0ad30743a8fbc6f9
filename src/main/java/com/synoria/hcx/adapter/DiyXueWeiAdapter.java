/*
 * Lists degree-type options by dict label, coloring a row color_0074E7 when its ischick flag is
 * set and color_666666 otherwise; both branches set a color, so a recycled row never keeps the
 * previous item's highlight.
 */
package com.synoria.hcx.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.XueWeiTypeBean;

public class DiyXueWeiAdapter extends BaseQuickAdapter<XueWeiTypeBean, BaseViewHolder> {

    public DiyXueWeiAdapter() {
        super(R.layout.diy_xuewei_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, XueWeiTypeBean item) {
        holder.setText(R.id.item_diy_xuezi_tv, item.getDictLabel());
        TextView tv_top_item=holder.getView(R.id.item_diy_xuezi_tv);
        if (item.isIschick()){
            tv_top_item.setTextColor(getContext().getResources().getColor(R.color.color_0074E7));
        }else{
            tv_top_item.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        }
    }
}
