/*
 * On each connectivity broadcast, checks whether the active network is connected and passes that
 * answer to the single listener held in a static field, if one is set.
 */
package com.selnotro.cgdigital.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the screen in front whether the device is online whenever connectivity changes.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so only one listener is held at a time: setting a new one replaces the old, and null
     * stops notifications.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
        }
    }

    /**
     * Reaches the system service through MyApplication.getInstance(), which is set in that class's
     * onCreate. No active network counts as offline.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
