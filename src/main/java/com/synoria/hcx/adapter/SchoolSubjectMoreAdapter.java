/*
 * Shows subject rows that expand to reveal their sub-subjects. Each bind builds a nested
 * RecyclerView that uses a SchoolSubjectMoreErJiAdapter fed from the item's getRows list. The
 * item's isOpen flag decides whether that nested list is visible and whether the arrow image is in
 * its selected state, so toggling means flipping isOpen and rebinding the row.
 */
package com.synoria.hcx.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.SchoolSubjectMoreBean;

public class SchoolSubjectMoreAdapter extends BaseQuickAdapter<SchoolSubjectMoreBean.RowsBean, BaseViewHolder> {

    public SchoolSubjectMoreAdapter() {
        super(R.layout.item_subject_more);
    }


    @Override
    protected void convert(BaseViewHolder helper, SchoolSubjectMoreBean.RowsBean item) {
        helper.setText(R.id.tv_subject_item_name, item.getSubjectName());
        // An empty or null ranking is shown as a dash.
        helper.setText(R.id.tv_subject_item_ranking, TextUtils.isEmpty(item.getRanking()) ? "-":item.getRanking());
        // A fresh child adapter and layout manager are created on every bind, so a recycled row
        // never shows the previous item's children.
        RecyclerView mRecyclerView = (RecyclerView)helper.findView(R.id.rv_school_subject);
        //创建适配器相关
        SchoolSubjectMoreErJiAdapter schoolSubjectMoreErJiAdapter = new SchoolSubjectMoreErJiAdapter();
        //设置线性管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //给RecyclerView设置适配器
        mRecyclerView.setAdapter(schoolSubjectMoreErJiAdapter);
        //给当前的适配器设置数据
        schoolSubjectMoreErJiAdapter.setList(item.getRows());

        ImageView img= (ImageView)helper.findView(R.id.img_select_open);
        // The visibility and the arrow state are set together so they always agree.
        if(item.isOpen()){
            mRecyclerView.setVisibility(View.VISIBLE);
            img.setSelected(true);
        }else{
            mRecyclerView.setVisibility(View.GONE);
            img.setSelected(false);
        }
    }
}
