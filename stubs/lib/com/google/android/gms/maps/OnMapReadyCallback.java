// Stand-in for Google Maps (play-services-maps needs Google Play services, which do not run
// here): a plain class written from this app's call sites that keeps what the app gives it.
package com.google.android.gms.maps;

/**
 * Told when a map is ready to use.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
