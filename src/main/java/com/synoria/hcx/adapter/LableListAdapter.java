/*
 * Shows one item per NameBean in the school-detail label layout, writing the bean's name into the
 * label text view.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NameBean;

public class LableListAdapter extends BaseQuickAdapter<NameBean, BaseViewHolder> {
    public LableListAdapter() {
        super(R.layout.schoole_detail_item_lable);
    }

    @Override
    protected void convert(BaseViewHolder holder, NameBean item) {
        holder.setText(R.id.item_lable_tv, item.getName());
    }
}
