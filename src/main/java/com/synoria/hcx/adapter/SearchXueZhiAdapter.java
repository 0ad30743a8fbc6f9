/*
 * Binds filter tags to the condition_xuewei_lab_item layout, showing each tag's name and marking
 * selected tags (isIsclick) with the selected view state and a highlight text color.
 */
package com.synoria.hcx.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewCountryListBean;

public class SearchXueZhiAdapter  extends BaseQuickAdapter<NewCountryListBean, BaseViewHolder> {

    public SearchXueZhiAdapter() {
        super(R.layout.condition_xuewei_lab_item);
    }


    @Override
    protected void convert(BaseViewHolder holder, NewCountryListBean item) {
        TextView mTagTv = holder.getView(R.id.country_lab_item_tv);
        holder.setText(R.id.country_lab_item_tv, item.getName());
        // The selected state lets state-based drawables in the layout respond. The text color is
        // also set explicitly, so both stay in step with isIsclick.
        mTagTv.setSelected(item.isIsclick());
        if (item.isIsclick()){
            mTagTv.setTextColor(getContext().getResources().getColor(R.color.color_4eb7dd));
        }else {
            mTagTv.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
    }

}
