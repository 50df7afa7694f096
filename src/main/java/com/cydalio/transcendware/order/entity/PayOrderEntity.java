/*
 * Payment order result whose single string is handed on by the caller; WxPayEntity holds the
 * WeChat payment fields.
 */
package com.cydalio.transcendware.order.entity;

/** 支付下单结果，displayContent 为支付宝订单串或微信支付参数 JSON */
public class PayOrderEntity {
    private String displayContent;

    public String getDisplayContent() { return displayContent; }

    /**
     * Nothing in this class fills it from displayContent; its fields have only getters, so a JSON
     * parser sets them.
     */
    public static class WxPayEntity {
        private String appid;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() { return appid; }
        public String getPartnerId() { return partnerId; }
        public String getPrepayId() { return prepayId; }
        public String getPackageValue() { return packageValue; }
        public String getNoncestr() { return noncestr; }
        public String getTimestamp() { return timestamp; }
        public String getSign() { return sign; }
    }
}
