/*
 * Refund summary with a list of per-step refund records, each with status, reason, time, voucher
 * and amount. Both levels convert amounts only in their getters. It is Serializable so it can
 * travel in extras.
 */
package com.cydalio.transcendware.order.entity;

import com.cydalio.transcendware.utils.datautil.DoubleTrans;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** 退款信息，金额以分存储，getter 换算为元 */
public class OrderRefundEntity implements Serializable {
    private int refundId;
    private String reason;
    private double refundPrice;
    private Date createTime;
    private List<RefundRecords> refundRecords;

    public int getRefundId() { return refundId; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    /**
     * Divides by 100 before rounding, so a stored 1999 returns 19.99; the rounding itself is
     * whatever DoubleTrans.fromatDoubleTwo applies.
     */
    public double getRefundPrice() { return DoubleTrans.fromatDoubleTwo(refundPrice / 100); }
    public Date getCreateTime() { return createTime; }
    public List<RefundRecords> getRefundRecords() { return refundRecords; }

    public static class RefundRecords implements Serializable {
        private int status;
        private String reason;
        private Date createTime;
        private String voucher;
        private double refundPrice;

        public int getStatus() { return status; }
        public String getReason() { return reason; }
        public Date getCreateTime() { return createTime; }
        public String getVoucher() { return voucher; }
        /**
         * Same divide-by-100 conversion as the outer refund price, applied to each record's own
         * amount.
         */
        public double getRefundPrice() { return DoubleTrans.fromatDoubleTwo(refundPrice / 100); }
    }
}
