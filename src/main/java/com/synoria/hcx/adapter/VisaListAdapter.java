/*
 * Renders paged visa products in a load-more list: a rounded logo, the product name, an HTML
 * description, the price in a custom typeface and the sold count. setType decides whether the
 * delete control shows, and taps on the row container or the delete view are reported as child
 * clicks.
 */
package com.synoria.hcx.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewVisaListBean;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.ImageUtil;

/**
 * 签证列表
 */
public class VisaListAdapter extends BaseQuickAdapter<NewVisaListBean.RowsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Mode read by convert: 1 shows the delete control, and any other value, including the default
     * 0, hides it.
     */
    private int type;

    public VisaListAdapter() {
        super(R.layout.item_visa_list);
        addChildClickViewIds(R.id.ll_item, R.id.tv_item_detele);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewVisaListBean.RowsBean item) {
        // Recycled rows need both branches; changing the type does not rebind rows that are
        // already on screen.
        if (type == 1) {
            holder.setVisible(R.id.tv_item_detele, true);
        } else {
            holder.setGone(R.id.tv_item_detele, true);
        }

        ImageUtil.DIYRadiusImg(getContext(), "https://www.visa-service.example/" + item.getAttr1(), holder.getView(R.id.img_item_visa_logo), 16);
        holder.setText(R.id.tv_item_visa_title, item.getProductName());
        // An empty or null description clears the text, so a recycled row keeps no earlier HTML.
        if (!TextUtils.isEmpty(item.getProductDesTel())) {
            holder.setText(R.id.tv_item_visa_body, Html.fromHtml(item.getProductDesTel()));
        } else {
            holder.setText(R.id.tv_item_visa_body, "");
        }

        TextView viewById = holder.getView(R.id.tv_item_visa_price);
        viewById.setTypeface(AppUtils.setTextStyle(getContext()));
        // Appending "" turns the price into text whatever its type; the sold count is prefixed
        // with the label for "sold".
        holder.setText(R.id.tv_item_visa_price, item.getProductPrice() + "");
        holder.setText(R.id.tv_manualsold, "已售" + item.getManualSold());
    }
}
