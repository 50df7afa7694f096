/*
 * One page of invoice records plus a total count; each record has an id, company name, price, a
 * string creation time and an int invoice status.
 */
package com.cydalio.transcendware.mine.entity;

import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.util.List;

public class InvoiceRecordsListEntity {
    private List<Records> records;
    private int total;

    public List<Records> getRecords() { return records; }
    public int getTotal() { return total; }

    public static class Records {
        private int id;
        private String companyName;
        private double invoicePrice;
        private String createTime;
        private int invoiceStatus;

        public int getId() { return id; }
        public String getCompanyName() { return companyName; }
        /** 以分存储，返回元 */
        public double getInvoicePrice() { return DoubleTrans.fromatDoubleTwo(invoicePrice / 100); }
        public String getCreateTime() { return createTime; }
        public int getInvoiceStatus() { return invoiceStatus; }
    }
}
