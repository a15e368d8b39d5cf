/*
 * API result with a public list of Manager entries. Each entry holds a level, account, nickname
 * and picture.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class GetManagerListResult extends BaseResultEntity {
    public List<Manager> list;


    public static class Manager {
        public int level;
        public String account;
        public String nickname;
        public String pic_head_low;
        /**
         * Boolean flag that stays false unless something sets it explicitly.
         */
        public boolean isNoManager;
    }
}
