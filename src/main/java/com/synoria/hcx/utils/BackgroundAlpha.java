/*
 * Writes the window alpha and switches FLAG_DIM_BEHIND on below 1 and off at 1. The attributes are
 * set back last, so the fade and the dim flag take effect together.
 */
package com.synoria.hcx.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Dims the activity behind a popup: alpha below 1 darkens the window, 1 restores it.
 */
public class BackgroundAlpha {

    public static void setBackGround(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha < 1f) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }
}
