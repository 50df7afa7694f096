package com.cydalio.transcendware.address.entity;

/** 按城市查询所属省份的结果，调用方只作类型使用 */
public class QueryProEntity {
}
