package com.brasabex.androidv4.bean.event;

/**
 * 连麦事件
 */

public class LinkEvent {
    //连麦类型
    public  int im_code;
    //主播名称
    public  String nickname;
    //连麦提示信息
    public  String msg;
    //被连麦主播id
    public  String account;
    //被连麦主播 直播流id
    public String link_live_stream_id;
}
