/*
 * Binds HomeConditionBean entries into item_home_condition cells. The container's selected state
 * follows the bean's select flag, the logo is the bean's image path appended to the base host, and
 * the label is the name.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.HomeConditionBean;
import com.synoria.hcx.utils.ImageUtil;

public class HomeCourseConditionAdapter extends BaseQuickAdapter<HomeConditionBean, BaseViewHolder> {


    public HomeCourseConditionAdapter() {
        super(R.layout.item_home_condition);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeConditionBean bean) {
        holder.getView(R.id.home_ll_qs).setSelected(bean.isSelect());
        ImageUtil.displayYS(getContext(), "https://www.app-host.example/" + bean.getImgUrl(), (ImageView) holder.getView(R.id.img_item_logo));
        holder.setText(R.id.img_item_name, bean.getName());
    }


}
