/*
 * Binds each ButtonImgBean to a list item, showing its image through ImageUtil.displayYSBD and its
 * name as the label.
 */
package com.synoria.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synoria.hcx.R
import com.synoria.hcx.bean.ButtonImgBean
import com.synoria.hcx.utils.ImageUtil

class HomeTransformersAdapter : BaseQuickAdapter<ButtonImgBean, BaseViewHolder>(R.layout.item_home_transformers) {
    override fun convert(holder: BaseViewHolder, item: ButtonImgBean) {
        // imgID is passed as it is, with no base address prepended, unlike the adapters here that
        // load remote paths.
        ImageUtil.displayYSBD(context, item.imgID, holder.getView(R.id.item_img))
        holder.setText(R.id.item_name, item.name)
    }

}
