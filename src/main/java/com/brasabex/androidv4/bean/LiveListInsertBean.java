/*
 * Carries raw fastjson JSONObject entries, with a one-based insert position and a kind code, for
 * blocks placed into a live list.
 */
package com.brasabex.androidv4.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

//这个用来传递不是liveitembean的类型
public class LiveListInsertBean {
    public List<JSONObject> list;
    public int position;//插入的位置 1代表list中第一个位置
    public int type;//1Banner 2Vip直播 3无 4热门直播
}
