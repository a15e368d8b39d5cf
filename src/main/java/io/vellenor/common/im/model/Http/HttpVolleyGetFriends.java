/*
 * Friend-list request that returns the URL given at construction unchanged as its endpoint and
 * inherits the invalid-login handling from HttpFilter.
 */
package io.vellenor.common.im.model.Http;

import android.content.Context;

/**
 * 获取当前关注列表
 */
public class HttpVolleyGetFriends extends HttpFilter {

    private static final String TAG = "HttpVolleyGetFriends";

    private String url;

    public HttpVolleyGetFriends(String url) {
        this.url = url;
    }

    @Override
    protected String getUrl(Context context) {
        return url;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
