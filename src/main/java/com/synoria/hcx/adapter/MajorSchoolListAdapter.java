/*
 * Binds MajorDataBean groups. Each row hosts a nested grid of that group's DataBean entries
 * through a new MajorListLayoutAdapter, and tapping any nested entry opens the prior-course detail
 * screen.
 */
package com.synoria.hcx.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.MajorDataBean;
import com.synoria.hcx.ui.prior_course.PriorCourseDetailActivity;
import com.synoria.hcx.utils.JumpUtils;

import java.util.List;

public class MajorSchoolListAdapter extends BaseQuickAdapter<MajorDataBean, BaseViewHolder> {
    public MajorSchoolListAdapter() {
        super(R.layout.item_major_school);
    }

    @Override
    protected void convert(BaseViewHolder holder, MajorDataBean item) {
        RecyclerView mRvMajor = holder.getView(R.id.item_rv_major);
        MajorListLayoutAdapter layoutAdapter = new MajorListLayoutAdapter();
        mRvMajor.setAdapter(layoutAdapter);
        // The grid has two columns when the group holds more than one entry and one column
        // otherwise. Vertical scrolling is off, so the grid does not scroll inside the outer list.
        // getData() must not be null here because size() is called on it.
        mRvMajor.setLayoutManager(new GridLayoutManager(getContext(), item.getData().size() > 1 ? 2 : 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        List<MajorDataBean.DataBean> listData = item.getData();
        layoutAdapter.setList(listData);

        layoutAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is not used and null is passed as the last argument, so every
                // nested entry opens the same screen.
                JumpUtils.skip(getContext(), PriorCourseDetailActivity.class, false, null);
            }
        });
    }
}
