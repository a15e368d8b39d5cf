/*
 * Wraps a list of AppointmentBeanResult behind a getter and setter; the getter returns the stored
 * list itself, null until set.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class MyAppointmentListResult extends BaseResultEntity {


    private List<AppointmentBeanResult> list;

    public List<AppointmentBeanResult> getList() {
        return list;
    }

    public void setList(List<AppointmentBeanResult> list) {
        this.list = list;
    }


}
