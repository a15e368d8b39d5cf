/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

/**
 * A user entry with account, nickname, avatar, level, sex, price, signature and a remaining
 * amount; being Serializable, it can be put into a Bundle or Intent extra as a whole.
 */
public class GuardBean implements java.io.Serializable {

    /**
     * account and pic_head_low are public and also have setters, so code may change them either
     * way; nickname and level have setters too, while sex, price, signature and surplus are set
     * only by Gson and read through getters.
     */
    public String account;
    private String nickname;
    public String pic_head_low;
    private int level;
    private int sex;
    private int price;
    private String signature;
    /**
     * Kept as long rather than int, so a number above the int range still fits.
     */
    private long surplus;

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

    public String getPic_head_low() {
        return pic_head_low;
    }

    public void setPic_head_low(String pic_head_low) {
        this.pic_head_low = pic_head_low;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSex() {
        return sex;
    }

    public int getPrice() {
        return price;
    }

    public String getSignature() {
        return signature;
    }

    public long getSurplus() {
        return surplus;
    }
}
