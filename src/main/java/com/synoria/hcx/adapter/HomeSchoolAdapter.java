/*
 * Binds DemoBean rows: the add-to-car image mirrors the item's isSel flag, and each row gets a new
 * horizontal label list with its own SchoolLabelAdapter.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.DemoBean;

import java.util.ArrayList;
import java.util.List;

public class HomeSchoolAdapter extends BaseQuickAdapter<DemoBean, BaseViewHolder> {
    /**
     * One list shared across binds. Each convert clears it, refills it with three identical labels
     * and hands it to that row's new label adapter.
     */
    private List<String> labList = new ArrayList<>();
    public HomeSchoolAdapter() {
        super(R.layout.item_new_home_school);
        // Taps on this image go to the caller's child click listener rather than the item click
        // listener.
        addChildClickViewIds(R.id.item_img_add_car);
    }

    @Override
    protected void convert(BaseViewHolder holder, DemoBean item) {
        ImageView mImgCollection = holder.getView(R.id.item_img_add_car);
        mImgCollection.setSelected(item.isSel());
        SchoolLabelAdapter labelAdapter = new SchoolLabelAdapter();
        RecyclerView mRvLab = holder.getView(R.id.rv_school_label);
        mRvLab.setAdapter(labelAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

        labList.clear();
        for (int i = 0; i < 3; i++) {
            labList.add("测试标签");
        }

        mRvLab.setLayoutManager(layoutManager);
        labelAdapter.setNewData(labList);
    }
}
