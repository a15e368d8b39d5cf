/*
 * Response wrapping a list of LiveShow_list entries. Each entry holds a nickname, follow_state,
 * title, url, account, a live_time and a type, and only plain accessors touch them.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class CoastLiveList extends BaseResultEntity {
    private List<LiveShow_list> liveShow_list;

    public List<LiveShow_list> getLiveShow_list() {
        return liveShow_list;
    }

    public void setLiveShow_list(List<LiveShow_list> liveShow_list) {
        this.liveShow_list = liveShow_list;
    }

    /**
     * The only constructor takes type and live_time, so every instance built in code supplies
     * those two. The string fields stay null and follow_state stays zero until their setters run.
     */
    public static class LiveShow_list {
        public LiveShow_list(int type, long live_time) {
            this.type = type;
            this.live_time = live_time;
        }

        private String nickname;
        private int follow_state;
        private String title;
        private String url;
        private String account;
        /**
         * Held as a long; the constructor and setter store it exactly as given, with no unit
         * conversion.
         */
        private long live_time;
        /**
         * Public, unlike the other fields, and has no accessors; it is read and written directly.
         */
        public int type;

        public long getLive_time() {
            return live_time;
        }

        public void setLive_time(long live_time) {
            this.live_time = live_time;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getFollow_state() {
            return follow_state;
        }

        public void setFollow_state(int follow_state) {
            this.follow_state = follow_state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
