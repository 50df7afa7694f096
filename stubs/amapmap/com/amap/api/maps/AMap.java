// Stand-in for AMap 3D map SDK com.amap.api.maps.AMap: keeps the camera and the markers; a tap on the
// MapView reports the LatLng under the finger to the OnMapClickListener. No tiles, POIs or device location.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private LatLng mTarget = new LatLng(39.90923, 116.397428);
    private float mZoom = 10;
    private final List<Marker> mMarkers = new ArrayList<>();
    private OnMapClickListener mMapClickListener;

    AMap() {
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) mTarget = update.target;
        mZoom = Math.max(3, Math.min(20, update.zoom));
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /** Needs the device's location, which the stand-in has not got: no OnMyLocationChangeListener call follows. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    /** The stand-in map shows no POIs to tap. */
    public void setOnPOIClickListener(OnPOIClickListener listener) {
    }

    public void clear() {
        mMarkers.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    /** A tap dx, dy pixels from the map centre (Web Mercator scale at the camera's zoom). */
    void tap(float dx, float dy, float density) {
        if (mMapClickListener == null) return;
        double metresPerPx = 156543.03 * Math.cos(Math.toRadians(mTarget.latitude)) / Math.pow(2, mZoom) / density;
        double lat = mTarget.latitude - dy * metresPerPx / 111320;
        double lng = mTarget.longitude + dx * metresPerPx / (111320 * Math.cos(Math.toRadians(mTarget.latitude)));
        mMapClickListener.onMapClick(new LatLng(lat, lng));
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }
}
