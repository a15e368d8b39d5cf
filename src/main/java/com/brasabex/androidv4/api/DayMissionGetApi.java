/*
 * Claims the award of an everyday task.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * task_id stays 0 unless setTask_id is called before getObservable.
 */
public class DayMissionGetApi extends BaseMidApi {

    private String access_token;
    private int task_id;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends the token and task_id, in that order, through a proxy made per call.
        return retrofit.create(HttpPostService.class).getDayMissionAward(access_token, task_id);
    }
}
