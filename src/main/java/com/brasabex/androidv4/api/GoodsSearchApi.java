/*
 * Searches goods by query, in one store when store_id is set.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Collects search text, store, ownership flag and paging values through setters and builds
 * HttpPostService.getSearchGoodsCommonList from them. Getters read back the stored token, paging,
 * store and query values; isOwn has only a setter.
 */
public class GoodsSearchApi extends BaseMidApi {

    private String access_token;
    private int index;
    private int count;
    /**
     * Store to search in; it stays 0 when unset and is passed as is.
     */
    private int store_id;
    private String query;
    /**
     * Int flag sent between store_id and index; it defaults to 0.
     */
    private int isOwn;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The third argument is always null, and isOwn sits between store_id and index. Every
        // field is read when this runs, so all setters must be called before it.
        return retrofit.create(HttpPostService.class).getSearchGoodsCommonList(access_token, query, null, store_id, isOwn, index, count);
    }
}
