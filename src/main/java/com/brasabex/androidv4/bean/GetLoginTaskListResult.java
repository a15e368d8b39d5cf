/*
 * API result listing sign-in tasks. Each QianDao entry holds a task id, description, title, reward
 * count, picture URL and task state.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * @Desc: 签到
 */

public class GetLoginTaskListResult extends BaseResultEntity {


    private List<QianDao> list;

    public List<QianDao> getList() {
        return list;
    }

    public void setList(List<QianDao> list) {
        this.list = list;
    }

    /**
     * Static nested class with public fields and no accessors. Unset ints stay 0 and unset strings
     * stay null.
     */
    public static class QianDao {
        public int task_id;
        public String describe;
        public String title;
        public int reward_num;
        public String pic_url;
        public int task_state;
    }
}
