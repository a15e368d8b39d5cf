/*
 * Groups live rooms under one title, with a code and a group type.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

public class LiveListObj{
    public List<LiveItemBean> live_list;
    public String title;
    public int code;
    public int type;//0关注 1最新 2同城
}
