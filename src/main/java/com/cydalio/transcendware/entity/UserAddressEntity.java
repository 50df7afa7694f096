/*
 * Serializable delivery address with a contact name, a mobile number, a province, city and county
 * each stored as an id and name pair, a detail line and a default flag. Area ids are kept as
 * Strings. Server fields have getters only, while the three UI flags also have setters, so screens
 * can change those flags on the same object.
 */
package com.cydalio.transcendware.entity;

import java.io.Serializable;

public class UserAddressEntity implements Serializable {
    private int id;
    private String name;
    private String mobile;
    private String provinceAreaId;
    private String provinceAreaName;
    private String cityAreaId;
    private String cityAreaName;
    private String countyAreaId;
    private String countyAreaName;
    private String detailAddress;
    private boolean defaultStatus;
    // 界面状态，不来自服务端
    private boolean select;
    /**
     * Both this flag and the next start false and change only through their setters.
     */
    private boolean manageAddress;
    private boolean addressDataSetting;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getMobile() { return mobile; }
    public String getProvinceAreaId() { return provinceAreaId; }
    public String getProvinceAreaName() { return provinceAreaName; }
    public String getCityAreaId() { return cityAreaId; }
    public String getCityAreaName() { return cityAreaName; }
    public String getCountyAreaId() { return countyAreaId; }
    public String getCountyAreaName() { return countyAreaName; }
    public String getDetailAddress() { return detailAddress; }
    /**
     * Both getters read the same defaultStatus field, so either name returns the same value.
     */
    public boolean getDefaultStatus() { return defaultStatus; }
    public boolean isDefaultStatus() { return defaultStatus; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public boolean isManageAddress() { return manageAddress; }
    public void setManageAddress(boolean manageAddress) { this.manageAddress = manageAddress; }
    public boolean isAddressDataSetting() { return addressDataSetting; }
    public void setAddressDataSetting(boolean addressDataSetting) { this.addressDataSetting = addressDataSetting; }
}
