/*
 * Lists country names for a ranking filter. The selected entry gets a light blue background with
 * 4eb7dd text, and every other entry gets F8F8F8 with 333333 text.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.CountryLabLeftBean;

public class QSRankingDataAdapter extends BaseQuickAdapter<CountryLabLeftBean, BaseViewHolder> {
    public QSRankingDataAdapter() {
        super(R.layout.item_qs_ranking_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryLabLeftBean item) {
        helper.setText(R.id.rtv_country_name, item.getName());
        // Background and text color are both assigned in each branch. Changing sel and refreshing
        // the row is enough to move the highlight.
        if (item.isSel()) {
            helper.setBackgroundColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_EAF9FF));
            helper.setTextColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_4eb7dd));
        } else {
            helper.setBackgroundColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_F8F8F8));
            helper.setTextColor(R.id.rtv_country_name, getContext().getResources().getColor(R.color.color_333333));
        }
    }
}
