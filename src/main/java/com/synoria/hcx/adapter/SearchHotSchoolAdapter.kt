/*
 * Binds school rows for a search list with load-more paging. It reuses the item_search_school
 * layout shared with SearchSchoolAdapter but takes MineCollectionSchoolBean rows. Logo, names and
 * country are filled directly, and the score has a placeholder fallback.
 */
package com.synoria.hcx.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synoria.hcx.R
import com.synoria.hcx.bean.MineCollectionSchoolBean
import com.synoria.hcx.utils.ImageUtil

class SearchHotSchoolAdapter :
    BaseQuickAdapter<MineCollectionSchoolBean.RowsBean, BaseViewHolder>(R.layout.item_search_school), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MineCollectionSchoolBean.RowsBean) {
        ImageUtil.loadCircleIStringmageView(
            context,
            holder.getView(R.id.item_img_school_logo), "https://www.studyabroad.example/" + item.schoolUrl
        )
        holder.setText(R.id.item_img_school_name, item.schoolName)
        holder.setText(R.id.item_img_school_en_name, item.schoolEnName)
        holder.setText(R.id.item_img_country_name, item.countryName)
        // rqScore is text here, so it is shown as given with no rounding. Null or empty gives the
        // placeholder, while a value such as "0" is still shown as it is.
        if (TextUtils.isEmpty(item.rqScore)) {
            holder.setText(R.id.item_img_school_rqScore, "更新中")
        } else {
            holder.setText(R.id.item_img_school_rqScore, item.rqScore)
        }
    }

}
