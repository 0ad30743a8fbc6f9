/*
 * Reads the active network through ConnectivityManager; a null context, a missing service or no
 * connected active network all give -1.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device.
 */
public class NetworkUtile {

    /**
     * The ConnectivityManager type of the active network (e.g. TYPE_WIFI), or -1 when offline.
     */
    public static int getConnectedType(Context context) {
        if (context == null) {
            return -1;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is still connecting reports isConnected false and so counts as
        // offline.
        if (info != null && info.isConnected()) {
            return info.getType();
        }
        return -1;
    }
}
