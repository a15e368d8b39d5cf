/*
 * Result type carrying a list of InforResult.AlbumBean entries; getList returns the stored list
 * itself, which stays null until setList is called.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class SaveUserDataResult extends BaseResultEntity {

    private List<InforResult.AlbumBean> list;

    public List<InforResult.AlbumBean> getList() {
        return list;
    }

    public void setList(List<InforResult.AlbumBean> list) {
        this.list = list;
    }


}
