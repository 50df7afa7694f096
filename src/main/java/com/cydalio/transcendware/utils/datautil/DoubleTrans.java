package com.cydalio.transcendware.utils.datautil;

import java.math.BigDecimal;

/**
 *
 * 处理小数点相关
 */
public class DoubleTrans {
    //判断是否存在小数点，如果存在则显示非整数，否则显示整数
    public static String doubleTrans(double amount) {
        // Whole values drop the fraction: 3.0 gives "3", 3.5 gives "3.5".
        if (Math.round(amount) - amount == 0) {
            return String.valueOf((long) amount);
        }
        return String.valueOf(amount);
    }

    /**
     * 格式化小数，保留两位
     */
    public static double fromatDoubleTwo(double value){
        // Going through the string keeps the shortest decimal, so 2.675 rounds to 2.68.
        BigDecimal bg = new BigDecimal(String.valueOf(value));
        double f = bg.setScale(2,  BigDecimal.ROUND_HALF_UP).doubleValue();
        return f;
    }

    /**
     * 格式化小数，保留两位
     */
    public static String fromatDoubleTwoStr(double value){
        // Going through the string keeps the shortest decimal, so 2.675 becomes "2.68".
        BigDecimal bg = new BigDecimal(String.valueOf(value));
        double f = bg.setScale(2,  BigDecimal.ROUND_HALF_UP).doubleValue();
        return String.format("%.2f",f);
    }

    /**
     * 格式化小数，保留两位
     */
    public static String fromatDoubleTwoStr(BigDecimal bg){
        double f = bg.setScale(2,  BigDecimal.ROUND_HALF_UP).doubleValue();
        return String.format("%.2f",f);
    }

    /**
     * 用于计算时候的处理精度，进行数量*单价
     * @param price 单价
     * @param count 数量
     */
    public static String getCountVipPrice(String price,double count){
        //需处理精度
        BigDecimal priceDecimal = new BigDecimal(price);
        BigDecimal countDecimal = new BigDecimal(String.valueOf(count));
        return fromatDoubleTwoStr(priceDecimal.multiply(countDecimal));
    }

    /**
     * 用于计算时候的处理精度
     * @param price 单价
     * @param count 数字
     */
     public static String getCountVipPriceInt(String price,int count){
         //需处理精度
         double priceDecimal = Double.parseDouble(price);
         // Multiplies in BigDecimal, then rounds to two places, e.g. "19.99" × 3 gives 59.97.
         BigDecimal priceCountDouble = new BigDecimal(String.valueOf(priceDecimal)).multiply(BigDecimal.valueOf(count));
         double priceCountDoubleTwo = priceCountDouble.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
         return fromatDoubleTwoStr(priceCountDoubleTwo);
     }

}
