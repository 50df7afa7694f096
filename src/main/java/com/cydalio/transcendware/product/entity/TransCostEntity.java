/*
 * Read-only freight row: an amount band from startFigure to endFigure, the freight as a string,
 * and an integer productMaterialType.
 */
package com.cydalio.transcendware.product.entity;

/** 运费区间（元），与下单金额按元比较 */
public class TransCostEntity {
    private int productMaterialType;
    private double startFigure;
    private double endFigure;
    private String freight;

    public int getProductMaterialType() { return productMaterialType; }
    public double getStartFigure() { return startFigure; }
    public double getEndFigure() { return endFigure; }
    public String getFreight() { return freight; }
}
