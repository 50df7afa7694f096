package com.cydalio.transcendware.address.entity;

public class FillinAddressEntity {
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String detailAddress;

    public String getName() { return name; }
    public String getMobile() { return mobile; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCounty() { return county; }
    public String getProvinceCode() { return provinceCode; }
    public String getCityCode() { return cityCode; }
    public String getCountyCode() { return countyCode; }
    public String getDetailAddress() { return detailAddress; }
}
