/*
 * Binds each step of a process list into item_new_diy: the step's HTML content goes into a title
 * TextView and a WebView, comma-separated picture and PDF URLs become a three-column image grid
 * and a PDF link list, and the bean's expand flag toggles the open section. Image taps inside the
 * WebView travel from injected JavaScript through the jsCallJavaObj bridge into img_list and a
 * main-looper Handler, which opens a PhotoShowDialog. The row at adapter position 1 carries the
 * header and item count, and positions 1 to 20 get numbered badge icons.
 */
package com.synoria.hcx.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synoria.hcx.R;
import com.synoria.hcx.bean.LableNameBean;
import com.synoria.hcx.bean.OneDIyItemBean;
import com.synoria.hcx.bean.PDFListBean;
import com.synoria.hcx.newdiy.PDFActivity;
import com.synoria.hcx.utils.AppUtils;
import com.synoria.hcx.utils.ImageUtil;
import com.synoria.hcx.utils.JsCallJavaObj;
import com.synoria.hcx.utils.html.DetailTagHandler;
import com.synoria.hcx.utils.html.MImageGetter;
import com.synoria.hcx.utils.html.PhotoShowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DIyOneAdapter extends BaseQuickAdapter<OneDIyItemBean, BaseViewHolder> {


    /**
     * Taps on the expand arrow, the detail text and the step title reach the child-click listener;
     * the expand state itself is read from the bean's iszhankai flag during convert.
     */
    public DIyOneAdapter() {
        super(R.layout.item_new_diy);
        addChildClickViewIds(R.id.item_zhankai, R.id.item_lookdetail_tv, R.id.item_diy_ZhuTi);
    }

    @Override
    protected void convert(BaseViewHolder holder, OneDIyItemBean item) {
        TextView item_diy_title = holder.getView(R.id.item_diy_title);

        RecyclerView pdf_rv = holder.getView(R.id.item_pdf_rv);
        // A new PDFAdapter, image adapter and item lists are built on every bind, so a recycled
        // holder does not reuse the previous item's data.
        PDFAdapter pdfAdapter = new PDFAdapter();

        ImageView numer_img = holder.getView(R.id.item_diy_number_img);
        WebView item_web = holder.getView(R.id.item_web);
        item_web.reload();
        // The WebView settings are reapplied on each bind; setting the same values again leaves a
        // recycled view configured the same way.
        item_web.setWebChromeClient(new WebChromeClient());
        item_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        item_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        item_web.getSettings().setDisplayZoomControls(false);
        item_web.getSettings().setJavaScriptEnabled(true);
        //自适应屏幕
        item_web.getSettings().setLoadWithOverviewMode(true);
        item_web.getSettings().setAllowFileAccess(true);
        // 启用支持缩放
        item_web.getSettings().setBuiltInZoomControls(true);
        item_web.setScrollContainer(false);

        // A transparent color plus zero background alpha lets the row's own background show behind
        // the web content.
        item_web.setBackgroundColor(Color.TRANSPARENT);
        item_web.getBackground().setAlpha(0);
        //设置webview不做缓存
        item_web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //内容自适应屏幕
        item_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        // The bridge name must match window.jsCallJavaObj in the setWebImageClick script. WebView
        // calls @JavascriptInterface methods on its own background thread, so showBigImg only
        // swaps the tapped URL into img_list and posts what=1 to mHandler, which shows the dialog
        // on the main thread.
        item_web.addJavascriptInterface(new JsCallJavaObj() {
            @JavascriptInterface
            @Override
            public void showBigImg(String imgUrl) {
                img_list.clear();
                img_list.add(imgUrl);
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }, "jsCallJavaObj");
        // The click script is injected after the page finishes loading, since only then do the img
        // elements it walks exist.
        item_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setWebImageClick(item_web);
            }
        });

        List<PDFListBean> pdfList = new ArrayList<>();

        RecyclerView img_one_rv = holder.getView(R.id.img_one_rv);
        NewDIyOneImgAdapter newDIyOneImgAdapter = new NewDIyOneImgAdapter();
        List<LableNameBean> list = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // TextUtils.isEmpty treats null and empty alike and hides the grid. Example:
        // "p1.jpg,p2.jpg" becomes two LableNameBean cells in a three-column grid.
        if (!TextUtils.isEmpty(item.getPicturePhone())) {
            img_one_rv.setVisibility(View.VISIBLE);
            String[] split = item.getPicturePhone().split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(new LableNameBean(split[i]));
            }
            newDIyOneImgAdapter.setNewData(list);
            img_one_rv.setLayoutManager(gridLayoutManager);
            img_one_rv.setAdapter(newDIyOneImgAdapter);
            List<String> stringList = Arrays.asList(split);
            // Tapping any cell opens a PhotoShowDialog over every URL of this item, the same split
            // array wrapped by Arrays.asList.
            newDIyOneImgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    new PhotoShowDialog(getContext(), stringList, 0, 1).show();
                }
            });
        } else {
            img_one_rv.setVisibility(View.GONE);
        }


        ImageView item_diy_number_img = holder.findView(R.id.item_img_gif);
        LinearLayout open_ll = holder.getView(R.id.open_ll);
        ImageView heard_img = holder.getView(R.id.item_heard_img);
        View item_diy_line_one = holder.getView(R.id.item_diy_line_one);

        ImageView zhankai_img = holder.getView(R.id.item_zhankai);
        // Expanded items hide the title, show open_ll, an up arrow and the liucheng image;
        // collapsed items reverse all four, so both states fully reset a recycled view.
        if (item.isIszhankai()) {
            item_diy_title.setVisibility(View.GONE);
            open_ll.setVisibility(View.VISIBLE);
            zhankai_img.setImageResource(R.mipmap.icon_diy_up);
            ImageUtil.displayYSBD(getContext(), R.mipmap.liucheng, (ImageView) item_diy_number_img);
        } else {
            item_diy_title.setVisibility(View.VISIBLE);
            open_ll.setVisibility(View.GONE);
            zhankai_img.setImageResource(R.mipmap.icon_diy_drop_down);
            ImageUtil.displayYSBD(getContext(), R.mipmap.diy_liucheng, (ImageView) item_diy_number_img);
        }
        if (!TextUtils.isEmpty(item.getPdfUrl())) {
            holder.getView(R.id.item_pdf_rv).setVisibility(View.VISIBLE);
            String[] pdf_url = item.getPdfUrl().split(",");
            for (int i = 0; i < pdf_url.length; i++) {
                // Every URL gets its own entry. For example, "a.pdf,b.pdf" yields entries for
                // a.pdf and b.pdf.
                pdfList.add(new PDFListBean(pdf_url[i], "点击查看PDF文件"));
            }
            pdfAdapter.setNewData(pdfList);
            pdf_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            pdf_rv.setAdapter(pdfAdapter);
            // The URL is read back from the adapter data at the tapped position and sent to
            // PDFActivity as the pdf_url extra.
            pdfAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), PDFActivity.class);
                    intent.putExtra("pdf_url", pdfAdapter.getData().get(position).getPdf_url());
                    getContext().startActivity(intent);
                }
            });
        } else {
            holder.getView(R.id.item_pdf_rv).setVisibility(View.GONE);
        }

        // Only adapter position 1 shows the header image and item count and hides
        // item_diy_line_one; with 12 items the text starts with 12 before the fixed suffix.
        if (holder.getAdapterPosition() == 1) {
            heard_img.setVisibility(View.VISIBLE);
            item_diy_line_one.setVisibility(View.GONE);
            holder.getView(R.id.tv_list_num).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_list_num, getDefItemCount() + "项，每一项，都是留学生自我成长的积累");
        } else {
            heard_img.setVisibility(View.GONE);
            item_diy_line_one.setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_list_num).setVisibility(View.GONE);
        }


        holder.setText(R.id.item_diy_ZhuTi, item.getProcessTitle());
        TextView item_diy_oneweb = holder.getView(R.id.item_diy_oneweb);
        // The emptiness checks use contentPhone while the title renders contentPc; an empty
        // contentPhone blanks the title and hides both content views.
        if (TextUtils.isEmpty(item.getContentPhone())) {
            item_diy_title.setText("");
            item_diy_oneweb.setVisibility(View.GONE);
            item_web.setVisibility(View.GONE);
        } else {
            // MImageGetter supplies drawables for img tags and DetailTagHandler receives tags that
            // Html.fromHtml does not handle itself.
            item_diy_title.setText(Html.fromHtml(item.getContentPc(), new MImageGetter(item_diy_title, getContext()), new DetailTagHandler(getContext())));
            item_web.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getContentPhone())) {
                // The HTML is loaded as UTF-8 with a null base URL, after AppUtils.replacementInfo
                // is applied with the "/rqfile" marker and the site root.
                item_web.loadDataWithBaseURL(null, AppUtils.replacementInfo(new StringBuilder(item.getContentPhone()), "/rqfile",
                        "https://www.studyportal.example/", ""), "text/html", "UTF-8", null);
            }


            // item_diy_oneweb stays hidden but is still filled with the contentPhone HTML and
            // given LinkMovementMethod, so its links respond to taps if it is ever shown.
            item_diy_oneweb.setVisibility(View.GONE);
            item_diy_oneweb.setText(Html.fromHtml(item.getContentPhone(), new MImageGetter(item_diy_oneweb, getContext()), new DetailTagHandler(getContext())));
            item_diy_oneweb.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // The detail link appears only when the item has a secondary title.
        if (TextUtils.isEmpty(item.getSecondaryTitle())) {
            holder.getView(R.id.item_lookdetail_tv).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.item_lookdetail_tv).setVisibility(View.VISIBLE);
        }
        // 图片资源
        if (holder.getPosition() == 1) {
            // Positions 1 to 20 each pick one numbered badge in this chain; any other position
            // sets no image, so the ImageView keeps what it already showed.
            numer_img.setImageResource(R.mipmap.icon_diy_one);
        } else if (holder.getPosition() == 2) {
            numer_img.setImageResource(R.mipmap.icon_diy_two);
        } else if (holder.getPosition() == 3) {
            numer_img.setImageResource(R.mipmap.icon_diy_three);
        } else if (holder.getPosition() == 4) {
            numer_img.setImageResource(R.mipmap.icon_diy_four);
        } else if (holder.getPosition() == 5) {
            numer_img.setImageResource(R.mipmap.icon_diy_five);
        } else if (holder.getPosition() == 6) {
            numer_img.setImageResource(R.mipmap.icon_diy_six);
        } else if (holder.getPosition() == 7) {
            numer_img.setImageResource(R.mipmap.icon_diy_seven);
        } else if (holder.getPosition() == 8) {
            numer_img.setImageResource(R.mipmap.icon_diy_eight);
        } else if (holder.getPosition() == 9) {
            numer_img.setImageResource(R.mipmap.icon_diy_nine);
        } else if (holder.getPosition() == 10) {
            numer_img.setImageResource(R.mipmap.icon_diy_ten);
        } else if (holder.getPosition() == 11) {
            numer_img.setImageResource(R.mipmap.icon_diy_eleven);
        } else if (holder.getPosition() == 12) {
            numer_img.setImageResource(R.mipmap.icon_diy_tweleve);
        } else if (holder.getPosition() == 13) {
            numer_img.setImageResource(R.mipmap.icon_diy_thirteen);
        } else if (holder.getPosition() == 14) {
            numer_img.setImageResource(R.mipmap.icon_diy_fourteen);
        } else if (holder.getPosition() == 15) {
            numer_img.setImageResource(R.mipmap.icon_diy_fifteen);
        } else if (holder.getPosition() == 16) {
            numer_img.setImageResource(R.mipmap.icon_diy_sixteen);
        } else if (holder.getPosition() == 17) {
            numer_img.setImageResource(R.mipmap.icon_diy_seventeen);
        } else if (holder.getPosition() == 18) {
            numer_img.setImageResource(R.mipmap.icon_diy_eighteen);
        } else if (holder.getPosition() == 19) {
            numer_img.setImageResource(R.mipmap.icon_diy_nineteen);
        } else if (holder.getPosition() == 20) {
            numer_img.setImageResource(R.mipmap.icon_diy_twenty);
        }
    }

    /**
     * Holds the URLs for the next photo dialog; it is written by the JavaScript bridge, read by
     * mHandler, and shared by every row of this adapter.
     */
    List<String> img_list = new ArrayList<>();

    /**
     * Bound to the main looper so the dialog is built on the UI thread although the bridge call
     * arrives on a background thread; only what == 1 is acted on.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                new PhotoShowDialog(getContext(), img_list, 0, 0).show();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs a javascript: URL that gives every img element an onclick calling
     * window.jsCallJavaObj.showBigImg with that image's src, linking page taps to the bridge
     * registered in convert.
     */
    private void setWebImageClick(WebView mWebView) {
        mWebView.loadUrl("javascript:(function(){" +
                "var imgs=document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){" +
                "imgs[i].onclick=function(){" +
                "window.jsCallJavaObj.showBigImg(this.src);" +
                "}" +
                "}" +
                "})()");

    }


}
