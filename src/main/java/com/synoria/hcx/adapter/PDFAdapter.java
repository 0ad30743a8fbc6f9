/*
 * Shows each PDF entry's name in the item_pdf row, one row per PDFListBean.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.PDFListBean;

public class PDFAdapter extends BaseQuickAdapter<PDFListBean, BaseViewHolder> {
    public PDFAdapter() {
        super(R.layout.item_pdf);

    }

    @Override
    protected void convert(BaseViewHolder helper, PDFListBean item) {
        helper.setText(R.id.item_look_pdt_tv, item.getName());
    }
}
