/*
 * Holds one page of inquiry orders, each with its quoted products. The price getters convert the
 * stored fen into yuan on every read. Products also carry on-screen state and a changeable
 * quantity through their setters. Only the product class implements Serializable, so only products
 * can be passed as serializable extras.
 */
package com.cydalio.transcendware.inquiry.entity;

import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** 询价单分页数据，金额以分为单位，getter 换算为元 */
public class InquiryOrderEntity {
    private List<Records> records;
    /**
     * Counts records across all pages, while records holds only the current page.
     */
    private int total;

    public List<Records> getRecords() { return records; }
    public int getTotal() { return total; }

    public static class Records {
        private String inquiryNo;
        private int quoteState;
        private double productTotalPrice;
        private String inquiryMobile;
        /**
         * These times are Dates here, while the product-level validityTime is a String.
         */
        private Date createTime;
        private Date validityTime;
        private List<InquiryProductList> inquiryProductList;

        public String getInquiryNo() { return inquiryNo; }
        public int getQuoteState() { return quoteState; }
        /**
         * Divides as a double, so 12345 fen becomes 123.45 before DoubleTrans.fromatDoubleTwo is
         * applied; nothing is cached, so each call computes the value again.
         */
        public double getProductTotalPrice() { return DoubleTrans.fromatDoubleTwo(productTotalPrice / 100); }
        public String getInquiryMobile() { return inquiryMobile; }
        public Date getCreateTime() { return createTime; }
        public Date getValidityTime() { return validityTime; }
        public List<InquiryProductList> getInquiryProductList() { return inquiryProductList; }
    }

    public static class InquiryProductList implements Serializable {
        private int id;
        private String inquiryNo;
        private int productSkuId;
        private String productName;
        private String productModel;
        private String productPhotoUrl;
        private int deliveryAttributes;
        private double marketPrice;
        private double untaxedPrice;
        private double upMarketPrice;
        private int orderNum;
        private int minQuantity;
        private int maxQuantity;
        private int isAnyEmpty;
        // 界面状态
        private String validityTime;
        private boolean select;

        public int getId() { return id; }
        public String getInquiryNo() { return inquiryNo; }
        public int getProductSkuId() { return productSkuId; }
        public String getProductName() { return productName; }
        public String getProductModel() { return productModel; }
        public String getProductPhotoUrl() { return productPhotoUrl; }
        public int getDeliveryAttributes() { return deliveryAttributes; }
        /**
         * Uses the same fen-to-yuan conversion as the record total; the raw fields have no getters
         * of their own, so callers see only yuan.
         */
        public double getMarketPrice() { return DoubleTrans.fromatDoubleTwo(marketPrice / 100); }
        public double getUntaxedPrice() { return DoubleTrans.fromatDoubleTwo(untaxedPrice / 100); }
        public double getUpMarketPrice() { return DoubleTrans.fromatDoubleTwo(upMarketPrice / 100); }
        public int getOrderNum() { return orderNum; }
        /**
         * orderNum is the only numeric field here with a setter, so a quantity changed on screen
         * is stored in this object, while minQuantity and maxQuantity stay read-only.
         */
        public void setOrderNum(int orderNum) { this.orderNum = orderNum; }
        public int getMinQuantity() { return minQuantity; }
        public int getMaxQuantity() { return maxQuantity; }
        public int getIsAnyEmpty() { return isAnyEmpty; }
        public String getValidityTime() { return validityTime; }
        public void setValidityTime(String validityTime) { this.validityTime = validityTime; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
