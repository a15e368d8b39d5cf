/*
 * Same shape as SaveUserDataResult: one list of InforResult.AlbumBean entries behind a getter and
 * setter, null until set.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class UpdataUserDataResult extends BaseResultEntity {

    private List<InforResult.AlbumBean> list;

    public List<InforResult.AlbumBean> getList() {
        return list;
    }

    public void setList(List<InforResult.AlbumBean> list) {
        this.list = list;
    }
}
