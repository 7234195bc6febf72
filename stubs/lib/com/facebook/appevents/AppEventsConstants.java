// Stand-in for Facebook's core SDK: the real one needs its SDK initialised with an app id and then
// talks to Facebook's servers, which this host can't reach. Written from this app's call sites.
package com.facebook.appevents;

/**
 * The event and parameter names the app logs.
 */
public class AppEventsConstants {

    public static final String EVENT_NAME_VIEWED_CONTENT = "fb_mobile_content_view";
    public static final String EVENT_NAME_ADDED_TO_CART = "fb_mobile_add_to_cart";
    public static final String EVENT_PARAM_CURRENCY = "fb_currency";
    public static final String EVENT_PARAM_CONTENT_TYPE = "fb_content_type";
    public static final String EVENT_PARAM_CONTENT_ID = "fb_content_id";
    public static final String EVENT_PARAM_CONTENT = "fb_content";
}
