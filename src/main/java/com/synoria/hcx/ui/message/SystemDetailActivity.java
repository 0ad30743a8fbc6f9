/*
 * Shows one system notice. Its id arrives in the "id" intent extra, the presenter loads the
 * detail, and getDetail fills the title, the time and a WebView with the notice's HTML. Progress
 * is shown before the request and when a page starts loading. It is closed when a page finishes,
 * on failure, or when closeDialog is called. getMessage is part of the shared contract and does
 * nothing here.
 */
package com.synoria.hcx.ui.message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.bean.SystemMessageBean;
import com.synoria.hcx.bean.SystemMessageDetailBean;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.SystemMessageContract;
import com.synoria.hcx.http.presenter.SystemMessagePresenter;

public class SystemDetailActivity extends BaseActivity<SystemMessageContract.View, SystemMessagePresenter> implements SystemMessageContract.View {

    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_detail_web)
    WebView messageDetailWeb;
    /**
     * Taken from the "id" extra; it is null when the extra is absent and is passed to the
     * presenter as it is.
     */
    private String id;
    @BindView(R.id.message_detail_time)
    TextView messageDetailTime;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_system_detail,null);
    }

    @Override
    protected void getNewsData() {
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        Intent intent = getIntent();
        // The request starts only when an intent exists, and progress is shown first so it covers
        // the call.
        if (null != intent) {
            showProgress();
            id  = intent.getStringExtra("id");
            mPresenter.getDetail(id);
        }
        // These settings decide how the notice HTML renders: JavaScript on, wide viewport with
        // overview mode, zoom without on-screen controls, file access, text zoom at 300 percent
        // and single-column layout.
        messageDetailWeb.getSettings().setJavaScriptEnabled(true);
        messageDetailWeb.reload();
        WebSettings webSettings = messageDetailWeb.getSettings();
        messageDetailWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        messageDetailWeb.getSettings().setUseWideViewPort(true);
        messageDetailWeb.getSettings().setLoadWithOverviewMode(true);
        messageDetailWeb.getSettings().setDisplayZoomControls(false);
        messageDetailWeb.getSettings().setJavaScriptEnabled(true);
        messageDetailWeb.getSettings().setAllowFileAccess(true);

        messageDetailWeb.getSettings().setBuiltInZoomControls(true);
        messageDetailWeb.getSettings().setSupportZoom(true);

        messageDetailWeb.getSettings().setTextZoom(300);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Links the progress indicator to page loads: shown on start and closed on finish.
        messageDetailWeb.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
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
    public void onFail(NetBaseStatus status) {
        closeProgress();
    }

    @Override
    public void getDetail(SystemMessageDetailBean demoBean) {
        messageTitle.setText(demoBean.getData().getNoticeName());
        messageDetailTime.setText(demoBean.getData().getUpdateTime());
        // Every "<img" gets a full-width attribute inserted after it so images fit the view; for
        // example, <img src="a.png"> becomes <img  width="100%" src="a.png">.
        String detailsData = demoBean.getData().getNoticeContent().replace("<img", "<img  width=\"100%\"");
        // The HTML loads as UTF-8 text/html with null base and history URLs.
        messageDetailWeb.loadDataWithBaseURL(null,detailsData, "text/html", "UTF-8", null);

    }

    @Override
    public void closeDialog() {
        // Lets the presenter close the progress indicator without a success or failure callback.
        closeProgress();
    }

    @Override
    public void getMessage(SystemMessageBean messageBean) {

    }
}
