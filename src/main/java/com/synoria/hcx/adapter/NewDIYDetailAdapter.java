/*
 * Binds each step of a detail list as a row that expands or collapses, shows the step's HTML body
 * in a WebView, lists attached PDF links in a nested list and numbers the row. convert sets up the
 * WebView on every bind. When a page finishes loading, a script hooks every image's click to the
 * injected jsCallJavaObj bridge. Its showBigImg puts the tapped URL into img_list and posts
 * message 1 to mHandler, which opens PhotoShowDialog on the main thread. img_list and mHandler
 * belong to the adapter, so every row shares them.
 */
package com.synoria.hcx.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.NewDiyTwoDetailBean;
import com.synoria.hcx.bean.PDFListBean;
import com.synoria.hcx.newdiy.PDFActivity;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.DashView;
import com.synoria.hcx.utils.DensityUtil;
import com.synoria.hcx.utils.JsCallJavaObj;
import com.synoria.hcx.utils.html.PhotoShowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The row look depends on each bean's isclick flag, on type and on the row's layout position.
 */
public class NewDIYDetailAdapter extends BaseQuickAdapter<NewDiyTwoDetailBean.DataBean.ContentListBean, BaseViewHolder> {
    /**
     * Picks the badge text: 0 shows "-" in item_tv_num, and any other value shows the 1-based
     * position.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The four child ids are registered so the library's child-click listener fires for them.
     * Nothing here flips isclick, so the host has to change the bean and refresh the row.
     */
    public NewDIYDetailAdapter() {
        super(R.layout.diy_detail_item);
        addChildClickViewIds(R.id.item_zhankai, R.id.item_img_zhankai, R.id.item_diy_ZhuTi, R.id.item_rl_shouqi);
    }


    /**
     * Replaced by a new list on each bind that has PDFs, so after binding it holds the list of the
     * last such row.
     */
    List<PDFListBean> pdfListBeans = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewDiyTwoDetailBean.DataBean.ContentListBean itemBean) {
        ImageView item_postion_num = baseViewHolder.getView(R.id.item_postion_num);
        LinearLayout item_numline = baseViewHolder.getView(R.id.item_numline);
        DashView ceshi_line_two = baseViewHolder.getView(R.id.ceshi_line_two);
        RelativeLayout shouqiRl = baseViewHolder.findView(R.id.item_rl_shouqi);
        LinearLayout zhankaiRl = baseViewHolder.findView(R.id.item_rl_zhankai);
        ImageView item_img_shouqi = baseViewHolder.findView(R.id.item_img_shouqi);
        TextView item_tv_num = baseViewHolder.findView(R.id.item_tv_num);
        RecyclerView item_pdf_rl = baseViewHolder.getView(R.id.item_pdf_rl);

        // A fresh PDFAdapter is made per bind, so a recycled row never keeps the PDF entries of
        // the item it showed before.
        PDFAdapter pdfAdapter = new PDFAdapter();
        WebView item_web = baseViewHolder.getView(R.id.item_web);
        item_web.reload();
        item_web.setWebChromeClient(new WebChromeClient());

        item_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        item_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        item_web.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件
        //support javascript
        item_web.getSettings().setJavaScriptEnabled(true);
        item_web.getSettings().setLoadWithOverviewMode(true);
        // The body arrives as an HTML string rather than a file, so file access is switched off
        // for the page.
        item_web.getSettings().setAllowFileAccess(false);
        item_web.getSettings().setAllowFileAccessFromFileURLs(false);
        item_web.getSettings().setAllowUniversalAccessFromFileURLs(false);
        item_web.getSettings().setBuiltInZoomControls(true);

        item_web.setScrollContainer(false);
        item_web.setBackgroundColor(Color.TRANSPARENT);//Color.TRANSPARENT透明
        // Clearing the background drawable's alpha as well as setting a transparent color lets the
        // row's own background show behind the page.
        item_web.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255

        // The body is reloaded fresh every time rather than served from the WebView cache.
        item_web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容

        item_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //注入js方法
        item_web.addJavascriptInterface(new JsCallJavaObj() {
            @Override
            @android.webkit.JavascriptInterface
            public void showBigImg(String imgurl) {
                Log.d("GGGGGGG", imgurl);
                img_list.clear();
                img_list.add(imgurl);
                Message m = new Message();
                m.what = 1;
                mHandler.sendMessage(m);
            }
        }, "jsCallJavaObj");

        // The image hook is added in onPageFinished because the img elements exist only once the
        // HTML has loaded. Each finished load runs it again.
        item_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //添加图片点击事件
                setWebImageClick(item_web);

            }
        });

        // An expanded row hides the collapsed header, shows the body and the collapse icon, and
        // uses 6dp right padding on the number line. A collapsed row does the reverse and uses
        // 16dp.
        if (itemBean.isIsclick()) {
            shouqiRl.setVisibility(View.GONE);
            zhankaiRl.setVisibility(View.VISIBLE);
            item_img_shouqi.setVisibility(View.VISIBLE);
            item_numline.setPadding(0, 0, DensityUtil.dip2px(6), 0);
            item_tv_num.setBackgroundResource(R.drawable.drawable_diy_select_detail);
            ceshi_line_two.setLineColor(Color.parseColor("#FF9645"));

        } else {
            item_tv_num.setBackgroundResource(R.drawable.drawable_diy_detail);
            shouqiRl.setVisibility(View.VISIBLE);
            item_img_shouqi.setVisibility(View.GONE);
            zhankaiRl.setVisibility(View.GONE);
            item_numline.setPadding(0, 0, DensityUtil.dip2px(16), 0);
            ceshi_line_two.setLineColor(Color.parseColor("#FF9645"));
        }


        // scPdfUrl is a comma-separated list; TextUtils.isEmpty also treats null as empty and
        // hides the list. For example "a.pdf,b.pdf" gives two entries, each with the same fixed
        // label.
        if (TextUtils.isEmpty(itemBean.getScPdfUrl())){
            item_pdf_rl.setVisibility(View.GONE);

        }else {
            item_pdf_rl.setVisibility(View.VISIBLE);
           String pfdurls =  itemBean.getScPdfUrl();
            String[] split = pfdurls.split(",");
            pdfListBeans = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                Log.d("CCCCC", "PDF："+split[i]);
                pdfListBeans.add(new PDFListBean(split[i],"点击查看PDF文件"));
            }
            pdfAdapter.setNewData(pdfListBeans);
            item_pdf_rl.setLayoutManager(new LinearLayoutManager(getContext()));
            item_pdf_rl.setAdapter(pdfAdapter);
            // A tap opens PDFActivity with the tapped entry's URL in the "pdf_url" extra.
            pdfAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                    Intent intent = new Intent(getContext(), PDFActivity.class);
                    intent.putExtra("pdf_url",pdfAdapter.getData().get(position).getPdf_url());
                    getContext().startActivity(intent);
                }
            });

        }
        // A null or empty body hides the WebView so no blank space is left.
        if (TextUtils.isEmpty(itemBean.getScContentPhone())) {
            item_web.setVisibility(View.GONE);
        } else {
            item_web.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(itemBean.getScContentPhone())) {
                // The page is loaded with no base URL, so relative paths would not resolve on
                // their own. The content first goes through AppUtils.replacementInfo with
                // "/rqfile" and the content host.
                String shareStr = AppUtils.replacementInfo(new StringBuilder(itemBean.getScContentPhone()), "/rqfile", "https://www.content-host.example/", "");
                item_web.loadDataWithBaseURL(null, shareStr, "text/html", "UTF-8", null);
            }
        }
        // With a non-zero type, layout position 0 shows "1", 1 shows "2" and so on.
        if (type == 0) {
            baseViewHolder.setText(R.id.item_tv_num, "-");
        } else {
            baseViewHolder.setText(R.id.item_tv_num, (baseViewHolder.getLayoutPosition() + 1) + "");
        }
        baseViewHolder.setText(R.id.item_tv_one_title, itemBean.getScTitle());
        baseViewHolder.setText(R.id.item_diy_ZhuTi, itemBean.getScTitle());

        // The row whose layout position equals the data count minus one hides the dashed
        // connector, so the line stops at the final step.
        if (baseViewHolder.getLayoutPosition() == getDefItemCount() - 1) {
            ceshi_line_two.setVisibility(View.GONE);
        } else {
            ceshi_line_two.setVisibility(View.VISIBLE);
        }


        // Positions 0 to 19 each have their own icon. From 20 on no branch matches and
        // setImageResource is not called.
        if (baseViewHolder.getLayoutPosition() == 0) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_one);
        } else if (baseViewHolder.getLayoutPosition() == 1) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_two);
        } else if (baseViewHolder.getLayoutPosition() == 2) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_three);
        } else if (baseViewHolder.getLayoutPosition() == 3) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_four);
        } else if (baseViewHolder.getLayoutPosition() == 4) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_five);
        } else if (baseViewHolder.getLayoutPosition() == 5) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_six);
        } else if (baseViewHolder.getLayoutPosition() == 6) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_seven);
        } else if (baseViewHolder.getLayoutPosition() == 7) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_eight);
        } else if (baseViewHolder.getLayoutPosition() == 8) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_nine);
        } else if (baseViewHolder.getLayoutPosition() == 9) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_ten);
        } else if (baseViewHolder.getLayoutPosition() == 10) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_eleven);
        } else if (baseViewHolder.getLayoutPosition() == 11) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_tweleve);
        } else if (baseViewHolder.getPosition() == 12) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_thirteen);
        } else if (baseViewHolder.getPosition() == 13) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_fourteen);
        } else if (baseViewHolder.getPosition() == 14) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_fifteen);
        } else if (baseViewHolder.getPosition() == 15) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_sixteen);
        } else if (baseViewHolder.getPosition() == 16) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_seventeen);
        } else if (baseViewHolder.getPosition() == 17) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_eighteen);
        } else if (baseViewHolder.getPosition() == 18) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_nineteen);
        } else if (baseViewHolder.getPosition() == 19) {
            item_postion_num.setImageResource(R.mipmap.icon_diy_twenty);

        }
    }

    /**
     * 给webview 中所有图片添加点击事件，点击查看大图使用
     */
    private void setWebImageClick(WebView item_web) {

        // The script walks every img element and sets its onclick to pass this.src, the image's
        // resolved URL, to the bridge's showBigImg.
        item_web.loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgs[i].onclick=function(){"
                + "window.jsCallJavaObj.showBigImg(this.src);"
                + "}}})()");
    }

    /**
     * Holds only the most recently tapped image, because showBigImg clears it before adding.
     */
    List<String> img_list = new ArrayList<String>();

    /**
     * Tied to the main looper so the dialog is built on the UI thread. Message 1 opens
     * PhotoShowDialog over img_list, starting at index 0.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                PhotoShowDialog photoShowDialog = new PhotoShowDialog(getContext(), img_list, 0, 0);
                photoShowDialog.show();
            }

            super.handleMessage(msg);
        }
    };

}
