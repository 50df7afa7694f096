/*
 * One page of orders for invoicing plus a total count. Each record carries the order number,
 * payment price and invoice status. It also holds item and file lists typed with OrderDataEntity's
 * nested classes, and a check flag set by the client.
 */
package com.cydalio.transcendware.mine.entity;

import com.cydalio.transcendware.order.entity.OrderDataEntity;
import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.io.Serializable;
import java.util.List;

public class OrderInvoiceEntity {
    private List<Records> records;
    private int total;

    public List<Records> getRecords() { return records; }
    public int getTotal() { return total; }

    /**
     * Only Records is Serializable; Java serialization of a record also needs the elements of its
     * two OrderDataEntity lists to be serializable.
     */
    public static class Records implements Serializable {
        private int id;
        private String orderNo;
        private double paymentPrice;
        private int invoiceStatus;
        private List<OrderDataEntity.ProductList> tradeOrderItemList;
        private List<OrderDataEntity.ProductFiles> productFiles;
        // 界面选中状态
        private boolean check;

        public int getId() { return id; }
        public String getOrderNo() { return orderNo; }
        /** 以分存储，返回元 */
        public double getPaymentPrice() { return DoubleTrans.fromatDoubleTwo(paymentPrice / 100); }
        public int getInvoiceStatus() { return invoiceStatus; }
        public List<OrderDataEntity.ProductList> getTradeOrderItemList() { return tradeOrderItemList; }
        public List<OrderDataEntity.ProductFiles> getProductFiles() { return productFiles; }
        public boolean isCheck() { return check; }
        /**
         * check is the only field with a setter and starts false; the fields from the server stay
         * read-only.
         */
        public void setCheck(boolean check) { this.check = check; }
    }
}
