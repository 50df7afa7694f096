/*
 * Holds one page URL string, readable only through its getter.
 */
package com.cydalio.transcendware.order_period.entity;

/** 电子合同签署页 */
public class ContractEntity {
    private String pageUrl;

    public String getPageUrl() { return pageUrl; }
}
