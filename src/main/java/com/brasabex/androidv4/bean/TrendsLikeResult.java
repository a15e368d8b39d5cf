/*
 * Reply of trendsLike (post/like), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * Holds the like reply's share_content, a ShareContent with title, text, icon link and target
 * link; getShare_content returns null when the reply has no such object.
 */
public class TrendsLikeResult extends BaseResultEntity {

    private ShareContent share_content;

    public ShareContent getShare_content() {
        return share_content;
    }

    /**
     * Read-only once Gson fills it; any of the four strings is null for a missing key, so callers
     * check them before building a share.
     */
    public static class ShareContent {

        private String title;
        private String content;
        private String icon_url;
        private String link_url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}
