/*
 * Carries one delivery value, exposed read-only through a single getter.
 */
package com.cydalio.transcendware.supplier.entity;

public class DeliveryTypeEntity {
    private String deliveValue;

    public String getDeliveValue() { return deliveValue; }
}
