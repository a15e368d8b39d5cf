/*
 * Reply of getLikeList (post/getLikeList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

/**
 * Holds the like list entries, each a LikeBean with profile fields and a follow state; getList
 * returns the list Gson built, or null when the reply has no list key.
 */
public class LikeListResult extends BaseResultEntity {

    private List<LikeBean> list;

    public List<LikeBean> getList() {
        return list;
    }

    /**
     * Static nested, so Gson can create it without an enclosing LikeListResult instance.
     */
    public static class LikeBean {

        private int follow_state;
        private String pic_head_low;
        private String nickname;
        private String signature;
        private String account;
        private int sex;
        /**
         * level is a String here, while InforListBean and RankItem keep level as int; code that
         * compares levels across them must parse this one first.
         */
        private String level;

        public int getFollow_state() {
            return follow_state;
        }

        /**
         * The only setter, letting a screen update one row's follow state in place.
         */
        public void setFollow_state(int follow_state) {
            this.follow_state = follow_state;
        }

        public String getPic_head_low() {
            return pic_head_low;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSignature() {
            return signature;
        }

        public String getAccount() {
            return account;
        }

        public int getSex() {
            return sex;
        }

        public String getLevel() {
            return level;
        }
    }
}
