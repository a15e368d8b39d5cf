/*
 * Reply of getRecommendAnchor (user/info/getRecommendAnchorList), getQueryUserList (user/info/queryUserList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

public class LiveSeekResult extends BaseResultEntity {

    private List<InforListBean> list;

    public List<InforListBean> getList() {
        return list;
    }
}
