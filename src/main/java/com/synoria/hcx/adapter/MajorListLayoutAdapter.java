/*
 * Inflates item_major_nums for each MajorDataBean.DataBean entry. convert writes nothing into the
 * views, so each row shows the layout as inflated.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.MajorDataBean;

public class MajorListLayoutAdapter extends BaseQuickAdapter<MajorDataBean.DataBean, BaseViewHolder> {

    public MajorListLayoutAdapter() {
        super(R.layout.item_major_nums);
    }

    @Override
    protected void convert(BaseViewHolder holder, MajorDataBean.DataBean item) {

    }
}
