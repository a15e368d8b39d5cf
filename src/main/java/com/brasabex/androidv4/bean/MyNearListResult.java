/*
 * Wraps a list of AppointmentBeanResult; getList hands back the stored list itself, which is null
 * until setList runs.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class MyNearListResult extends BaseResultEntity {


    private List<AppointmentBeanResult> list;

    public List<AppointmentBeanResult> getList() {
        return list;
    }

    public void setList(List<AppointmentBeanResult> list) {
        this.list = list;
    }
}
