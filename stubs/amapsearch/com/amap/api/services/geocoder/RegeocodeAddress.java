// Stand-in for AMap search SDK com.amap.api.services.geocoder.RegeocodeAddress.
package com.amap.api.services.geocoder;

/**
 * Only the adcode and formatted address are carried, unlike AMap's, which also gives province,
 * city and district.
 */
public class RegeocodeAddress {
    private final String mAdCode, mFormatAddress;

    RegeocodeAddress(String adCode, String formatAddress) {
        mAdCode = adCode;
        mFormatAddress = formatAddress;
    }

    public String getAdCode() {
        return mAdCode;
    }

    public String getFormatAddress() {
        return mFormatAddress;
    }
}
