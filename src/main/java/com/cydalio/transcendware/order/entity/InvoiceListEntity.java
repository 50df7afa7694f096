/*
 * Invoice title record read from responses, with company, tax, bank and payee details plus two
 * screen flags that lists set. The server fields have getters only. It is Serializable, so it can
 * be put into Intent or Bundle extras.
 */
package com.cydalio.transcendware.order.entity;

import java.io.Serializable;

/** 发票抬头 */
public class InvoiceListEntity implements Serializable {
    private int id;
    private String companyName;
    private String taxpayerId;
    private String registrationAddress;
    private String registeredPhone;
    private String bankName;
    private String bankAccount;
    private String payeeName;
    /**
     * Held as a long, so a leading zero in the number is lost, and a value that is not a number
     * cannot be read into this field.
     */
    private long payeePhoneNumber;
    private String payeeEmail;
    private int defaultInvoice;
    private String invoiceType;
    private String procurementNature;
    private String orderNo;
    // 界面状态
    private boolean selected;
    private boolean showMoreInfo;

    public int getId() { return id; }
    public String getCompanyName() { return companyName; }
    public String getTaxpayerId() { return taxpayerId; }
    public String getRegistrationAddress() { return registrationAddress; }
    public String getRegisteredPhone() { return registeredPhone; }
    public String getBankName() { return bankName; }
    public String getBankAccount() { return bankAccount; }
    public String getPayeeName() { return payeeName; }
    public long getPayeePhoneNumber() { return payeePhoneNumber; }
    public String getPayeeEmail() { return payeeEmail; }
    public int getDefaultInvoice() { return defaultInvoice; }
    public String getInvoiceType() { return invoiceType; }
    public String getProcurementNature() { return procurementNature; }
    public String getOrderNo() { return orderNo; }
    /**
     * selected and showMoreInfo start false for each parsed record unless the response has fields
     * with the same names; only the screen changes them afterwards.
     */
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isShowMoreInfo() { return showMoreInfo; }
    public void setShowMoreInfo(boolean showMoreInfo) { this.showMoreInfo = showMoreInfo; }
}
