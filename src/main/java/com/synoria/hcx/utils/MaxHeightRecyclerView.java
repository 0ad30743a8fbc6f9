/*
 * Caps the measured height by rewriting the height spec in onMeasure before the normal measuring
 * runs; the cap is read once, in the constructor.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that wraps its content but never grows past a maximum height: android:maxHeight
 * from the layout, or 60% of the screen height when none is given. Beyond it, the list scrolls.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Cap in pixels, fixed at construction; e.g. a 2000 px tall screen with no maxHeight attribute
     * gives 1200.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = a.getDimensionPixelSize(0, (int) (getResources().getDisplayMetrics().heightPixels * 0.6f));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(heightSpec);
        // An UNSPECIFIED spec, as inside a ScrollView, or any bound above the cap becomes AT_MOST
        // maxHeight, so a short list still wraps and a long one stops at the cap.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
