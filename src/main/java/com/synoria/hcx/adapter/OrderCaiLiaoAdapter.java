/*
 * Binds each required material of an order. A row shows a logo, the material name, an empty
 * horizontal image strip, and an HTML description in a WebView. A long description is clamped to
 * 80dp and gets a toggle. The upload buttons switch depending on whether the row already has a
 * file URL. The constructor registers five child view ids, so the hosting screen handles those
 * taps through the adapter's child-click listener. The expand toggle is wired inside convert
 * instead.
 */
package com.synoria.hcx.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.CaiLiaoBean;
import com.synoria.hcx.bean.OrderTypeBean;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.DensityUtil;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.MyWebView;

public class OrderCaiLiaoAdapter extends BaseQuickAdapter<CaiLiaoBean.DataBean, BaseViewHolder> {
    private OrderTypeBean dataBeans;

    /**
     * Only the ids registered here produce child-click callbacks. Other views in the row are not
     * reported to the adapter's listener.
     */
    public OrderCaiLiaoAdapter() {
        super(R.layout.item_order_cailiao);
        addChildClickViewIds(R.id.item_pic_xiangji);
        addChildClickViewIds(R.id.tv_look_img);
        addChildClickViewIds(R.id.tv_lookmy_img);
        addChildClickViewIds(R.id.tv_del_img);
        addChildClickViewIds(R.id.tv_add_img);
    }

    public void setDataBean(OrderTypeBean beans) {
        dataBeans = beans;
    }

    @Override
    protected void convert(BaseViewHolder helper, CaiLiaoBean.DataBean item) {
        ImageView itemPicXiangji = helper.getView(R.id.item_pic_xiangji);
        // The logo path comes from buttonName, appended to the fixed host prefix.
        ImageUtil.displayR(getContext(), "https://www.study-abroad.example/"+item.getButtonName(), (ImageView) helper.getView(R.id.img_item_logo));

        RecyclerView itemImgRv = helper.getView(R.id.item_img_rv);
        helper.setText(R.id.item_cailiao_name, item.getMaterialsName());
        // A new horizontal adapter and layout manager are attached on every bind. A recycled row
        // therefore never shows the previous item's strip.
        OrderCaiLiaoImgAdapter imgAdapter = new OrderCaiLiaoImgAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemImgRv.setLayoutManager(linearLayoutManager);
        itemImgRv.setAdapter(imgAdapter);
        if (!TextUtils.isEmpty(item.getMaterialsInfo())) {
            // The raw HTML, "/rqfile", the host prefix and an empty string go to
            // AppUtils.replacementInfo, and the returned markup is what gets loaded. The untouched
            // text is kept for the length check below.
            String replacementInfo = AppUtils.replacementInfo(new StringBuilder(item.getMaterialsInfo()), "/rqfile", "https://www.study-abroad.example/", "");
            MyWebView web_info = helper.getView(R.id.web_info);
            // A null base URL makes the WebView load the markup as about:blank, decoded as UTF-8
            // HTML.
            web_info.loadDataWithBaseURL(null, replacementInfo, "text/html", "UTF-8", null);
            // Plain text length decides whether the description is collapsed
            String trim1 = item.getMaterialsInfo().replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");
            // The listener set below captures this row's WebView and label. Rebinding a recycled
            // holder replaces that listener, so taps never act on a stale row.
            TextView tv_item_open = helper.getView(R.id.tv_item_open);
            // The regex strips all whitespace and then every <...> tag. For example, "<p>Passport
            // copy</p>" becomes "Passportcopy" and counts as 12. Only text longer than 45
            // characters is clamped.
            if (trim1.length() > 45) {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) web_info.getLayoutParams();
                // Weight and height are set together in every branch, so a recycled row never
                // keeps the other state's size.
                layoutParams2.weight = -1;
                layoutParams2.height = DensityUtil.dip2px(80);
                web_info.setLayoutParams(layoutParams2);
                tv_item_open.setVisibility(View.VISIBLE);
                tv_item_open.setText("展开");
            }else {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) web_info.getLayoutParams();
                layoutParams2.weight = -1;
                // A short description wraps its content, so it shows in full and the toggle is
                // hidden.
                layoutParams2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                web_info.setLayoutParams(layoutParams2);
                tv_item_open.setVisibility(View.GONE);
            }
            // Each tap switches between the 80dp clamp and wrap-content and flips the label. The
            // row's own WebView height tells which state it is in.
            tv_item_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (web_info.getLayoutParams().height == LinearLayout.LayoutParams.WRAP_CONTENT) {
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) web_info.getLayoutParams();
                        layoutParams2.weight = -1;
                        layoutParams2.height = DensityUtil.dip2px(80);
                        web_info.setLayoutParams(layoutParams2);
                        tv_item_open.setText("展开");
                    } else {
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) web_info.getLayoutParams();
                        layoutParams2.weight = -1;
                        layoutParams2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        web_info.setLayoutParams(layoutParams2);
                        tv_item_open.setText("收起");
                    }
                }
            });
        } else {
            // With no description, empty markup is loaded so a recycled WebView stops showing the
            // old content. It wraps its content, and the toggle is hidden.
            MyWebView web_info = helper.getView(R.id.web_info);
            web_info.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) web_info.getLayoutParams();
            layoutParams2.weight = -1;
            layoutParams2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            web_info.setLayoutParams(layoutParams2);
            helper.setGone(R.id.tv_item_open, true);
        }

        // setGone(id, true) hides a view. A non-empty matUrl shows the view-mine, delete and
        // uploaded views and hides add. An empty or null matUrl does the reverse.
        if (!TextUtils.isEmpty(item.getMatUrl())) {
            helper.setGone(R.id.tv_lookmy_img, false);
            helper.setGone(R.id.tv_del_img, false);
            helper.setGone(R.id.tv_add_img, true);
            helper.setGone(R.id.tv_uploaded, false);

        } else {
            helper.setGone(R.id.tv_lookmy_img, true);
            helper.setGone(R.id.tv_del_img, true);
            helper.setGone(R.id.tv_add_img, false);
            helper.setGone(R.id.tv_uploaded, true);
        }
    }
}
