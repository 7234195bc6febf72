package com.selnotro.cgdigital.app;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * The app's Application: gives screens access to the connectivity receiver's listener.
 */
public class MyApplication extends Application {

    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // receivers declared in the manifest no longer hear connectivity changes, so register at run time
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
}
