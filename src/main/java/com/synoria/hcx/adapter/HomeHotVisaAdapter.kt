/*
 * Binds each hot-visa row to its list item. The row's logo path is appended to the fixed site base
 * address and handed to ImageUtil.displayR for the logo view, and the product name fills the name
 * text.
 */
package com.synoria.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synoria.hcx.R
import com.synoria.hcx.bean.NewVisaListDataBean
import com.synoria.hcx.utils.ImageUtil

class HomeHotVisaAdapter : BaseQuickAdapter<NewVisaListDataBean.RowsBean, BaseViewHolder>(R.layout.item_home_hot_visa) {
    override fun convert(holder: BaseViewHolder, item: NewVisaListDataBean.RowsBean) {
        // The base address is prepended to logo with no check, so a null or empty logo still
        // yields a request to the bare base.
        ImageUtil.displayR(
            context,
            "https://www.studyabroad.example/" + item.logo, holder.getView(R.id.item_img_visa_logo)
        )
        holder.setText(R.id.item_img_visa_name, item.productName)
    }

}
