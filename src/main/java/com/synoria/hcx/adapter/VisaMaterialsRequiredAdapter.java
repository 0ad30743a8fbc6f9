/*
 * Shows each required material as an icon beside its material title. The icon is loaded from a
 * fixed host plus the relative path held in the item's remark field.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.VisaMaterialsRequiredBean;
import com.synoria.hcx.utils.ImageUtil;

public class VisaMaterialsRequiredAdapter extends BaseQuickAdapter<VisaMaterialsRequiredBean, BaseViewHolder> {


    public VisaMaterialsRequiredAdapter() {
        super(R.layout.item_visa_sxcl);
    }

    @Override
    protected void convert(BaseViewHolder holder, VisaMaterialsRequiredBean item) {
        ImageUtil.displayYS(getContext(), "https://www.visa-service.example/" + item.getRemark(), holder.getView(R.id.img_item_logo));
        // Only the icon and the title are bound; this row has no description or sample image.
        holder.setText(R.id.tv_item_title, item.getMatTitle());
    }
}
