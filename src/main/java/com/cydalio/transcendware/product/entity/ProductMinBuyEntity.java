/*
 * Read-only pair of an id and its minimum buy quantity.
 */
package com.cydalio.transcendware.product.entity;

public class ProductMinBuyEntity {
    private int id;
    private int minQuantity;

    public int getId() { return id; }
    public int getMinQuantity() { return minQuantity; }
}
