/*
 * Fills the horizontal image strip of a material row. It loads one image per NameBean from the
 * fixed host prefix plus the bean's name.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NameBean;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.PermissionUtil;

import java.util.List;

public class OrderCaiLiaoImgAdapter extends BaseQuickAdapter<NameBean, BaseViewHolder> implements PermissionUtil.OnRequestPermissionsResultCallbacks {

    public OrderCaiLiaoImgAdapter() {
        super(R.layout.item_order_cailiao_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, NameBean item) {
        // The name field serves as the path appended to the host prefix.
        ImageUtil.loadImg(getContext(), "https://www.study-abroad.example/"+item.getName(), (ImageView) helper.getView(R.id.item_pic_img));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms, boolean hasAllGranted) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms, boolean hasAllGranted) {

    }
}
