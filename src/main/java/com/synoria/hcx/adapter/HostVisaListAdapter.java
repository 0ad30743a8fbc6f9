/*
 * Binds visa product rows: the logo comes from a fixed host prefix joined to the item's logo path,
 * and the product name fills the text view.
 */
package com.synoria.hcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewVisaListDataBean;
import com.synoria.hcx.utils.ImageUtil;

public class HostVisaListAdapter extends BaseQuickAdapter<NewVisaListDataBean.RowsBean, BaseViewHolder> {
    public HostVisaListAdapter() {
        super(R.layout.item_host_visa);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewVisaListDataBean.RowsBean item) {
        // The path is joined as-is, so a null logo puts the text "null" into the URL.
        ImageUtil.displayR(getContext(), "https://www.app-host.example/" + item.getLogo() , holder.getView(R.id.img_item_host_visa));
        holder.setText(R.id.tv_item_host_visa, item.getProductName());
    }
}
