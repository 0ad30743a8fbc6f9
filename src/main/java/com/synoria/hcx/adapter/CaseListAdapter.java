/*
 * Binds each case row to a list item showing its title, the time elapsed since creation, an
 * approval count, a description, a cover image and at most three labels. The labels sit in a
 * nested horizontal list whose adapter and layout manager are rebuilt on every bind. Taps on
 * ll_item reach the host through the child-click callback rather than the item-click one.
 * LoadMoreModule switches on the library's load-more paging for this adapter.
 */
package com.synoria.hcx.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.CaseListBean;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.TimeUtil;

public class CaseListAdapter extends BaseQuickAdapter<CaseListBean.RowsBean, BaseViewHolder> implements LoadMoreModule {
    public CaseListAdapter() {
        super(R.layout.home_getflash_item);
        addChildClickViewIds(R.id.ll_item);
    }
    @Override
    protected void convert(BaseViewHolder holder, CaseListBean.RowsBean item) {
        holder.setText(R.id.item_case_title,item.getArticleTitle())
                .setText(R.id.item_case_time, TimeUtil.getTimesBetween(TimeUtil.getStringToDates(item.getCreateTime())))
                .setText(R.id.item_case_zan_num,item.getGoodNum()+"人赞同");
        RecyclerView rv_lable=holder.getView(R.id.item_lable_rv);
        holder.setText(R.id.item_case_neirong,item.getDescribes());
        // getArticleUrl holds a relative path, so it is appended to a fixed base URL before
        // loading.
        ImageUtil.displayR(getContext(), "https://www.app-host.example/"+item.getArticleUrl(), (ImageView) holder.getView(R.id.item_img));
        // getLabelList is dereferenced without a check, so it must not be null; an empty list
        // hides the label row entirely.
        if (item.getLabelList().size()==0){
            rv_lable.setVisibility(View.GONE);
        }else{
            rv_lable.setVisibility(View.VISIBLE);
            CaseLableAdapter caseChooseNewSchoolLableAdapter=new CaseLableAdapter();
            // 最多显示3个标签
            if (item.getLabelList().size()<=3){
                caseChooseNewSchoolLableAdapter.setNewData(item.getLabelList());
            }else {
                // For example, five labels give subList(0,3), so only the first three show;
                // subList is a view backed by the bean's own list.
                caseChooseNewSchoolLableAdapter.setNewData(item.getLabelList().subList(0,3));
            }

            // A fresh manager and adapter are set on each bind because this holder may be recycled
            // from a row with different labels.
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_lable.setLayoutManager(linearLayoutManager);
            rv_lable.setAdapter(caseChooseNewSchoolLableAdapter);
        }
    }
}
