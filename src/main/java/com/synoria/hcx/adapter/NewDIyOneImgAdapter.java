/*
 * Shows one image per label, using a URL built by putting the content host in front of the label's
 * name and loading it through ImageUtil.displayYS.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.LableNameBean;
import com.synoria.hcx.utils.ImageUtil;

public class NewDIyOneImgAdapter extends BaseQuickAdapter<LableNameBean, BaseViewHolder> {
    public NewDIyOneImgAdapter() {
        super(R.layout.item_diy_img);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LableNameBean itemBean) {
        ImageUtil.displayYS(getContext(),"https://www.content-host.example/"+itemBean.getName(),(ImageView) baseViewHolder.getView(R.id.item_diy_img));

    }
}
