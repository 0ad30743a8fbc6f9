package com.synoria.hcx.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * WebChromeClient for the chat page: lets the page pick files (the chooser's result comes back
 * through onActivityResult), grants the camera/microphone the activity holds to the page's own
 * origin alone, and shows load progress and the page title when a bar and a title view are given
 * (either may be null).
 */
public class PaxWebChromeClient extends WebChromeClient {

    public static final int FILE_CHOOSER_REQUEST = 10086;

    private final Activity activity;
    private final ProgressBar progressBar;
    private final TextView titleView;
    private final Uri page;
    private ValueCallback<Uri[]> filePathCallback;

    public PaxWebChromeClient(Activity activity, ProgressBar progressBar, TextView titleView, String pageUrl) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.page = Uri.parse(pageUrl);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        try {
            activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
        } catch (ActivityNotFoundException e) {
            filePathCallback = null;
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST || filePathCallback == null) {
            return;
        }
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Another page or a frame from elsewhere is refused.
        Uri origin = request.getOrigin();
        if (origin != null && TextUtils.equals(page.getScheme(), origin.getScheme())
                && TextUtils.equals(page.getHost(), origin.getHost()) && page.getPort() == origin.getPort()) {
            request.grant(request.getResources());
        } else {
            request.deny();
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        super.onReceivedTitle(view, title);
    }
}
