/*
 * API result carrying two independent ints, chat_time and my_diamonds, each with a getter and
 * setter. Both stay 0 when unset.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * @Desc: 获取通话时长
 */

public class GetChatTimeResult extends BaseResultEntity {

    private int chat_time;
    private int my_diamonds;

    public int getMy_diamonds() {
        return my_diamonds;
    }

    public void setMy_diamonds(int my_diamonds) {
        this.my_diamonds = my_diamonds;
    }

    public int getChat_time() {
        return chat_time;
    }

    public void setChat_time(int chat_time) {
        this.chat_time = chat_time;
    }
}
