// Stand-in for AMap search SDK com.amap.api.services.geocoder.GeocodeSearch: answers from a table of
// district centres instead of AMap's servers, on the main thread like the real callbacks.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;

public class GeocodeSearch {
    /** A point farther than this from every district centre in the table has no address. */
    private static final double MAX_KM = 50;
    /** Result code when no district in the table matches. */
    private static final int NO_RESULT = 1901;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Districts.District d = Districts.nearest(query.point.getLatitude(), query.point.getLongitude(), MAX_KM);
        RegeocodeResult result = new RegeocodeResult(d == null ? null : new RegeocodeAddress(d.adCode,
                d.describe(query.point.getLatitude(), query.point.getLongitude())));
        int code = d == null ? NO_RESULT : AMapException.CODE_AMAP_SUCCESS;
        mHandler.post(() -> {
            if (mListener != null) mListener.onRegeocodeSearched(result, code);
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        Districts.District d = Districts.find(query.locationName, query.city);
        GeocodeResult result = new GeocodeResult(d == null ? Collections.<GeocodeAddress>emptyList()
                : Collections.singletonList(new GeocodeAddress(new LatLonPoint(d.lat, d.lng))));
        int code = d == null ? NO_RESULT : AMapException.CODE_AMAP_SUCCESS;
        mHandler.post(() -> {
            if (mListener != null) mListener.onGeocodeSearched(result, code);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
