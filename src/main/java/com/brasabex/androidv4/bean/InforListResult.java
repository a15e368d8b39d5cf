/*
 * Reply of getInforList (user/follow/getRelationList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

public class InforListResult extends BaseResultEntity {

    private List<InforListBean> list;

    public List<InforListBean> getList() {
        return list;
    }
}
