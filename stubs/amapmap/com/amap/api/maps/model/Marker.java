// Stand-in for AMap 3D map SDK com.amap.api.maps.model.Marker.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions mOptions;
    private boolean mInfoWindowShown;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }

    public void showInfoWindow() {
        mInfoWindowShown = mOptions.visible;
    }
}
