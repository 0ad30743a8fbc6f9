/*
 * Binds searched schools into the shared item_search_school layout with load-more paging. Each row
 * shows a circular logo from the site base address plus schoolUrl, the school names and country,
 * and a score rounded to two decimals, with a placeholder for zero.
 */
package com.synoria.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synoria.hcx.R
import com.synoria.hcx.bean.SearchSchoolListBean
import com.synoria.hcx.utils.ImageUtil

class SearchSchoolAdapter :
    BaseQuickAdapter<SearchSchoolListBean.RowsBean, BaseViewHolder>(R.layout.item_search_school),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SearchSchoolListBean.RowsBean) {

    ImageUtil.loadCircleIStringmageView(
        context,
        holder.getView(R.id.item_img_school_logo),
        "https://www.studyabroad.example/" + item.schoolUrl
    )
    holder.setText(R.id.item_img_school_name, item.schoolName)
    holder.setText(R.id.item_img_school_en_name, item.schoolEnName)
        holder.setText(R.id.item_img_country_name, item.countryName)

        // A zero score is shown as "updating"
        var rqScore = item.rqScore
        // The check is exact equality, so only exactly 0.0 shows the placeholder. A value of 0.001
        // prints as "0.00".
        if (rqScore==0.00){
            holder.setText(R.id.item_img_school_rqScore,"更新中")
        }else{
            // For example, 91.5 becomes "91.50". The format follows the default locale's decimal
            // separator.
            holder.setText(R.id.item_img_school_rqScore,"%.2f".format(rqScore))
        }
}
}
