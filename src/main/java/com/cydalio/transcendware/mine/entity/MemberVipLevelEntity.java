/*
 * Read-only member level snapshot: a level name and growth value, a second such pair under the
 * new* fields, and a product discount held as a double.
 */
package com.cydalio.transcendware.mine.entity;

public class MemberVipLevelEntity {
    private String levelName;
    private int growthValue;
    private int newGrowthValue;
    private String newLevelName;
    private double productDiscount;

    public String getLevelName() { return levelName; }
    public int getGrowthValue() { return growthValue; }
    public int getNewGrowthValue() { return newGrowthValue; }
    public String getNewLevelName() { return newLevelName; }
    public double getProductDiscount() { return productDiscount; }
}
