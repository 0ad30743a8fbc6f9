/*
 * Shows centred short toasts through one shared static Toast, cancelling the previous toast first
 * so a new message replaces it instead of queueing behind it.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 描述：提示类
 */
public final class Tip {

    /**
     * Null until the first showTip call; every later call replaces it.
     */
    private static Toast tip;

    public static void init(Context context, String msg) {
        tip = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        tip.setGravity(Gravity.CENTER, 0, 40);
    }

    public static void showTip(Context context, String msg) {
        if (tip == null) {
            init(context, msg);
        } else {
            tip.cancel();
            tip = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            tip.setGravity(Gravity.CENTER, 0, 40);
            tip.setDuration(Toast.LENGTH_SHORT);
        }
        tip.show();
    }

}
