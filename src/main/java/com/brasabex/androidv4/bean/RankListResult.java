/*
 * Reply of getRankList (user/rank/ranking), getPkRankList (rank/getPkRankList), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

/**
 * Holds a ranking: list has the ranked RankItem entries and self holds one further RankItem apart
 * from the list; both are filled by Gson from keys of the same names.
 */
public class RankListResult extends BaseResultEntity {

    private List<RankItem> list;
    /**
     * Public and also reachable through getSelf; null when the reply has no self object.
     */
    public RankItem self;

    public List<RankItem> getList() {
        return list;
    }

    public RankItem getSelf() {
        return self;
    }

    /**
     * One ranked user; order, pkScore and qty are kept as strings as the server sends them, so
     * they must be parsed before numeric sorting or math, while level, follow_state and giftNum
     * are ints that read 0 when absent.
     */
    public static class RankItem {

        private String account;
        private String avatar;
        private String nickname;
        private String order;
        private int level;
        private int follow_state;
        private String pkScore;
        private int giftNum;
        private String qty;

        public String getAccount() {
            return account;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOrder() {
            return order;
        }

        public int getLevel() {
            return level;
        }

        public int getFollow_state() {
            return follow_state;
        }

        /**
         * The only setter, so one row's follow state can be updated in place without fetching the
         * ranking again.
         */
        public void setFollow_state(int follow_state) {
            this.follow_state = follow_state;
        }

        public String getPkScore() {
            return pkScore;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public String getQty() {
            return qty;
        }
    }
}
