package com.brasabex.androidv4.bean.event;

/**
 * 新增收货地址
 */
public class AddConsigneeEvent {



}
