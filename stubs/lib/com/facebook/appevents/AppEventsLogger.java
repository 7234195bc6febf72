// Stand-in for Facebook's core SDK: the real one needs its SDK initialised with an app id and then
// talks to Facebook's servers, which this host can't reach. Written from this app's call sites.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

/**
 * An app-events logger that sends nothing.
 */
public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
    }
}
