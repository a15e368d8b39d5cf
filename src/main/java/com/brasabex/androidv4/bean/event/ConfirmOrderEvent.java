package com.brasabex.androidv4.bean.event;

/**
 * 确认订单
 * */
public class ConfirmOrderEvent {
}
