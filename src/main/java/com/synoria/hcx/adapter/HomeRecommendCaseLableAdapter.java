/*
 * Shows label names in item_lable cells; HomeGetFlashAdapter creates one per card as a horizontal
 * list holding at most three of that card's labels.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.HomeGetFlashListBean;

public class HomeRecommendCaseLableAdapter extends BaseQuickAdapter<HomeGetFlashListBean.RowsBean.LabelListBean, BaseViewHolder> {


    public HomeRecommendCaseLableAdapter() {
        super(R.layout.item_lable);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeGetFlashListBean.RowsBean.LabelListBean lableBean) {
        holder.setText(R.id.item_lable_tv, lableBean.getLabelName());
    }
}
