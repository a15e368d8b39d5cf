/*
 * Saves an edited trend post; the token is read from SpUtil.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Has no token field. postId starts at 0, and the strings are null until set.
 */
public class EditTrendApi extends BaseMidApi {

    private String content;
    private String title;
    private String userInfo;
    private String images;
    private int postId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The token is read from SpUtil when this runs, not when the setters run, so a token saved
        // later is still used. A fixed 0 always goes between postId and images.
        return retrofit.create(HttpPostService.class).updateTrends(SpUtil.getStringValue("ACCESS_TOKEN", ""), content, postId, 0, images, title, userInfo);
    }
}
