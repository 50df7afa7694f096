package com.cydalio.transcendware.index.entity;

/** 首页商品项，调用方只作类型使用 */
public class IndexProductEntity {
}
