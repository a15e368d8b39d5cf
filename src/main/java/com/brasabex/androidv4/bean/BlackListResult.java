/*
 * Reply of getBlackList (user/black/blackList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

/**
 * list is null if the reply has no list key, so callers should check before use.
 */
public class BlackListResult extends BaseResultEntity {

    private List<BlackItem> list;

    public List<BlackItem> getList() {
        return list;
    }

    /**
     * One blocked user, shown with avatar, level, nickname and account.
     */
    public static class BlackItem {

        private String pic_head_low;
        private int level;
        private String nickname;
        private String account;

        public String getPic_head_low() {
            return pic_head_low;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAccount() {
            return account;
        }
    }
}
