/*
 * Read-only pair of an int type and its coefficient value, kept as a String.
 */
package com.cydalio.transcendware.entity;

public class ProductCoefficientEntity {
    private int type;
    private String coeValue;

    public int getType() { return type; }
    public String getCoeValue() { return coeValue; }
}
