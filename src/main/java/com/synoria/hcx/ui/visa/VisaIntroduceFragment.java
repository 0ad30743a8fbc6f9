/*
 * Shows an HTML string handed in through setVp inside a WebView, or an empty-page layout when the
 * string is null or empty. getNewsData starts a country request, and its result in getAllCountry
 * is the trigger that loads the page, registers a JavaScript bridge named jsCallJavaObj and
 * installs a WebViewClient. After each page finishes loading, injected script makes every img tag
 * call that bridge with its src. The bridge method runs on a WebView background thread, so it
 * stores the src in img_url and posts a message to mHandler, which opens PhotoShowDialog on the
 * main thread.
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
import com.synoria.hcx.base.BaseFragment;
import com.synoria.hcx.bean.CaseListBean;
import com.synoria.hcx.bean.QueryAllCoutryBean;
import com.synoria.hcx.bean.ResflashtypeBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.CaseListContract;
import com.synoria.hcx.http.presenter.CaseListPresenter;
import com.synoria.hcx.utils.CustomViewPager;
import com.synoria.hcx.utils.html.PhotoShowDialog;

import java.util.ArrayList;
import java.util.List;

public class VisaIntroduceFragment extends BaseFragment<CaseListContract.View, CaseListPresenter> implements CaseListContract.View {


    private CustomViewPager vp;
    private int position;
    private String url;
    @BindView(R.id.visa_introduce_web)
    WebView visa_introduce_web;
    @BindView(R.id.rl_page_null)
    RelativeLayout rl_page_null;
    public interface JsCallJavaObj {
        //js调用java方法
        void showBigImg(String imgUrl);
    }

    /**
     * Must be called before getAllCountry runs, which dereferences vp; despite its name, url is
     * loaded as the page's HTML markup, not fetched as an address.
     */
    public void setVp(CustomViewPager vp,int position,String url){
        this.vp = vp;
        this.position = position;
        this.url = url;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_visa_introduce;
    }

    @Override
    public void getCaseList(CaseListBean caseListBean) {

    }

    @Override
    public void getResflashtype(List<ResflashtypeBean> beans) {

    }


    @Override
    public void closeDialog() {

    }

    @Override
    protected void initView(View view) {
        visa_introduce_web.getSettings().setJavaScriptEnabled(true);
        visa_introduce_web.reload();
        visa_introduce_web.setWebChromeClient(new WebChromeClient());
        visa_introduce_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//开启JavaScript对windows.open的支持
        visa_introduce_web.getSettings().setUseWideViewPort(true);//适应屏幕，内容将自动缩放
        visa_introduce_web.getSettings().setLoadWithOverviewMode(true);
        visa_introduce_web.getSettings().setDisplayZoomControls(false);
        visa_introduce_web.getSettings().setJavaScriptEnabled(true);
        visa_introduce_web.getSettings().setAllowFileAccess(true);
        visa_introduce_web.getSettings().setBuiltInZoomControls(true);
        visa_introduce_web.getSettings().setSupportZoom(true);
        // Text zoom is a percentage, so 300 renders text at three times its default size.
        visa_introduce_web.getSettings().setTextZoom(300);
        visa_introduce_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    protected void getNewsData() {
        // The country list that comes back is ignored; its arrival in getAllCountry is what shows
        // the page.
        mPresenter.getAllCountry();
    }

    /**
     * Holds only the last tapped image, written on the bridge thread and read by mHandler on the
     * main thread.
     */
    private List<String> img_url = new ArrayList<>();

    @Override
    public void getAllCountry(List<QueryAllCoutryBean> queryAllCoutryBean) {
        // Hands the fragment's root view and its page index to the pager.
        vp.setObjectForPosition(getView(), position);
        if (!TextUtils.isEmpty(url)) {
            rl_page_null.setVisibility(View.GONE);
            // The url string itself is the document body, decoded as UTF-8 HTML.
            visa_introduce_web.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        } else {
            rl_page_null.setVisibility(View.VISIBLE);
        }
        //添加js交互接口类，并起别名 jsCallJavaObj
        visa_introduce_web.addJavascriptInterface(new JsCallJavaObj() {
            @Override
            @JavascriptInterface//(不能忽略)
            public void showBigImg(String imgUrl) {
                // Cleared before adding so the dialog always gets a one-element list, e.g. tapping
                // image B after image A shows only B.
                img_url.clear();
                img_url.add(imgUrl);
                // what = 1 is the only code mHandler acts on.
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }, "jsCallJavaObj");

        //获取到每个图片后，我们在设置图片被点击的时候，去调用JsCallJavaObj中的方法
        visa_introduce_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setWebImageClick();
            }
        });
    }

    /**
     * Bound to the main looper so the dialog is created on the UI thread, whichever thread sends
     * the message.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //显示大图
                PhotoShowDialog photoShowDialog = new PhotoShowDialog(getActivity(), img_url, 0, 0);
                photoShowDialog.show();
            }
            super.handleMessage(msg);
        }
    };

    private void setWebImageClick() {
        // Sets onclick only on img elements present when it runs; loading a javascript: URL
        // executes it in the current page instead of navigating away.
        String jsCode = "javascript:(function(){" +
                        "var imgs=document.getElementsByTagName(\"img\");" +
                        "for(var i=0;i<imgs.length;i++){" +
                        "imgs[i].onclick=function(){" +
                        "window.jsCallJavaObj.showBigImg(this.src);" +
                        "}" +
                        "}" +
                        "})()";
        visa_introduce_web.loadUrl(jsCode);
    }

    @Override
    public void onFail(NetBaseStatus netBaseStatus) {

    }
}
