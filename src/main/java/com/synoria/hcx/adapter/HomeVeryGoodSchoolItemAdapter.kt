/*
 * Fills one school row inside a larger home-page block. It shows a short description, a circular
 * logo loaded from the site base address plus schoolUrl, and the school name, and it hides the
 * divider under the final row.
 */
package com.synoria.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synoria.hcx.R
import com.synoria.hcx.bean.HomeVeryGoodSchoolListBean
import com.synoria.hcx.utils.ImageUtil

class HomeVeryGoodSchoolItemAdapter :
    BaseQuickAdapter<HomeVeryGoodSchoolListBean.RowsBean.SchoolListBean, BaseViewHolder>(R.layout.item_home_school) {
    override fun convert(holder: BaseViewHolder, item: HomeVeryGoodSchoolListBean.RowsBean.SchoolListBean) {
        // No divider under the last item
        if (holder.layoutPosition == data.size - 1) {
            holder.setVisible(R.id.item_bottom_line, false)
        } else {
            // The else branch is needed because holders are recycled, so a holder that hid its
            // line for the last row must show it again elsewhere. With three schools, only
            // position 2 hides it.
            holder.setVisible(R.id.item_bottom_line, true)
        }
        holder.setText(R.id.item_rtv_bannerSchoolDes, item.bannerSchoolDes)
        // The argument order here is context, view, then URL, unlike displayR, which takes the URL
        // before the view.
        ImageUtil.loadCircleIStringmageView(
            context,
            holder.getView(R.id.item_img_school_logo), "https://www.studyabroad.example/" + item.schoolUrl
        )
        holder.setText(R.id.item_tv_school_name, item.schoolName)

    }
}
