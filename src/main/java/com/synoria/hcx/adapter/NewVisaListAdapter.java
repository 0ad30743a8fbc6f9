/*
 * Binds visa product rows to the item_new_visa layout. Each row gets a logo loaded from a fixed
 * host prefix plus the row's attr1 path, the product name, an HTML description, the price in a
 * typeface from AppUtils, and a sold-count label. The bottom divider is hidden only on the last
 * data row.
 */
package com.synoria.hcx.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewVisaListDataBean;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.ImageUtil;

public class NewVisaListAdapter extends BaseQuickAdapter<NewVisaListDataBean.RowsBean, BaseViewHolder> {
    public NewVisaListAdapter() {
        super(R.layout.item_new_visa);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewVisaListDataBean.RowsBean item) {
        // attr1 is appended unchanged to the host prefix, and the value 8 is passed through to the
        // image helper.
        ImageUtil.DIYRadiusImg(getContext(), "https://www.study-abroad.example/"+item.getAttr1(), (ImageView) helper.getView(R.id.img_item_visa_logo),8);
        helper.setText(R.id.tv_item_visa_title, item.getProductName());
        // The description is parsed as HTML. Rows with a null or empty description get empty text.
        if (!TextUtils.isEmpty(item.getProductDesTel())) {
            helper.setText(R.id.tv_item_visa_body, Html.fromHtml(item.getProductDesTel()));
        } else {
            helper.setText(R.id.tv_item_visa_body, "");
        }
        ((TextView) helper.getView(R.id.tv_item_visa_price)).setTypeface(AppUtils.setTextStyle(getContext()));
        // Concatenating with "" turns the price value into its string form for setText.
        helper.setText(R.id.tv_item_visa_price, item.getProductPrice()+"");
        // With 5 items, only layout position 4 hides the divider. Both branches set visibility so
        // that a recycled holder never keeps the state of the row it last showed.
        if (helper.getLayoutPosition() == getDefItemCount() - 1) {
            helper.getView(R.id.line_item_bottom).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line_item_bottom).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_manualsold, "已售"+item.getManualSold());
    }
}
