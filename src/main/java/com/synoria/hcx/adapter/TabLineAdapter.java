/*
 * Binds a horizontal tab strip of school-history entries. A matching entry is drawn in a blue text
 * color, and the connector views on the far left and far right ends are hidden, so only lines
 * between tabs are drawn.
 */
package com.synoria.hcx.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SchoolDetailHistoryBean;

public class TabLineAdapter extends BaseQuickAdapter<SchoolDetailHistoryBean, BaseViewHolder> implements LoadMoreModule {

    public TabLineAdapter() {
        super(R.layout.item_school_detail_tab);
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolDetailHistoryBean item) {
        // The colors are parsed from ARGB hex strings, and setTextColor returns the holder, so
        // setText can be chained.
        holder.setTextColor(R.id.tv_name, item.isMatching() ? Color.parseColor("#FF0074E7") : Color.parseColor("#FF333333"))
                .setText(R.id.tv_name, item.getName());
        int position = holder.getLayoutPosition();
        // The first tab has no left connector.
        if (position == 0) {
            holder.setVisible(R.id.item_left_v, false);
        } else {
            holder.setVisible(R.id.item_left_v, true);
        }
        // The end is found from the size of getData() rather than getDefItemCount(). With 3 tabs,
        // position 2 hides its right connector.
        if (position == getData().size() - 1) {
            holder.setVisible(R.id.item_right_v, false);
        } else {
            holder.setVisible(R.id.item_right_v, true);
        }

    }
}
