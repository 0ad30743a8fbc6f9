/*
 * Lists names in a popup. The selected entry's text is 4eb7dd and the others are 333333, and every
 * row except the last shows a bottom divider.
 */
package com.synoria.hcx.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SchoolMajorListBean;

public class SchoolCollegePopAdapter extends BaseQuickAdapter<SchoolMajorListBean, BaseViewHolder> {

    public SchoolCollegePopAdapter() {
        super(R.layout.item_search_yuke_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolMajorListBean item) {
        helper.setText(R.id.item_tv_name, item.getName());
        // The last data row hides its divider. Visibility is set in both branches because holders
        // are recycled.
        if (helper.getLayoutPosition() == getDefItemCount() - 1) {
            helper.getView(R.id.item_view_bottom).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_view_bottom).setVisibility(View.VISIBLE);

        }
        // The text color follows sel in both branches, so refreshing after changing sel moves the
        // highlight.
        if (item.isSel()) {
            helper.setTextColor(R.id.item_tv_name, getContext().getResources().getColor(R.color.color_4eb7dd));
        } else {
            helper.setTextColor(R.id.item_tv_name, getContext().getResources().getColor(R.color.color_333333));
        }

    }

}
