package com.torvavia.soundcollection.model.bean;

/**
 * 预约订单分页
 */
public class OrderPageData extends PageResult<OrderData> {
}
