/*
 * Lists the chosen subject names as plain strings, each row with a delete icon.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;

public class ScreeningConditionsSubjectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ScreeningConditionsSubjectAdapter() {
        super(R.layout.item_select_conditons_country);
        // Taps on the delete icon go to the host's child-click listener along with the row
        // position.
        addChildClickViewIds(R.id.item_img_del);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
      helper.setText(R.id.item_tv_country_name,item);
    }
}
