/*
 * Binds school match results in a paged list, since LoadMoreModule lets the owner attach load-more
 * paging. Each row shows a circular logo, Chinese and English names, the country and a score, with
 * a placeholder when the score is absent or zero. The divider is dropped on the last data row.
 */
package com.synoria.hcx.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synoria.hcx.R
import com.synoria.hcx.bean.MatchingResultsBean
import com.synoria.hcx.utils.ImageUtil

class MatchingSchoolResultsAdapter :
    BaseQuickAdapter<MatchingResultsBean.RowsBean, BaseViewHolder>(R.layout.item_matching_school_results),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MatchingResultsBean.RowsBean) {
        ImageUtil.loadCircleIStringmageView(
            context,
            holder.getView(R.id.item_img_school_logo),
            "https://www.studyabroad.example/" + item.schoolUrl
        )
        holder.setText(R.id.item_img_school_name, item.schoolName)
        holder.setText(R.id.item_img_school_en_name, item.schoolEnName)
        holder.setText(R.id.item_img_country_name, item.countryName)

        // A missing or zero score is shown as "updating"
        val rqScore = item.rqScore
        // rqScore is nullable. The let block handles a present value, and the elvis branch runs
        // only for null, because setText returns the holder and so never makes let yield null. For
        // example, 87.456 shows "87.46", while 0.0 and null both show the placeholder.
        rqScore?.let { score->
            if(score==0.0){
                holder.setText(R.id.item_img_school_rqScore,"更新中")

            }else{
                // Kotlin's String.format uses the default locale, so some locales print a comma as
                // the decimal separator.
                holder.setText(R.id.item_img_school_rqScore,"%.2f".format(score))

            }
        }?:holder.setText(R.id.item_img_school_rqScore,"更新中")


        // No divider under the last data item
        if(holder.layoutPosition==getDefItemCount()-1){
            // getDefItemCount counts only data items, leaving out headers, footers and the
            // load-more view. The last real row is therefore matched even while a loading footer
            // follows it.
            holder.getView<View>(R.id.item_bottom_line).visibility=View.GONE
        }else{
            holder.getView<View>(R.id.item_bottom_line).visibility=View.VISIBLE

        }

    }
}
