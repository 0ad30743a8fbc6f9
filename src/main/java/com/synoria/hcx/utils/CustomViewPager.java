/*
 * Stores page root views by position and notes which position is current. onMeasure measures that
 * page with no height limit and, if it reports a height, fixes the pager at exactly that height.
 * Both setters request a layout so the new height is applied.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows the page shown: pages hand in their root view with
 * setObjectForPosition, and resetHeight(position) makes the pager take that page's full
 * content height. Until a page has handed in its view the pager measures as usual.
 */
public class CustomViewPager extends ViewPager {

    private final SparseArray<View> pageViews = new SparseArray<>();
    /**
     * Starts at 0, so page 0 decides the height until resetHeight picks another page.
     */
    private int current;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        if (view == null) {
            return;
        }
        pageViews.put(position, view);
        // A page that is not shown does not change the height, so no layout is needed for it.
        if (position == current) {
            requestLayout();
        }
    }

    /**
     * The parameter has the same name as the field; the field is the one set.
     */
    public void resetHeight(int current) {
        this.current = current;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(current);
        if (page != null) {
            // An UNSPECIFIED height lets the page report its full content height rather than a
            // height clipped to the pager's.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight();
            // A page that measures 0 leaves the parent's height spec in place.
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
