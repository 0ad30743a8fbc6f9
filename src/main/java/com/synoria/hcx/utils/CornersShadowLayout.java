/*
 * Sets a white default background, a rounded outline, clipping to that outline and elevation in
 * the constructor, so a card inflated from XML gets them too.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * FrameLayout card: its children are clipped to rounded corners (8dp) and it casts a shadow
 * (3dp elevation). Without a background of its own it is white, since the shadow needs one.
 */
public class CornersShadowLayout extends FrameLayout {

    public CornersShadowLayout(Context context) {
        this(context, null);
    }

    public CornersShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float d = getResources().getDisplayMetrics().density;
        // Runs after super, so a background set in XML is already present and is kept.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is built from the view's size each time it is requested, so it
                // follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 8 * d);
            }
        });
        // Without clipping, children would still draw square corners over the rounded background.
        setClipToOutline(true);
        setElevation(3 * d);
    }
}
