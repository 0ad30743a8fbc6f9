/*
 * Shows one image for each MsgCode row and uses the item's code directly as a drawable resource
 * id, so each code must be a valid resource id in this app.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.MsgCode;

public class SchoolDetailDataListAdapter extends BaseQuickAdapter<MsgCode, BaseViewHolder> {
    public SchoolDetailDataListAdapter() {
        super(R.layout.item_school_data_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MsgCode item) {
        ((ImageView) holder.getView(R.id.img_item_logo)).setImageResource(item.getCode());
    }
}
