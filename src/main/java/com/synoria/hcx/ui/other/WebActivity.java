/*
 * Shows a web page whose title and address come from the launching intent's "title" and "url"
 * extras. initView reads the extras and configures the WebView. It installs a client that keeps
 * every link inside this WebView and drives the progress indicator, then loads the address. The
 * back key walks the WebView's history before leaving the activity.
 */
package com.synoria.hcx.ui.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;

public class WebActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View {


    @BindView(R.id.zhuanye_web)
    WebView zhuanyeWeb;

    private String title;
    private String url;


    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_web, null);
    }


    @Override
    protected void initView() {

        Intent intent = getIntent();
        // Without an intent both fields stay null and are passed on to the title and loadUrl as
        // they are.
        if (intent != null) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
        }


        setTranslucentStatus(true);
        setTvTitle(title);

        zhuanyeWeb.reload();
        zhuanyeWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        zhuanyeWeb.getSettings().setUseWideViewPort(true);
        zhuanyeWeb.getSettings().setLoadWithOverviewMode(true);
        zhuanyeWeb.getSettings().setDisplayZoomControls(false);

        zhuanyeWeb.getSettings().setJavaScriptEnabled(true);

        // 设置可以访问文件
        zhuanyeWeb.getSettings().setAllowFileAccess(true);
        // 设置支持缩放
        zhuanyeWeb.getSettings().setBuiltInZoomControls(true);
        zhuanyeWeb.getSettings().setSupportZoom(true);

        // The client is installed before loadUrl below, so the first load already reports its
        // start and finish through it.
        zhuanyeWeb.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The indicator is closed only once the page reports 100 percent progress, so a
                // finish event fired earlier leaves it showing.
                if (webView != null && zhuanyeWeb != null && webView.getProgress() == 100) {
                    closeProgress();
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                showProgress();
            }
        });

        zhuanyeWeb.loadUrl(url);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes to the previous page and the event is consumed;
        // otherwise the activity handles the key normally.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && zhuanyeWeb.canGoBack()) {
            zhuanyeWeb.goBack();   //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    public void onFail(NetBaseStatus baseStatus) {

    }


}
