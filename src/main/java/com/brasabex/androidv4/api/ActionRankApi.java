/*
 * Carries a token and tag name, each with a getter and setter, into HttpPostService.getActionRank
 * when getObservable runs; a tag name never set is sent as null.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class ActionRankApi extends BaseMidApi
{
    private String access_token;
    private String tagName;

    public String getAccess_token()
    {
        return access_token;
    }

    public void setAccess_token(String access_token)
    {
        this.access_token = access_token;
    }

    public String getTagName()
    {
        return tagName;
    }

    public void setTagName(String tagName)
    {
        this.tagName = tagName;
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        return retrofit.create(HttpPostService.class)
                .getActionRank(access_token, tagName);
    }
}
