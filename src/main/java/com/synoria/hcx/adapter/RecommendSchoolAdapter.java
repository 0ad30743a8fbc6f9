/*
 * Binds recommended school rows. Only the selected state of the item_img_add_car image is bound,
 * taken from each bean's sel flag.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.DemoBean;

public class RecommendSchoolAdapter extends BaseQuickAdapter<DemoBean, BaseViewHolder> {

    public RecommendSchoolAdapter() {
        super(R.layout.item_recommend_school);
        // Taps on this image reach the adapter's child-click listener, which can flip sel and
        // refresh the row.
        addChildClickViewIds(R.id.item_img_add_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, DemoBean item) {
        ImageView view = helper.getView(R.id.item_img_add_car);
        view.setSelected(item.isSel());

    }

}
