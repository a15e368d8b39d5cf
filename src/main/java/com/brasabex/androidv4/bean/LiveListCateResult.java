/*
 * Carries a category response: two separate lists of LiveType tags, plus three LiveListObj groups
 * for followed, newest and nearby rooms. LiveType is a plain tag holder with an id, a name and a
 * type.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class LiveListCateResult extends BaseResultEntity {
    /**
     * Public, and separate from live_tags. The two lists are independent fields, and neither
     * getter reads the other.
     */
    public List<LiveType> tags;//直播分类

    public List<LiveType> getLive_tags() {
        return live_tags;
    }

    public void setLive_tags(List<LiveType> live_tags) {
        this.live_tags = live_tags;
    }

    private List<LiveType> live_tags;//分类

    public LiveListObj follow_live;
    public LiveListObj new_live;
    public LiveListObj nearby_live;


    public static class LiveType {

        private String tag_name;
        private int tag_type;
        private int tagId;

        public String getTag_name() {
            return tag_name;
        }

        /**
         * Each constructor sets only the fields it takes. tag_type always starts at 0, and tagId
         * is 0 from the no-arg and name-only forms.
         */
        public LiveType() {
        }

        public LiveType(String tag_name) {
            this.tag_name = tag_name;
        }

        public LiveType(int tagId, String tag_name) {
            this.tagId = tagId;
            this.tag_name = tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public int getTag_type() {
            return tag_type;
        }

        public void setTag_type(int tag_type) {
            this.tag_type = tag_type;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }
    }
}
