/*
 * Binds each required material into an expandable card with an icon, a category label and title,
 * an HTML description in a web view, and an optional sample image. Descriptions whose plain text
 * runs longer than 45 characters start collapsed at 40dp with an expand toggle, while shorter ones
 * wrap their content. Tapping the sample link opens a photo dialog holding that one image.
 */
package com.synoria.hcx.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.VisaMaterialsRequiredBean;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.DensityUtil;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.MyWebView;
import com.synoria.hcx.utils.html.PhotoShowDialog;

import java.util.ArrayList;
import java.util.List;

public class VisaMaterialsRequiredListAdapter extends BaseQuickAdapter<VisaMaterialsRequiredBean, BaseViewHolder> {
    public VisaMaterialsRequiredListAdapter() {
        super(R.layout.item_sxcl);
    }

    @Override
    protected void convert(BaseViewHolder holder, VisaMaterialsRequiredBean item) {
        ImageUtil.displayYS(getContext(), "https://www.visa-service.example/" + item.getRemark(), holder.getView(R.id.img_item_logo));
        holder.setText(R.id.tv_title, item.getDictLabel());
        holder.setText(R.id.tv_mat_title, item.getMatTitle());
        // The sample-image row is shown first and is hidden again below when the item has no
        // materials URL.
        holder.setGone(R.id.ll_look_img, false);
        if (!TextUtils.isEmpty(item.getMaterialsInfo())) {
            StringBuilder info = new StringBuilder(item.getMaterialsInfo());
            String content1 = AppUtils.replacementInfo(info, "/rqfile", "https://www.visa-service.example/", "");
            MyWebView webView = holder.getView(R.id.web_info);
            webView.loadDataWithBaseURL(null, AppUtils.setWebVIewImage(content1), "text/html", "UTF-8", null);

            // plain text length, used to decide whether the content gets collapsed
            String info1 = item.getMaterialsInfo();
            // Drops every whitespace character (the \s* alternative already covers tabs and
            // newlines), and the next line strips tags, leaving only visible characters to count.
            // For example, "<p>Passport copy</p>" becomes "Passportcopy", which has length 12, so
            // that row stays expanded.
            String content = info1.replaceAll("\\s*|\t|\r|\n", "");
            String content2 = content.replaceAll("<[^>]*>", "");

            TextView tv_item_open = holder.getView(R.id.tv_item_open);

            // Each branch resets the height and the toggle, because a recycled holder keeps the
            // previous row's layout params.
            if (content2.length() > 45) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                linearParams.weight = -1;
                linearParams.height = DensityUtil.dip2px(40);
                webView.setLayoutParams(linearParams);
                tv_item_open.setVisibility(View.VISIBLE);
                tv_item_open.setText("展开");
            } else {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                linearParams.weight = -1;
                linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                webView.setLayoutParams(linearParams);
                tv_item_open.setVisibility(View.GONE);
            }

            // Whether the row is expanded is read from the web view's current height: WRAP_CONTENT
            // means expanded, so a tap collapses it to 40dp and shows "expand"; any other height
            // expands it and shows "collapse". The listener is replaced on every bind, so it acts
            // on this row's web view.
            tv_item_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (webView.getLayoutParams().height == LinearLayout.LayoutParams.WRAP_CONTENT) {
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                        linearParams.weight = -1;
                        linearParams.height = DensityUtil.dip2px(40);
                        webView.setLayoutParams(linearParams);
                        tv_item_open.setText("展开");
                    } else {
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                        linearParams.weight = -1;
                        linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        webView.setLayoutParams(linearParams);

                        tv_item_open.setText("收起");
                    }
                }
            });
        } else {
            // With no description, the web view is emptied and wrapped and the toggle hidden, so a
            // recycled row shows no stale content.
            MyWebView webView = holder.getView(R.id.web_info);
            webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
            linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            webView.setLayoutParams(linearParams);
            holder.setGone(R.id.tv_item_open, true);
        }


        TextView tv_look_img = holder.findView(R.id.tv_look_img);
        // A new list is built on each bind; each tap clears it and adds only the materials URL, so
        // the dialog gets a single image, starting at index 0.
        List<String> photoLists = new ArrayList<>();

        LinearLayout ll_look_img = holder.findView(R.id.ll_look_img);
        // An empty or null materials URL hides the whole sample row.
        if (TextUtils.isEmpty(item.getMaterialsUrl())) {
            ll_look_img.setVisibility(View.GONE);
        } else {
            ll_look_img.setVisibility(View.VISIBLE);
            tv_look_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (photoLists != null) {
                        photoLists.clear();
                    }

                    photoLists.add(item.getMaterialsUrl());
                    PhotoShowDialog photoDialog2 = new PhotoShowDialog(getContext(), photoLists, 0, 1);
                    photoDialog2.show();
                }
            });
        }
    }
}
