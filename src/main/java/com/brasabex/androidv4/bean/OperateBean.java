/*
 * Serializable pair of a poster_account string and an int post_id; with no serialVersionUID
 * declared, changing the fields changes the computed default one.
 */
package com.brasabex.androidv4.bean;

import java.io.Serializable;

public class OperateBean implements Serializable {

    private String poster_account;
    private int post_id;

    public String getPoster_account() {
        return poster_account;
    }

    public void setPoster_account(String poster_account) {
        this.poster_account = poster_account;
    }

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }
}
