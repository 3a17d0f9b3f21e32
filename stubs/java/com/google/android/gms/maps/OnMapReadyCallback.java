// Stand-in for the Google Maps API (no usable play-services-maps here): just the callback the app's ReachUsFragment implements.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
