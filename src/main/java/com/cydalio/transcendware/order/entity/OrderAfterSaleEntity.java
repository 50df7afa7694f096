/*
 * Holds one after-sale record linked to an order as a plain serializable bean. Each private field
 * has one getter and one setter. There is no validation or other logic, so every value is stored
 * and returned exactly as given.
 */
package com.cydalio.transcendware.order.entity;

import java.io.Serializable;
import java.util.List;

public class OrderAfterSaleEntity implements Serializable {
    /**
     * The int fields, id and orderId among them, start at 0 until set, so a zero can mean never
     * assigned rather than a real key.
     */
    private int id;
    private int orderId;
    /**
     * Texts and image references are plain strings. Nothing here checks them for null, length or
     * format.
     */
    private String afterSalesContent;
    private String afterSalesImg;
    /**
     * The status is a bare int. Any value, negatives included, is accepted, and this class gives
     * no meaning to any number.
     */
    private int afterSalesStatus;
    private String afterSalesPeople;
    /**
     * Times are kept as strings and never parsed here, so sorting or comparing them depends on the
     * format callers write.
     */
    private String submitTime;
    private String afterSalesResponse;
    private String afterSalesResponseImg;
    private String responseTime;
    private String createTime;
    /**
     * This is the only collection field, and it stays null until a list is set.
     */
    private List<String> imgArr;
    /**
     * A second group of fields, saleContent, saleState, saleImgs and saleTime, is stored
     * separately from the afterSales fields. No method copies or syncs values between the two
     * groups.
     */
    private String saleContent;
    private int saleState;
    private String saleImgs;
    private String saleTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getAfterSalesContent() {
        return afterSalesContent;
    }

    public void setAfterSalesContent(String afterSalesContent) {
        this.afterSalesContent = afterSalesContent;
    }

    public String getAfterSalesImg() {
        return afterSalesImg;
    }

    public void setAfterSalesImg(String afterSalesImg) {
        this.afterSalesImg = afterSalesImg;
    }

    public int getAfterSalesStatus() {
        return afterSalesStatus;
    }

    public void setAfterSalesStatus(int afterSalesStatus) {
        this.afterSalesStatus = afterSalesStatus;
    }

    public String getAfterSalesPeople() {
        return afterSalesPeople;
    }

    public void setAfterSalesPeople(String afterSalesPeople) {
        this.afterSalesPeople = afterSalesPeople;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getAfterSalesResponse() {
        return afterSalesResponse;
    }

    public void setAfterSalesResponse(String afterSalesResponse) {
        this.afterSalesResponse = afterSalesResponse;
    }

    public String getAfterSalesResponseImg() {
        return afterSalesResponseImg;
    }

    public void setAfterSalesResponseImg(String afterSalesResponseImg) {
        this.afterSalesResponseImg = afterSalesResponseImg;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this object.
     */
    public List<String> getImgArr() {
        return imgArr;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list are seen
     * here too.
     */
    public void setImgArr(List<String> imgArr) {
        this.imgArr = imgArr;
    }

    public String getSaleContent() {
        return saleContent;
    }

    public void setSaleContent(String saleContent) {
        this.saleContent = saleContent;
    }

    public int getSaleState() {
        return saleState;
    }

    public void setSaleState(int saleState) {
        this.saleState = saleState;
    }

    public String getSaleImgs() {
        return saleImgs;
    }

    public void setSaleImgs(String saleImgs) {
        this.saleImgs = saleImgs;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }
}
