/*
 * A serializable data holder for one invoice application: the company's tax and bank details,
 * payee contacts, the invoice's type, amount and review status, its PDF and signed addresses, and
 * the orders it covers. Callers fill it through setters and read it through getters, which return
 * each field unchanged except the amount, which is converted from the stored unit before it is
 * returned.
 */
package com.cydalio.transcendware.mine.entity;

import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.io.Serializable;
import java.util.List;

public class InvoiceRecordOrderEntity implements Serializable {

    /**
     * Numeric key of the invoice record; it defaults to 0 until setId is called.
     */
    private int id;
    private  String	companyName; //（纳税人名称）	String	是
    private  String	taxpayerId;//	纳税人识别号	String	是
    private  String	registrationAddress;//	注册地址	String	是
    private  String	registeredPhone;//	注册电话	String	是
    private  String	bankName;//	开户银行	String	是
    private  String	bankAccount;//	银行账号	String	是
    private  String	payeeName;//	收款人名称	String	是
    private  String	payeePhoneNumber;//	收款人联系方式	String	是
    private  String	payeeEmail;//	收款人Email	String	是
    /**
     * Kept as a bare int; no meaning for its values is defined here.
     */
    private  int	    invoiceType;//	发票类型	int	是
    /**
     * Raw amount as it was set, in hundredths of the displayed unit; only getInvoicePrice scales
     * it.
     */
    private  double invoicePrice;//	发票金额（分）	double	是
    /**
     * 审核状态
     */
    private  int	    invoiceStatus;
    /**
     * 发票电子版PDF
     */
    private  String	invoiceUrl;
    private  String	rejectedReason;//	审核失败原因	String	否
    private  String	createTime;//	申请时间	String	否
    /**
     * Holds one entry per signed file address, unlike invoiceUrl, which holds a single address.
     */
    private List<String> signInvoiceUrl; //加密地址

    public List<String> getSignInvoiceUrl() {
        return signInvoiceUrl;
    }

    public void setSignInvoiceUrl(List<String> signInvoiceUrl) {
        this.signInvoiceUrl = signInvoiceUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setTaxpayerId(String taxpayerId) {
        this.taxpayerId = taxpayerId;
    }

    public String getTaxpayerId() {
        return taxpayerId;
    }

    public void setRegistrationAddress(String registrationAddress) {
        this.registrationAddress = registrationAddress;
    }

    public String getRegistrationAddress() {
        return registrationAddress;
    }

    public void setRegisteredPhone(String registeredPhone) {
        this.registeredPhone = registeredPhone;
    }

    public String getRegisteredPhone() {
        return registeredPhone;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeePhoneNumber(String payeePhoneNumber) {
        this.payeePhoneNumber = payeePhoneNumber;
    }

    public String getPayeePhoneNumber() {
        return payeePhoneNumber;
    }

    public void setPayeeEmail(String payeeEmail) {
        this.payeeEmail = payeeEmail;
    }

    public String getPayeeEmail() {
        return payeeEmail;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    /**
     * Stores the value as given, in hundredths; passing the result of getInvoicePrice back in
     * would store a figure 100 times smaller.
     */
    public void setInvoicePrice(double invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    /**
     * Divides the stored hundredths by 100 and passes the result through
     * DoubleTrans.fromatDoubleTwo, so a stored 12345 becomes 123.45 before that call.
     */
    public double getInvoicePrice() {
        return DoubleTrans.fromatDoubleTwo(invoicePrice/100);
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    //关联订单
    private List<OrderInvoiceEntity.Records> order;


    /**
     * Returns the held list itself, so changes a caller makes to it also change this record; it is
     * null until setOrder is called.
     */
    public List<OrderInvoiceEntity.Records> getOrder() {
        return order;
    }

    public void setOrder(List<OrderInvoiceEntity.Records> order) {
        this.order = order;
    }
}
