package com.cydalio.transcendware.address.entity;

import java.io.Serializable;

/** 地图选点结果 */
public class LocationAreaBean implements Serializable {
    private String proCode;
    private String proName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;
    private String addressDetail;
    private double mLocationLat;
    private double mLocationLng;

    public String getProCode() { return proCode; }
    public void setProCode(String proCode) { this.proCode = proCode; }
    public String getProName() { return proName; }
    public void setProName(String proName) { this.proName = proName; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getAreaCode() { return areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
    public String getAreaName() { return areaName; }
    public void setAreaName(String areaName) { this.areaName = areaName; }
    public String getAddressDetail() { return addressDetail; }
    public void setAddressDetail(String addressDetail) { this.addressDetail = addressDetail; }
    public double getmLocationLat() { return mLocationLat; }
    public void setmLocationLat(double mLocationLat) { this.mLocationLat = mLocationLat; }
    public double getmLocationLng() { return mLocationLng; }
    public void setmLocationLng(double mLocationLng) { this.mLocationLng = mLocationLng; }
}
