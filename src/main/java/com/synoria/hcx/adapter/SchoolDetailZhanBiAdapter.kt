/*
 * Renders a list of paired statistics, where each item shows a title, two labels and two counts.
 * Connector views above and below each item are hidden at the ends of the list, so the chain of
 * items begins and ends cleanly.
 */
package com.synoria.hcx.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synoria.hcx.R
import com.synoria.hcx.bean.SchoolDetailZhanBiBean

class SchoolDetailZhanBiAdapter : BaseQuickAdapter<SchoolDetailZhanBiBean, BaseViewHolder>(R.layout.item_school_zhanbi) {
    override fun convert(holder: BaseViewHolder, item: SchoolDetailZhanBiBean) {
        holder.setText(R.id.item_title, item.title)
        holder.setText(R.id.item_tv_left_title, item.nameOne)
        holder.setText(R.id.item_tv_bottom_title, item.nameTwo)
        holder.setText(R.id.item_tv_right_num, item.graduateStudentNum)
        holder.setText(R.id.item_tv_bottom_num, item.masterNum)
        // The first item hides its top connector and the last hides its bottom one, and a single
        // item hides both. INVISIBLE keeps the space the view takes, so rows keep the same height.
        if (holder.position == 0) {
            holder.getView<View>(R.id.view_heard).visibility = View.INVISIBLE
        } else {
            holder.getView<View>(R.id.view_heard).visibility = View.VISIBLE
        }
        // Each branch sets visibility explicitly, because recycled holders keep whatever state
        // their previous binding left.
        if(holder.layoutPosition==getDefItemCount()-1){
            holder.getView<View>(R.id.view_bottom).visibility = View.INVISIBLE
        }else{
            holder.getView<View>(R.id.view_bottom).visibility = View.VISIBLE
        }
    }
}
