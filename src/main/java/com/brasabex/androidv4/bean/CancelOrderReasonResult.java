/*
 * Holds a public list of ReasonBean entries, each an int reasonId paired with a name.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * 订单取消理由
 */
public class CancelOrderReasonResult extends BaseResultEntity {

    public List<ReasonBean> list;

    public static class ReasonBean {
        public int reasonId;
        public String name;
    }
}
