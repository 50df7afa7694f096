package com.cydalio.transcendware.order.entity;

/** 账期订单创建结果，调用方只作类型使用 */
public class CreatOrderSuccEntity {
}
