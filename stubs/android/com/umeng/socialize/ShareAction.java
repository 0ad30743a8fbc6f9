// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: sends the link to the platform's app if installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] platforms = SHARE_MEDIA.values();
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        platforms = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shares to the first listed platform whose app is installed; with none, the first one fails as not installed. */
    public void open() {
        if (platforms.length == 0) return;
        SHARE_MEDIA platform = platforms[0];
        for (SHARE_MEDIA p : platforms) {
            if (isInstalled(p)) {
                platform = p;
                break;
            }
        }
        if (listener != null) listener.onStart(platform);
        if (!isInstalled(platform)) {
            if (listener != null) listener.onError(platform, new Throwable("没有安装" + platform.appName + "客户端"));
            return;
        }
        // No share board appears and the thumbnail is dropped; Umeng's open() shows a board of the
        // listed platforms and sends the thumb too.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.packageName)
                .putExtra(Intent.EXTRA_SUBJECT, web == null ? "" : web.title)
                .putExtra(Intent.EXTRA_TEXT, web == null ? "" : web.title + "\n" + web.description + "\n" + web.url);
        try {
            activity.startActivity(send);
            // Success here only means the app started; Umeng reports it after the user returns.
            if (listener != null) listener.onResult(platform);
        } catch (RuntimeException e) {
            if (listener != null) listener.onError(platform, e);
        }
    }

    private boolean isInstalled(SHARE_MEDIA p) {
        try {
            activity.getPackageManager().getPackageInfo(p.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
