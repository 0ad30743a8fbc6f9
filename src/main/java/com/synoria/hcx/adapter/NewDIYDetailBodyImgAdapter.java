/*
 * Shows one body image per row by passing the item's getImg value and the row's ImageView to
 * ImageUtil.displayBD.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewDIYDetailTwoBean;
import com.synoria.hcx.utils.ImageUtil;

public class NewDIYDetailBodyImgAdapter extends BaseQuickAdapter<NewDIYDetailTwoBean.Body.ImgOne, BaseViewHolder> {
    public NewDIYDetailBodyImgAdapter() {
        super(R.layout.item_newdiy_img);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewDIYDetailTwoBean.Body.ImgOne imgOne) {
        ImageUtil.displayBD(getContext(),imgOne.getImg(),(ImageView) baseViewHolder.getView(R.id.item_new_diy_detail_img));
    }
}
