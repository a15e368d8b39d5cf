/*
 * Response type that carries a list of AnchorItem entries on top of BaseResultEntity. Each item
 * holds an account, a nickname, two head picture strings and three ints, all exposed through plain
 * getters and setters.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class AnchorListResult extends BaseResultEntity {


    /**
     * Stays null until it is set, so callers reading getList must handle a missing list as well as
     * an empty one.
     */
    private List<AnchorItem> list;

    public List<AnchorItem> getList() {
        return list;
    }

    public void setList(List<AnchorItem> list) {
        this.list = list;
    }

    /**
     * Static nested class, so items can be built without an enclosing AnchorListResult instance.
     */
    public static class AnchorItem {

        private String account;
        private String nickname;

        /**
         * state, follow_state and chat_price are raw ints. No value is interpreted anywhere in
         * this class, and each defaults to 0.
         */
        private int state;

        private String pic_head_high;
        private String pic_head_low;
        private int follow_state;
        private int chat_price;

        public int getFollow_state() {
            return follow_state;
        }

        public void setFollow_state(int follow_state) {
            this.follow_state = follow_state;
        }

        public int getChat_price() {
            return chat_price;
        }

        public void setChat_price(int chat_price) {
            this.chat_price = chat_price;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPic_head_high() {
            return pic_head_high;
        }

        public void setPic_head_high(String pic_head_high) {
            this.pic_head_high = pic_head_high;
        }

        public String getPic_head_low() {
            return pic_head_low;
        }

        public void setPic_head_low(String pic_head_low) {
            this.pic_head_low = pic_head_low;
        }
    }
}
