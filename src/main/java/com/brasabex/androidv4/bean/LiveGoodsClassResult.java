/*
 * Reply of getShopGoodsClass (goods/goodsClass), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

/**
 * Holds the goods category list; each ClassBean carries a category id, a name and a class_type
 * code, all read-only once Gson fills them.
 */
public class LiveGoodsClassResult extends BaseResultEntity {

    private List<ClassBean> list;

    public List<ClassBean> getList() {
        return list;
    }

    public static class ClassBean {

        /**
         * An absent class_type or gc_id reads as 0, the int default, so 0 cannot be told apart
         * from a missing value.
         */
        private int class_type;
        private String gc_name;
        private int gc_id;

        public int getClass_type() {
            return class_type;
        }

        public String getGc_name() {
            return gc_name;
        }

        public int getGc_id() {
            return gc_id;
        }
    }
}
