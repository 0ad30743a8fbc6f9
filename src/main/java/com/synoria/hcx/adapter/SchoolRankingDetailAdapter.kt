/*
 * Shows ranking entries as rows with a number and a title, and marks the chosen one through the
 * body view's selected state.
 */
package com.synoria.hcx.adapter

import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synoria.hcx.R
import com.synoria.hcx.bean.SchoolRankingTopBean

class SchoolRankingDetailAdapter : BaseQuickAdapter<SchoolRankingTopBean, BaseViewHolder>(R.layout.item_school_ranking_detail) {
    override fun convert(holder: BaseViewHolder, item: SchoolRankingTopBean) {
        holder.setText(R.id.item_tv_ranking, item.rankingNum)
        holder.setText(R.id.item_tv_ranking_name, item.title)
        val askParent = holder.getView<RelativeLayout>(R.id.item_rl_body)
        // isSel drives the selected state on every bind. A change to a bean's flag shows up only
        // after that row is bound again.
        askParent.isSelected = item.isSel
    }

}
