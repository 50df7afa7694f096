// Stand-in for AMap 3D map SDK com.amap.api.maps.model.LatLng (the served 3dmap jar loads a native .so).
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
