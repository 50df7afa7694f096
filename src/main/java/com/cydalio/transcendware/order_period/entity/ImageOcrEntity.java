/*
 * Holds text recognition results, with company fields and person fields in one object.
 */
package com.cydalio.transcendware.order_period.entity;

/** 营业执照、身份证识别结果 */
public class ImageOcrEntity {
    private String companyName;
    /**
     * creditCode, businessAddress, uuid and side have only getters, so code here cannot change
     * them. companyUnifiedCreditCode is a separate field with its own setter.
     */
    private String creditCode;
    private String businessAddress;
    private String uuid;
    private String companyUnifiedCreditCode;
    private String side;
    private String name;
    private String idNumber;

    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getCreditCode() { return creditCode; }
    public String getBusinessAddress() { return businessAddress; }
    public String getUuid() { return uuid; }
    public String getCompanyUnifiedCreditCode() { return companyUnifiedCreditCode; }
    public void setCompanyUnifiedCreditCode(String code) { this.companyUnifiedCreditCode = code; }
    public String getSide() { return side; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIdNumber() { return idNumber; }
    public void setIdNumber(String idNumber) { this.idNumber = idNumber; }
}
