/*
 * Reply of appointmentInfo (live/invite/detail), appointDetail (live/invite/appointDetail), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

/**
 * Every field is read-only and filled from the reply; a key that is missing leaves a String or the
 * list null and invite_id 0.
 */
public class AppointmentBeanResult extends BaseResultEntity {

    /**
     * invite_picture holds picture strings in reply order, and is null if the key is absent.
     */
    private List<String> invite_picture;
    private String avatar;
    private String nickname;
    private String signature;
    private String class_name;
    /**
     * distance comes as a String, ready for display; computing with it needs parsing.
     */
    private String distance;
    private String remark;
    private String account;
    /**
     * invite_id is a primitive, so 0 stands both for a missing key and for an actual 0.
     */
    private int invite_id;

    public List<String> getInvite_picture() {
        return invite_picture;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSignature() {
        return signature;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getDistance() {
        return distance;
    }

    public String getRemark() {
        return remark;
    }

    public String getAccount() {
        return account;
    }

    public int getInvite_id() {
        return invite_id;
    }
}
