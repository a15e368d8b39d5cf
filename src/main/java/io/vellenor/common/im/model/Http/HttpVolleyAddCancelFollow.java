/*
 * Follow or unfollow request whose endpoint is exactly the URL given at construction, with the
 * inherited HttpFilter handling an invalid login.
 */
package io.vellenor.common.im.model.Http;

import android.content.Context;

/**
 * 添加取消关注请求
 */
public class HttpVolleyAddCancelFollow extends HttpFilter {

    private static final String TAG = "HttpVolleyAddCancelFollow";

    /**
     * Integer values for the follow action, 1 to follow and 0 to cancel; this class does not read
     * them itself.
     */
    public static final int addFollow = 1;

    public static final int cancelFollow = 0;

    private String url;

    public HttpVolleyAddCancelFollow(String url) {
        this.url = url;
    }

    @Override
    public String getUrl(Context context) {
        return url;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
