/*
 * Binds HomeConditionBean entries as logo-plus-name cells whose container's selected state follows
 * the bean's select flag.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.HomeConditionBean;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.ImageUtil;

public class HomeCountryConditionAdapter extends BaseQuickAdapter<HomeConditionBean, BaseViewHolder> {

    public HomeCountryConditionAdapter() {
        super(R.layout.item_home_condition_country);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeConditionBean bean) {
        holder.getView(R.id.home_ll_qs).setSelected(bean.isSelect());

        // A selected entry replaces its own logo with one fixed image loaded through
        // AppUtils.GlideFun. An unselected entry loads the bean's image path appended to the base
        // host, so toggling select and rebinding changes the picture.
        if (bean.isSelect()){
            AppUtils.GlideFun(getContext(), "https://www.app-host.example//rqfile/8817261620376891686032878030.gif", (ImageView) holder.getView(R.id.img_item_logo), 1);

        }else {
            ImageUtil.displayYS(getContext(), "https://www.app-host.example/" + bean.getImgUrl(), (ImageView) holder.getView(R.id.img_item_logo));

        }
        holder.setText(R.id.img_item_name, bean.getName());

    }


}
