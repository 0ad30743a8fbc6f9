/*
 * Replaces any non-exact height spec with a very large AT_MOST bound, so the WebView measures its
 * full content height; the width spec passes through untouched.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for use inside scrolling parents: unless given an exact height it grows to its whole
 * content, so the parent does the scrolling. An exact height (e.g. a collapsed 80dp) is kept.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Integer.MAX_VALUE >> 2 fits in the 30 bits a MeasureSpec leaves for the size, its
            // top two bits holding the mode.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
