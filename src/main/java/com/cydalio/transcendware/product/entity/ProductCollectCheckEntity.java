package com.cydalio.transcendware.product.entity;

/** 收藏查询结果，列表非空即已收藏 */
public class ProductCollectCheckEntity {
}
