/*
 * Supplies rows of the item_new_home_major layout for a list of DemoBean items; convert sets
 * nothing, so each row shows its views as the layout inflates them.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.DemoBean;

import java.util.ArrayList;
import java.util.List;

public class HomeMajorAdapter extends BaseQuickAdapter<DemoBean, BaseViewHolder > {
    private List<String> labList = new ArrayList<>();
    public HomeMajorAdapter() {
        super(R.layout.item_new_home_major);

    }
    @Override
    protected void convert(BaseViewHolder holder, DemoBean bean) {

    }

}
