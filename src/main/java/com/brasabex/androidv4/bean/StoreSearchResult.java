/*
 * Search result holding a list of StoreBean entries, each a store record with private fields
 * behind getters and setters. StoreBean also has a protected constructor that reads every field
 * from an android.os.Parcel in a fixed order.
 */
package com.brasabex.androidv4.bean;

import android.os.Parcel;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class StoreSearchResult extends BaseResultEntity {
    /**
     * Stays null until setList is called, and getList returns the stored reference.
     */
    private List<StoreBean> list;

    public List<StoreBean> getList() {
        return list;
    }

    public void setList(List<StoreBean> list) {
        this.list = list;
    }


    /**
     * Static nested class, so an instance needs no enclosing StoreSearchResult.
     */
    public static class StoreBean {
        private int    store_id;
        private int    anchorId;
        private String store_name;
        private String account;
        //是否开播
        private boolean liveState;
        private String  store_avatar;
        /**
         * Unlike liveState this is an int, and no values for it are defined here.
         */
        private int    follow_state;
        private String liveTitle;
        private String anchorNickname;
        private String signature;

        /**
         * Reads in this exact order: store_id, anchorId, store_name, account, liveState,
         * store_avatar, follow_state, liveTitle, anchorNickname, signature. The parcel must have
         * been written with the same order and types, or every later field is misread.
         */
        protected StoreBean(Parcel in) {
            store_id = in.readInt();
            anchorId = in.readInt();
            store_name = in.readString();
            account = in.readString();
            // The boolean is stored as one byte, so any nonzero value such as 1 gives true and 0
            // gives false.
            liveState = in.readByte() != 0;
            store_avatar = in.readString();
            follow_state = in.readInt();
            liveTitle = in.readString();
            anchorNickname = in.readString();
            signature = in.readString();
        }

        /**
         * The accessors below are plain and none of them checks or converts its value.
         */
        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(int anchorId) {
            this.anchorId = anchorId;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public void setStore_avatar(String store_avatar) {
            this.store_avatar = store_avatar;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        /**
         * Boolean getter with the is prefix, so bean tools see the property as liveState.
         */
        public boolean isLiveState() {
            return liveState;
        }

        public void setLiveState(boolean liveState) {
            this.liveState = liveState;
        }

        public int getFollow_state() {
            return follow_state;
        }

        public void setFollow_state(int follow_state) {
            this.follow_state = follow_state;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public void setLiveTitle(String liveTitle) {
            this.liveTitle = liveTitle;
        }

        public String getAnchorNickname() {
            return anchorNickname;
        }

        public void setAnchorNickname(String anchorNickname) {
            this.anchorNickname = anchorNickname;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
