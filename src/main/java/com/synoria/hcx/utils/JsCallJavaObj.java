/*
 * Declares the one callback through which a WebView page hands the tapped image's address to
 * native code.
 */
package com.synoria.hcx.utils;

/**
 * Bridge a WebView page calls as window.jsCallJavaObj.showBigImg(src) when an image is tapped.
 * Implementations must mark the method @JavascriptInterface; it runs on the WebView's thread.
 */
public interface JsCallJavaObj {
    void showBigImg(String imgUrl);
}
