/*
 * Shows an agreement whose id arrives as the "idtype" intent extra. initView parses the id and
 * configures the WebView, getNewsData asks the presenter for that agreement, and getAgreement sets
 * the title and renders the returned HTML. The WebViewClient ties the progress indicator to page
 * loading.
 */
package com.synoria.hcx.ui.agreement;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.AgreementBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.AgreementContract;
import com.synoria.hcx.http.presenter.AgreementPresenter;

public class AgreementActivity extends BaseActivity<AgreementContract.View, AgreementPresenter> implements AgreementContract.View {

    @BindView(R.id.agreement_web)
    WebView agreementWeb;
    private long id;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_agreement,null);
    }

    @Override
    protected void initView() {
        // The extra must be a decimal number string; a missing or non-numeric value makes
        // Long.valueOf throw, and getNewsData relies on id being set here.
        id = Long.valueOf(getIntent().getStringExtra("idtype"));
        setTranslucentStatus(true);
        agreementWeb.getSettings().setJavaScriptEnabled(true);
        agreementWeb.reload();
        agreementWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置自适应屏幕，两者合用
        agreementWeb.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        agreementWeb.getSettings().setLoadWithOverviewMode(true); //缩放至屏幕的大小
        //缩放操作
        agreementWeb.getSettings().setDisplayZoomControls(false);
        agreementWeb.getSettings().setJavaScriptEnabled(true);
        agreementWeb.getSettings().setAllowFileAccess(true); // 允许访问文件
        agreementWeb.getSettings().setBuiltInZoomControls(true);  //设置显示缩放按钮，支持缩放
        agreementWeb.getSettings().setSupportZoom(true); //设置是否支持缩放
        // Text is drawn at 300 percent of the default size, on top of the wide-viewport and
        // overview scaling set above.
        agreementWeb.getSettings().setTextZoom(300);
        agreementWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //  运行时布局算法

        agreementWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pairs with showProgress in onPageStarted, so the indicator covers a page load
                // from start to finish.
                closeProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress();
            }
        });
    }

    @Override
    protected void getNewsData() {
        mPresenter.getCollectFlash(id);
    }
    @Override
    public void onFail(NetBaseStatus status) {

    }

    @Override
    public void getAgreement(AgreementBean bean) {
        // Concatenating with an empty string turns a null title into the text "null" rather than
        // passing null on.
        setTvTitle(bean.getData().getAgreementTitle()+"");
        // Makes every image fill the WebView width, e.g. <img src="a.png"> becomes <img
        // width="100%" src="a.png">.
        String html = bean.getData().getContents().replace("<img", "<img  width=\"100%\"");
        // With a null base URL the page is loaded as about:blank, so relative resource paths in
        // the contents do not resolve to a server.
        agreementWeb.loadDataWithBaseURL(null,html, "text/html", "UTF-8",null);
    }

    @Override
    public void closeDialog() {

    }
}
