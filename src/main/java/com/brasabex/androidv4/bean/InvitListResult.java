/*
 * Result entity wrapping a list of AppointmentBeanResult; the list is stored and returned as given
 * and stays null if never set.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class InvitListResult extends BaseResultEntity {

    private List<AppointmentBeanResult> list;

    public List<AppointmentBeanResult> getList() {
        return list;
    }

    public void setList(List<AppointmentBeanResult> list) {
        this.list = list;
    }

}
