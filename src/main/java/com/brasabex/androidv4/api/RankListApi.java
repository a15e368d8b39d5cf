/*
 * Requests a ranking list selected by two integers, ranking_type and sort, together with the
 * access token; getObservable sends them in that order to HttpPostService.getRankList.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

public class RankListApi  extends BaseMidApi {
    
    private String access_token;
    /**
     * Both integers default to 0 and are sent even if no setter ran.
     */
    private int ranking_type;
    private int sort;
    
    public void setAccess_token(String access_token){
        this.access_token = access_token;
    }
    
    public void setRanking_type(int ranking_type){
        this.ranking_type = ranking_type;
    }
    
    public void setSort(int sort){
        this.sort = sort;
    }
    
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService apiService = retrofit.create(HttpPostService.class);
        return apiService.getRankList(access_token, ranking_type, sort);
    }
}
