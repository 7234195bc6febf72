// Stand-in for Google Maps (play-services-maps needs Google Play services, which do not run
// here): a plain class written from this app's call sites that keeps what the app gives it.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain grey area in place of a map view.
 */
public class MapView extends FrameLayout {

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE0E0E0);
    }
}
