/*
 * Carries the data of a PK between two live rooms. It keeps one set of fields for the applying
 * side and one for the receiving side, plus timers, levels and message fields. It implements
 * Serializable, so it can be passed whole wherever Java serialization is used. Every field is
 * private with a plain getter and setter.
 */
package com.brasabex.androidv4.bean.push;

import java.io.Serializable;

public class InitiatePush implements Serializable {
    private String receviceNickname;//pk对方名字
    /**
     * recevice_live_id and receviceLiveId are separate fields with separate accessors. Setting one
     * never changes the other, so code must read the same one it wrote.
     */
    private int recevice_live_id; //pk 对方的id
    private int receviceLiveId; //pk 对方的id
    /**
     * Only the getter and setter touch pk_id; nothing here derives the role from it, so callers
     * must test it for 0 themselves.
     */
    private int pk_id;      //pkid  ，pk_id=0说明的是 发起方否则是接收方
    /**
     * The three surplus times are plain ints; this class neither counts them down nor checks them
     * for negative values.
     */
    private int pkSurplusTime;
    private int endSurplusTime;
    private int readinessSurplusTime;//主播准备剩余时间
    private String recevice_live_stream_id;//PK对方的live_stream_id 用于改变 拉流地址
    private String receviceAvatar;//对方头像
    private String recevicePlayUrl;//对方拉流地址
    /**
     * im_code is its own private field here, since this class does not extend BasePush.
     */
    private int im_code;

    private String applyAccount;
    private String applyNickname;
    private int applyLiveId;
    private String applyStreamId;//发起方stream_id
    private String applyAvatar;
    private String applyPlayUrl;

    /**
     * account and nickname carry no apply or recevice prefix, so nothing here ties them to either
     * side.
     */
    private String account;
    private String nickname;

    /**
     * msg and live_id are likewise plain values with no link to applyLiveId or receviceLiveId.
     */
    private String msg;
    private int live_id;

    /**
     * The two rank levels follow the same side split as the other fields; there is no single level
     * field.
     */
    private int receviceRankLevel;// 等级（接受方）
    private int applyRankLevel;// 等级（发起方）

    /**
     * vsTime is an int like the other times and is stored as given.
     */
    private int vsTime;//对战时间

    public int getVsTime() {
        return vsTime;
    }

    public void setVsTime(int vsTime) {
        this.vsTime = vsTime;
    }

    public String getReceviceNickname() {
        return receviceNickname;
    }

    public void setReceviceNickname(String receviceNickname) {
        this.receviceNickname = receviceNickname;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRecevice_live_id() {
        return recevice_live_id;
    }

    public void setRecevice_live_id(int recevice_live_id) {
        this.recevice_live_id = recevice_live_id;
    }

    /**
     * Returns the camel-case field only, never recevice_live_id.
     */
    public int getReceviceLiveId() {

        return receviceLiveId;
    }

    public void setReceviceLiveId(int receviceLiveId) {
        this.receviceLiveId = receviceLiveId;
    }


    public int getPk_id() {
        return pk_id;
    }

    public void setPk_id(int pk_id) {
        this.pk_id = pk_id;
    }

    public int getPkSurplusTime() {
        return pkSurplusTime;
    }

    public void setPkSurplusTime(int pkSurplusTime) {
        this.pkSurplusTime = pkSurplusTime;
    }

    public int getEndSurplusTime() {
        return endSurplusTime;
    }

    public void setEndSurplusTime(int endSurplusTime) {
        this.endSurplusTime = endSurplusTime;
    }


    /**
     * The stream id is stored as given; recevicePlayUrl is a separate field, and this class does
     * not build one from the other.
     */
    public String getRecevice_live_stream_id() {
        return recevice_live_stream_id;
    }

    public void setRecevice_live_stream_id(String recevice_live_stream_id) {
        this.recevice_live_stream_id = recevice_live_stream_id;
    }

    public String getReceviceAvatar() {
        return receviceAvatar;
    }

    public void setReceviceAvatar(String receviceAvatar) {
        this.receviceAvatar = receviceAvatar;
    }

    public String getRecevicePlayUrl() {
        return recevicePlayUrl;
    }

    public void setRecevicePlayUrl(String recevicePlayUrl) {
        this.recevicePlayUrl = recevicePlayUrl;
    }

    public int getIm_code() {
        return im_code;
    }

    public void setIm_code(int im_code) {
        this.im_code = im_code;
    }

    public String getApplyAccount() {
        return applyAccount;
    }

    public void setApplyAccount(String applyAccount) {
        this.applyAccount = applyAccount;
    }

    public String getApplyNickname() {
        return applyNickname;
    }

    public void setApplyNickname(String applyNickname) {
        this.applyNickname = applyNickname;
    }

    public int getApplyLiveId() {
        return applyLiveId;
    }

    public void setApplyLiveId(int applyLiveId) {
        this.applyLiveId = applyLiveId;
    }

    public String getApplyStreamId() {
        return applyStreamId;
    }

    public void setApplyStreamId(String applyStreamId) {
        this.applyStreamId = applyStreamId;
    }

    public String getApplyAvatar() {
        return applyAvatar;
    }

    public void setApplyAvatar(String applyAvatar) {
        this.applyAvatar = applyAvatar;
    }

    public String getApplyPlayUrl() {
        return applyPlayUrl;
    }

    public void setApplyPlayUrl(String applyPlayUrl) {
        this.applyPlayUrl = applyPlayUrl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public int getReadinessSurplusTime() {
        return readinessSurplusTime;
    }

    public void setReadinessSurplusTime(int readinessSurplusTime) {
        this.readinessSurplusTime = readinessSurplusTime;
    }

    public int getReceviceRankLevel() {
        return receviceRankLevel;
    }

    public void setReceviceRankLevel(int receviceRankLevel) {
        this.receviceRankLevel = receviceRankLevel;
    }

    public int getApplyRankLevel() {
        return applyRankLevel;
    }

    public void setApplyRankLevel(int applyRankLevel) {
        this.applyRankLevel = applyRankLevel;
    }
}
