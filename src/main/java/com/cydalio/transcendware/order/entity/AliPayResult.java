/*
 * Maps the JSON of the Alipay app payment result, exposing only the msg of its
 * alipay_trade_app_pay_response object.
 */
package com.cydalio.transcendware.order.entity;

/** 支付宝同步返回结果 */
public class AliPayResult {
    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() { return alipay_trade_app_pay_response; }

    public static class AlipayTradeAppPayResponseBean {
        private String msg;

        public String getMsg() { return msg; }
    }
}
