/*
 * Both constructors end in the two-argument one, so every instance gets center-crop scaling.
 */
package com.synoria.hcx.pageutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One page of the header carousel (HeadViewPagerAdapter): an image filling its page.
 */
public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super has read the XML attributes, so it overrides any scaleType set in a
        // layout.
        setScaleType(ScaleType.CENTER_CROP);
    }
}
