/*
 * Binds visa products in a paged search list, using the same bean and layout as
 * SearchOtherVisaListAdapter and the same binding steps. Each row shows a rounded logo from attr1,
 * the title, an HTML description, and a styled price with a sold count.
 */
package com.synoria.hcx.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synoria.hcx.R
import com.synoria.hcx.bean.SearchVisaListBean
import com.synoria.hcx.utils.AppUtils
import com.synoria.hcx.utils.ImageUtil

class SearchVisaListAdapter :
    BaseQuickAdapter<SearchVisaListBean.RowsBean, BaseViewHolder>(R.layout.item_search_visa), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SearchVisaListBean.RowsBean) {
        // The logo URL joins the site base address with attr1, and 8 is passed as the
        // corner-radius argument.
        ImageUtil.DIYRadiusImg(
            context,
            "https://www.studyabroad.example/" + item.attr1, holder.getView(R.id.img_item_visa_logo), 8
        )
        holder.setText(R.id.tv_item_visa_title, item.productName)
        if (!TextUtils.isEmpty(item.productDesTel)) {
            // The HTML in productDesTel is shown as styled text. The body is cleared when the
            // field is null or empty.
            holder.setText(R.id.tv_item_visa_body, Html.fromHtml(item.productDesTel))
        } else {
            holder.setText(R.id.tv_item_visa_body, "")
        }
        // The typeface is applied to the price view on every bind, so recycled views keep the same
        // styling.
        holder.getView<TextView>(R.id.tv_item_visa_price).typeface = AppUtils.setTextStyle(context)
        holder.setText(R.id.tv_item_visa_price, "" + item.productPrice.toDouble())
        // The sold count is appended to a fixed prefix without any formatting.
        holder.setText(R.id.tv_manualsold, "已售" + item.manualSold)
    }

}
