/*
 * Shows detail images, handing each NewDIYDetailBean.ImgOne's img value and the row's ImageView to
 * ImageUtil.displayBD with the adapter's context.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewDIYDetailBean;
import com.synoria.hcx.utils.ImageUtil;

public class DIYDetailimgAdapter extends BaseQuickAdapter<NewDIYDetailBean.ImgOne, BaseViewHolder> {


    public DIYDetailimgAdapter() {
        super(R.layout.item_diy_detail_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewDIYDetailBean.ImgOne item) {
        ImageUtil.displayBD(getContext(),item.img, (ImageView) holder.getView(R.id.item_diy_detail_img_img));
    }
}
