/*
 * Reads the bottom inset from the window's root insets once the view is attached, and otherwise
 * falls back to the real display height minus the usable height.
 */
package com.synoria.hcx.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowInsets;

/**
 * Helpers for bottom popups.
 */
public class PopUtils {

    /**
     * Height in pixels of the navigation bar the window shows at the bottom, 0 when there is none,
     * so a popup shown at Gravity.BOTTOM with this y offset sits just above it.
     */
    public static int getNavigationBarHeight(Activity activity, Window window) {
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        // getRootWindowInsets is null until the decor view is attached, e.g. when called early in
        // onCreate.
        if (insets != null) {
            return insets.getStableInsetBottom();
        }
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }
}
