/*
 * Reply of comment (post/comment), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * Both tip strings are null when the reply leaves them out.
 */
public class CommentResult extends BaseResultEntity {

    private String tip_content;
    private String tip_title;

    public String getTip_content() {
        return tip_content;
    }

    public String getTip_title() {
        return tip_title;
    }
}
