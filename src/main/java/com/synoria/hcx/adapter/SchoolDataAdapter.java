/*
 * Fills a school's data tiles. Each tile has an image and three text fields taken from one
 * SchoolDetailDataBean.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SchoolDetailDataBean;
import com.synoria.hcx.utils.ImageUtil;

public class SchoolDataAdapter extends BaseQuickAdapter<SchoolDetailDataBean, BaseViewHolder> {


    public SchoolDataAdapter() {
        super(R.layout.item_school_data);

    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolDetailDataBean item) {
        // img is passed as given, with no host prefix added, unlike the other adapters here.
        ImageUtil.displayYSBD(getContext(), item.getImg(), (ImageView) holder.getView(R.id.item_school_data_img));
        // The number field goes into tv__title, enNumber into tv_en_title, and paiming into
        // tv_item_number.
        holder.setText(R.id.tv__title, item.getNumber());
        holder.setText(R.id.tv_en_title, item.getEnNumber());
        holder.setText(R.id.tv_item_number, item.getPaiming());
    }
}
