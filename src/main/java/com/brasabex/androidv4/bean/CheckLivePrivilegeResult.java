/*
 * Response describing which kinds of live broadcast are allowed. It uses boolean flags, with a
 * matching message string for several of them, plus push_flag, a tickets list and a voice flag.
 * Every field is private with a plain getter and setter and no logic.
 */
package com.brasabex.androidv4.bean;

import java.io.Serializable;
import java.util.ArrayList;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * Also implements Serializable, so an instance may go through Java serialization; the fields
 * declared here are all serializable types (primitives, String, ArrayList of Integer).
 */
public class CheckLivePrivilegeResult extends BaseResultEntity implements Serializable {
    private boolean official_live;
    private int push_flag;
    private boolean shop_live;
    private String shop_live_msg;
    private ArrayList<Integer> tickets;
    private String public_live_msg;
    private String privacy_live_msg;
    private String pay_live_msg;
    private boolean pay_live;
    private boolean public_live;
    private boolean privacy_live;
    private boolean isVoiceLive;

    public boolean isOfficial_live() {
        return official_live;
    }

    public void setOfficial_live(boolean official_live) {
        this.official_live = official_live;
    }

    public int getPush_flag() {
        return push_flag;
    }

    public void setPush_flag(int push_flag) {
        this.push_flag = push_flag;
    }

    public boolean isShop_live() {
        return shop_live;
    }

    public void setShop_live(boolean shop_live) {
        this.shop_live = shop_live;
    }

    public String getShop_live_msg() {
        return shop_live_msg;
    }

    public void setShop_live_msg(String shop_live_msg) {
        this.shop_live_msg = shop_live_msg;
    }

    /**
     * Returns the stored list itself, not a copy, so the caller's changes show up in this object;
     * null if never set.
     */
    public ArrayList<Integer> getTickets() {
        return tickets;
    }

    public void setTickets(ArrayList<Integer> tickets) {
        this.tickets = tickets;
    }

    public String getPublic_live_msg() {
        return public_live_msg;
    }

    public void setPublic_live_msg(String public_live_msg) {
        this.public_live_msg = public_live_msg;
    }

    public String getPrivacy_live_msg() {
        return privacy_live_msg;
    }

    public void setPrivacy_live_msg(String privacy_live_msg) {
        this.privacy_live_msg = privacy_live_msg;
    }

    public String getPay_live_msg() {
        return pay_live_msg;
    }

    public void setPay_live_msg(String pay_live_msg) {
        this.pay_live_msg = pay_live_msg;
    }

    public boolean isPay_live() {
        return pay_live;
    }

    public void setPay_live(boolean pay_live) {
        this.pay_live = pay_live;
    }

    public boolean isPublic_live() {
        return public_live;
    }

    /**
     * The accessors for isVoiceLive are named isVoiceLive and setVoiceLive, so bean-style tools
     * see a property called voiceLive, which differs from the field name.
     */
    public boolean isVoiceLive() {
        return isVoiceLive;
    }

    public void setVoiceLive(boolean voiceLive) {
        isVoiceLive = voiceLive;
    }

    public void setPublic_live(boolean public_live) {
        this.public_live = public_live;
    }

    public boolean isPrivacy_live() {
        return privacy_live;
    }

    public void setPrivacy_live(boolean privacy_live) {
        this.privacy_live = privacy_live;
    }
}
