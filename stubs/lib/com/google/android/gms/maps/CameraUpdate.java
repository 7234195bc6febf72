// Stand-in for Google Maps (play-services-maps needs Google Play services, which do not run
// here): a plain class written from this app's call sites that keeps what the app gives it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * A camera move made by CameraUpdateFactory: a new target and, if given, a new zoom.
 */
public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
