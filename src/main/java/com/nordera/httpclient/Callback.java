package com.nordera.httpclient;

/**
 * What a request reports. Every call arrives on the main thread.
 */
public interface Callback {

    /** A 2xx reply, with its code and body. */
    void onSuccess(HTTPResponse response);

    /** Any other status. */
    void onFailed(int responseCode);

    /** No connection was made; the message says why. */
    void onConnectionNotEstablished(String message);
}
