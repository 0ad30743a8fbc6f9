/*
 * Shows a row of images, passing each DIYBean.ImgOne's img value and the row's ImageView to
 * ImageUtil.displayBD with the adapter's context.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.DIYBean;
import com.synoria.hcx.utils.ImageUtil;

public class DIYimgAdapter extends BaseQuickAdapter<DIYBean.ImgOne, BaseViewHolder> {


    public DIYimgAdapter() {
        super(R.layout.item_diy_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, DIYBean.ImgOne item) {
        ImageUtil.displayBD(getContext(),item.img, (ImageView) holder.getView(R.id.item_diy_img));
    }
}
