package com.cydalio.transcendware.product.entity;

import com.cydalio.transcendware.utils.datautil.DoubleTrans;

/** 运费区间，金额以分存储，getter 换算为元 */
public class TransCostEntity {
    private int productMaterialType;
    private double startFigure;
    private double endFigure;
    private String freight;

    public int getProductMaterialType() { return productMaterialType; }
    public double getStartFigure() { return DoubleTrans.fromatDoubleTwo(startFigure / 100); }
    public double getEndFigure() { return DoubleTrans.fromatDoubleTwo(endFigure / 100); }
    public String getFreight() { return DoubleTrans.fromatDoubleTwoStr(Double.parseDouble(freight) / 100.0); }
}
