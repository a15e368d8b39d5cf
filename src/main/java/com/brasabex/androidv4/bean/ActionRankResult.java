/*
 * Reply of getActionRank (user/rank/getGameList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

/**
 * list is null when the reply has no such key, so callers should check before iterating.
 */
public class ActionRankResult extends BaseResultEntity {

    private List<ActionRankItem> list;

    public List<ActionRankItem> getList() {
        return list;
    }

    /**
     * One row of the ranking: avatar, nickname, account and the rank value.
     */
    public static class ActionRankItem {

        private String pic_head_low;
        private String nickname;
        private String account;
        /**
         * order is a String, so any numeric sorting must parse it first.
         */
        private String order;

        public String getPic_head_low() {
            return pic_head_low;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAccount() {
            return account;
        }

        public String getOrder() {
            return order;
        }
    }
}
