/*
 * Reads Resources.getSystem(), so results use the system display's metrics, not those of any one
 * activity.
 */
package com.synoria.hcx.utils;

import android.content.res.Resources;

/**
 * dp and screen sizes from the system display metrics, for code that has no Context at hand.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        // Rounds to the nearest pixel for positive values, the same rounding as AppUtils.dip2px.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
