/*
 * Reply of liveAreaList (address/areaList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

/**
 * Holds the area list reply: each LiveAreaBean pairs a display name with a numeric id, both
 * read-only; getList yields null if the reply has no list.
 */
public class LiveAreaListResult extends BaseResultEntity {

    private List<LiveAreaBean> list;

    public List<LiveAreaBean> getList() {
        return list;
    }

    public static class LiveAreaBean {

        private String name;
        /**
         * Reads 0 when the reply omits id.
         */
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
