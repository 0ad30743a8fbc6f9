/*
 * Binds ranking lines that each pair a left-side name with a right-side rank text.
 */
package com.synoria.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synoria.hcx.R
import com.synoria.hcx.bean.SchoolBodyBean

class SchoolRankingDetailItemAdapter : BaseQuickAdapter<SchoolBodyBean, BaseViewHolder>(R.layout.item_school_ranking) {
    override fun convert(holder: BaseViewHolder, item: SchoolBodyBean) {
        holder.setText(R.id.item_tv_name, item.leftName)
        // rightRank goes to setText as a string, so it has to be text and not a numeric resource
        // id.
        holder.setText(R.id.item_rtv_number, item.rightRank)

    }

}
