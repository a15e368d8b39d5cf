/*
 * Response to adding live info. It carries play, stream and publish values plus a list of game
 * categories. Each category is a GameBean holding a name, a URL, an id and a vertical flag. Every
 * field is private and reached through a getter and setter, with no checks or defaults.
 * GameCategoryResult reuses GameBean for its own list.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * @Desc: 添加直播信息的封装类
 */

public class GameLiveInfoResult extends BaseResultEntity {
    private String play_url;
    private String stream_id;
    private String publish_url;
    /**
     * Stays null until it is set, so callers must check for null before iterating.
     */
    private List<GameBean> game_category;

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getPublish_url() {
        return publish_url;
    }

    public void setPublish_url(String publish_url) {
        this.publish_url = publish_url;
    }

    public List<GameBean> getGame_category() {
        return game_category;
    }


    public void setGame_category(List<GameBean> game_category) {
        this.game_category = game_category;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing GameLiveInfoResult.
     * GameCategoryResult refers to it as GameLiveInfoResult.GameBean.
     */
    public class GameBean {

        /**
         * Declared apart from the other fields, and false until it is set.
         */
        private boolean is_vertical;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        /**
         * Declared after the accessors that use it. Java allows this because field position does
         * not matter to methods.
         */
        private String category_name;
        private String category_url;
        private int category_id;

        public String getCategory_url() {
            return category_url;
        }

        public void setCategory_url(String category_url) {
            this.category_url = category_url;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        /**
         * Named after the field rather than isIs_vertical. Its pair is setIs_vertical.
         */
        public boolean is_vertical() {
            return is_vertical;
        }
        public void setIs_vertical(boolean is_vertical) {
            this.is_vertical = is_vertical;
        }
    }
}
