// Stand-in for AMap search SDK com.amap.api.services.geocoder.GeocodeQuery.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName, city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
