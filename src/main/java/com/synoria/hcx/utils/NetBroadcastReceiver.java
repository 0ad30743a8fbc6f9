/*
 * The owner must register it for ConnectivityManager.CONNECTIVITY_ACTION; onReceive ignores other
 * actions and anything arriving before setStatusMonitor, and asks NetworkUtile for the active
 * network's type rather than reading the intent's extras.
 */
package com.synoria.hcx.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Tells its monitor whether a network is connected each time connectivity changes.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    private NetStatusMonitor netStatusMonitor;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && netStatusMonitor != null) {
            // Any type other than -1, Wi-Fi or mobile alike, counts as connected.
            netStatusMonitor.onNetChange(NetworkUtile.getConnectedType(context) != -1);
        }
    }

    public void setStatusMonitor(NetStatusMonitor netStatusMonitor) {
        this.netStatusMonitor = netStatusMonitor;
    }

    public interface NetStatusMonitor {
        void onNetChange(boolean isConnected);
    }
}
