/*
 * Shows a block of HTML in a WebView inside a pager page and opens a large-image dialog when one
 * of its pictures is tapped. setVp stores the pager, page index and markup before initView, which
 * configures the WebView and either loads the markup or shows the empty layout. When a page
 * finishes loading, a script gives every img a click handler that calls the Java bridge with the
 * image src. The bridge stores that src in img_url and posts a message to mHandler, which opens
 * the dialog on the main thread.
 */
package com.synoria.hcx.ui.visa;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.synoria.hcx.R;
import com.synoria.hcx.adapter.AcademicMaterialsAdapter;
import com.synoria.hcx.adapter.VisaIdAdapter;
import com.synoria.hcx.adapter.VisaIdentityAdapter;
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.NameBean;
import com.synoria.hcx.bean.VisaListBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.CustomViewPager;
import com.synoria.hcx.utils.html.PhotoShowDialog;

import java.util.ArrayList;
import java.util.List;

public class MaterialScienceFragment extends BaseFragment<NullContract.View, NullPresenter> implements NullContract.View, View.OnClickListener{

    @BindView(R.id.visa_introduce_web)
    WebView visa_introduce_web;//签证介绍主体部分
    @BindView(R.id.rl_page_null)
    RelativeLayout rl_page_null;//没数据时显示的布局


    private VisaIdAdapter visaIdAdapter;
    private VisaIdentityAdapter visaIdentityAdapter;
    private AcademicMaterialsAdapter academicMaterialsAdapter;
    private List<NameBean> nameBeans = new ArrayList<>();
    private List<VisaListBean> xueshuBean = new ArrayList<>();
    private List<VisaListBean> zhanghaoList = new ArrayList<>();
    /**
     * Shared between the bridge callback and mHandler; it holds only the src of the last tapped
     * image.
     */
    private List<String> img_url= new ArrayList<>();
    private int position;
    private CustomViewPager vp;
    private String url;


    /**
     * Must be called before initView runs: vp is used there without a null check. url holds HTML
     * markup, not an address, because it is passed to loadDataWithBaseURL as text/html.
     */
    public void setVp(CustomViewPager vp,int position,String url) {
        this.vp = vp;
        this.position = position;
        this.url = url;

    }


    @Override
    public int getLayout() {
        return R.layout.fragment_material_science;
    }

    @Override
    protected void initView(View view) {

        visa_introduce_web.getSettings().setJavaScriptEnabled(true);//设置是否使用 JavaScript
        visa_introduce_web.reload();//重新加载网页
        visa_introduce_web.setWebChromeClient(new WebChromeClient());
        visa_introduce_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以弹起窗口
        visa_introduce_web.getSettings().setUseWideViewPort(true);//这个属性影响 HTML 里视窗区域对 viewport meta tag 的处理方式
        visa_introduce_web.getSettings().setLoadWithOverviewMode(true);//这个属性设置 WebView 是否处于概览模式（就是手机上看网页一样看到整个网页部分）
        visa_introduce_web.getSettings().setDisplayZoomControls(false);//不显示漂浮的缩放控件
        visa_introduce_web.getSettings().setJavaScriptEnabled(true);
        visa_introduce_web.getSettings().setAllowFileAccess(true); //设置可以访问文件到webview
        visa_introduce_web.getSettings().setBuiltInZoomControls(true); //支持网页放大缩小功能
        visa_introduce_web.getSettings().setSupportZoom(true); //支持网页放大缩小功能
        visa_introduce_web.getSettings().setTextZoom(300);//默认为100（为百分比）
        visa_introduce_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // TextUtils.isEmpty is true for both null and "", so a fragment with no markup shows the
        // empty layout and loads nothing.
        if (!TextUtils.isEmpty(url)){
            rl_page_null.setVisibility(View.GONE);
            // The markup is loaded as page content with no base URL, not fetched from the network.
            visa_introduce_web.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        }else {
            rl_page_null.setVisibility(View.VISIBLE);
        }
        // The name "jsCallJavaObj" must match window.jsCallJavaObj in the script injected by
        // setWebImageClick, or image clicks reach nothing.
        visa_introduce_web.addJavascriptInterface(new JsCallJavaObj() {
            @JavascriptInterface
            @Override
            public void showBigImg(String imgUrl) {
                // Clearing first keeps exactly one entry, so the dialog always gets a one-item
                // list holding the tapped image.
                img_url.clear();
                img_url.add(imgUrl);
                // Methods marked @JavascriptInterface are called on a WebView background thread,
                // so the dialog is opened through the main-looper handler.
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }, "jsCallJavaObj");
        visa_introduce_web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Handlers are attached only after loading ends, so that the img elements already
                // exist in the document.
                setWebImageClick();

            }
        });


        // getView() returns the root view that was just bound; registering it with the pager at
        // this page's index lets the pager match the page to its view.
        vp.setObjectForPosition(getView(), position);//关联view和当前的position
    }

    public interface JsCallJavaObj {
        void showBigImg(String imgUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    protected void getNewsData() {

    }



    /**
     * Bound to the main looper so handleMessage runs on the UI thread, whatever thread sent the
     * message; only message code 1 is acted on.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 1: 显示网页中点击的大图
            if (msg.what == 1) {
                new PhotoShowDialog(getActivity(), img_url, 0, 0).show();
            }

            super.handleMessage(msg);
        }
    };
    /**
     * Runs a script in the current page through a javascript: URL. Only images present when it
     * runs get a click handler; images added to the page later get none.
     */
    private void setWebImageClick() {


        visa_introduce_web.loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgs[i].onclick=function(){"
                + "window.jsCallJavaObj.showBigImg(this.src);"
                + "}"
                + "}"
                + "})()");
    }


    @Override
    public void onFail(NetBaseStatus error) {

    }
}
