package com.nordera.httpclient;

import android.os.Handler;
import android.os.Looper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * Sends requests off the main thread and hands their outcome to a Callback on the main thread.
 */
public final class HTTPClient {

    private HTTPClient() {
    }

    /** Posts body with these headers to url; the outcome arrives on callback. */
    public static void post(String url, Map<String, String> headers, String body, Callback callback) {
        final URL urlObj;
        try {
            urlObj = new URL(url);
        } catch (final MalformedURLException e) {
            if (callback != null) {
                getMainThreadHandler().post(() -> callback.onConnectionNotEstablished(e.getMessage()));
            }
            return;
        }
        new Thread(new PostTask(urlObj, headers, body, callback), "HTTPClient").start();
    }

    static Handler getMainThreadHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
