/*
 * Lists refund reasons, each with a selection icon and a divider line. Taps on item_select_img go
 * to the host's child-click callback, which is expected to flip isIsselect and notify the adapter.
 * The icon and the divider are both set on each bind, so a recycled view is always reset.
 */
package com.synoria.hcx.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.TuiKuanBean;

public class ChooseRefundAdapter extends BaseQuickAdapter<TuiKuanBean.DataBean, BaseViewHolder> {
    public ChooseRefundAdapter() {
        super(R.layout.item_choose_refund);
        addChildClickViewIds(R.id.item_select_img);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TuiKuanBean.DataBean tuiKuanBean) {
        baseViewHolder.setText(R.id.item_tv_refund_title,tuiKuanBean.getDictLabel());
        ImageView imageView=(ImageView) baseViewHolder.getView(R.id.item_select_img);
        //判断是否选中
        if (tuiKuanBean.isIsselect()){
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_cancellation_sel));
        }else{
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_cancellation_no_sel));
        }
        // 最后一项不显示分割线
        if (baseViewHolder.getLayoutPosition() == getDefItemCount() - 1) {
            baseViewHolder.getView(R.id.item_line).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.item_line).setVisibility(View.VISIBLE);

        }

    }
}
