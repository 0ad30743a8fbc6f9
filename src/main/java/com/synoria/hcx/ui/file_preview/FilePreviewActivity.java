/*
 * Shows a remote document inside a WebView, picking a viewer by the file's extension. initView
 * reads a relative path from the launching intent, configures the WebView and joins the path to a
 * fixed host to form the document address. PDFs open in a bundled pdf.js viewer page; other types
 * open in the online Office viewer. The WebViewClient keeps navigation in the view and ties the
 * base class's progress indicator to page loading.
 */
package com.synoria.hcx.ui.file_preview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.synoria.hcx.R;
import com.synoria.hcx.base.BaseActivity;
import com.synoria.hcx.http.NetBaseStatus;
import com.synoria.hcx.http.contract.NullContract;
import com.synoria.hcx.http.presenter.NullPresenter;
import com.synoria.hcx.utils.AppUtils;

//文件预览
public class FilePreviewActivity extends BaseActivity<NullContract.View, NullPresenter> implements NullContract.View {

    private WebView webFilePreview;
    /**
     * Relative path from the "file_path" extra, appended to the fixed host to build the document
     * URL.
     */
    private String file_paht;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_file_preview, null);
    }

    @Override
    protected void getNewsData() {

    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        webFilePreview = findViewById(R.id.web_file_preview);
        Intent intent=getIntent();
        if (intent != null) {
            file_paht=intent.getStringExtra("file_path");
        }

        WebSettings settings = webFilePreview.getSettings();
        settings.setJavaScriptEnabled(true);      //设置未true
        // The viewer page comes from the app's assets, which load without file access; its script
        // and the pages it links to get no access to local files.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setUseWideViewPort(true); //设置webview推荐使用的窗口
        settings.setLoadWithOverviewMode(true); //设置webview加载的页面的模式


        webFilePreview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every followed link inside this
                // WebView instead of handing it to an external browser.
                view.loadUrl(url);
                return true;
            }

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
        // equals is case-sensitive and expects the leading dot, so a path ending in ".PDF" takes
        // the Office branch.
        String s = AppUtils.getUrlFileSuffixType(file_paht);
        if (s.equals(".pdf")) {
            // The whole URL is encoded because it sits inside the viewer's query; for "docs/a
            // b.pdf" the file parameter becomes
            // https%3A%2F%2Fwww.files.example%2Fdocs%2Fa%20b.pdf.
            webFilePreview.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file="
                    + Uri.encode("https://www.files.example/"
                    + file_paht));

        } else {
            webFilePreview.loadUrl("https://view.officeapps.live.com/op/view.aspx?src="
                    + Uri.encode("https://www.files.example/" + file_paht));

        }

    }


    @Override
    public void onFail(NetBaseStatus status) {

    }

}
