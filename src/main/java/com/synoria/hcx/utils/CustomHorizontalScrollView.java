/*
 * A HorizontalScrollView that only switches off over-scroll; both constructors end in the
 * two-argument one, so views inflated from XML get it too.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView used in pairs that mirror each other's scroll through
 * setOnScrollChangeListener/scrollTo; it shows no over-scroll glow at its ends.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    public CustomHorizontalScrollView(Context context) {
        this(context, null);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
