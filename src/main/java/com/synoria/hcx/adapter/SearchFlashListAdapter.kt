/*
 * Binds article results in a paged search list, with LoadMoreModule allowing load-more paging.
 * Each row shows a title, a relative time computed from createTime through TimeUtil, an approval
 * count and a cover image loaded from the site base address plus articleUrl.
 */
package com.synoria.hcx.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synoria.hcx.R
import com.synoria.hcx.bean.SearchFlashListBean
import com.synoria.hcx.utils.ImageUtil
import com.synoria.hcx.utils.TimeUtil

class SearchFlashListAdapter :
    BaseQuickAdapter<SearchFlashListBean.RowsBean, BaseViewHolder>(R.layout.item_search_flash),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SearchFlashListBean.RowsBean) {
        // A null or empty title is replaced by an empty string, so the view is cleared and never
        // keeps an older row's title.
        holder.setText(
            R.id.item_case_title,
            if (TextUtils.isEmpty(item.articleTitle)) "" else item.articleTitle
        )
        // createTime is first parsed into a date by getStringToDates, then turned by
        // getTimesBetween into text relative to now.
        holder.setText(R.id.item_case_time, TimeUtil.getTimesBetween(TimeUtil.getStringToDates(item.createTime)))
        // toInt drops any fractional part, so a count of 12.0 prints as 12 before the fixed
        // suffix.
        holder.setText(R.id.item_case_zan_num, "${item.goodNum.toInt()}人赞同")
        ImageUtil.displayR(
            context,
            "https://www.studyabroad.example/" + item.articleUrl,
            holder.getView(R.id.item_img)
        )
    }
}
