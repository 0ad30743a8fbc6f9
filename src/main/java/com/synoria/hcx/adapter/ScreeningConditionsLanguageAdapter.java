/*
 * Renders HomeConditionBean options as chips whose look follows isSelect. Selected chips get the
 * F3F9FF fill with 51A1FF text, and the rest get F8F8F8 with 333333 text.
 */
package com.synoria.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.HomeConditionBean;

public class ScreeningConditionsLanguageAdapter extends BaseQuickAdapter<HomeConditionBean, BaseViewHolder> {

    public ScreeningConditionsLanguageAdapter() {
        super(R.layout.item_select_tiaojian);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeConditionBean item) {
        helper.setText(R.id.rtv_country_name, item.getName());
       // Both branches set both colors, so a recycled chip never keeps the previous item's
       // highlight; the caller changes isSelect and then notifies the adapter.
       if (item.isSelect()){
           helper.setBackgroundColor(R.id.rtv_country_name,getContext().getResources().getColor(R.color.color_F3F9FF));
           helper.setTextColor(R.id.rtv_country_name,getContext().getResources().getColor(R.color.color_51A1FF));
       }else {
           helper.setBackgroundColor(R.id.rtv_country_name,getContext().getResources().getColor(R.color.color_F8F8F8));
           helper.setTextColor(R.id.rtv_country_name,getContext().getResources().getColor(R.color.color_333333));

       }
    }
}
