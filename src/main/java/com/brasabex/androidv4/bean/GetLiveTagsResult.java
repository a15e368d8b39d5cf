/*
 * API result holding a public list of TagBean entries. Each entry is a tag id with its name.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * @Desc: 直播标签接口封装类
 */

public class GetLiveTagsResult extends BaseResultEntity {
    public List<TagBean> list;

    /**
     * Static nested class with two constructors. The no-arg one leaves tagId at 0 and tagName
     * null, and the other sets both.
     */
    public static class TagBean {
        public int tagId;
        public String tagName;

        public TagBean() {
        }

        public TagBean(int tagId, String tagName) {
            this.tagId = tagId;
            this.tagName = tagName;
        }
    }
}
