/*
 * Displays NameBean names as label chips in item_lable, styled orange or blue by one adapter-wide
 * type value set through setType.
 */
package com.synoria.hcx.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NameBean;

public class CaseDetailAdapter extends BaseQuickAdapter<NameBean, BaseViewHolder> {
     /**
      * A type of 1 selects the orange stroke and text. Any other value, including the default 0,
      * selects the blue style.
      */
     private int type;

    /**
     * The new type applies only to rows bound afterwards. Rows already on screen keep their style
     * until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    public CaseDetailAdapter() {
        super(R.layout.item_lable);

    }
    @Override
    protected void convert(BaseViewHolder holder, NameBean item) {
        holder.setText(R.id.item_lable_tv,item.getName());
        TextView textView=holder.getView(R.id.item_lable_tv);
        if (type==1){
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.ff8d31_12_storke));
            textView.setTextColor(getContext().getResources().getColor(R.color.color_FF8D31));
        }else {
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.blue_storke));
            textView.setTextColor(getContext().getResources().getColor(R.color.color_1A8DFF));
        }
    }
}
