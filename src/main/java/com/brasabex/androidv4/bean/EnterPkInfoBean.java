/*
 * PK state data that extends InitiatePush with a status code, a list of PkDataBean entries, an
 * open flag, a count, two scores, a rank level, a suit id and a confirm time. Every field is
 * private and reached only through its getter and setter, none of which validate. It implements
 * Serializable so it can be passed whole. Java serialization of pkData also needs the list
 * implementation and every PkDataBean in it to be serializable.
 */
package com.brasabex.androidv4.bean;

import com.brasabex.androidv4.bean.push.InitiatePush;

import java.io.Serializable;
import java.util.List;

public class EnterPkInfoBean extends InitiatePush implements Serializable {

    private int code;
    /**
     * Stays null until it is set, so readers must check for null before iterating.
     */
    private List<PkDataBean> pkData;
    private boolean is_open_pk;
    private int pkCount;
    private int incrScore;
    /**
     * nowScore and incrScore are independent ints, and nothing here keeps one consistent with the
     * other.
     */
    private int nowScore;
    private int rank_level;
    private int pk_suit_id;
    private int confirm_time;

    public int getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(int confirm_time) {
        this.confirm_time = confirm_time;
    }

    public int getPk_suit_id() {
        return pk_suit_id;
    }

    public void setPk_suit_id(int pk_suit_id) {
        this.pk_suit_id = pk_suit_id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<PkDataBean> getPkData() {
        return pkData;
    }

    public void setPkData(List<PkDataBean> pkData) {
        this.pkData = pkData;
    }

    /**
     * Bean-style getter for is_open_pk. The doubled "Is" comes from the field name, which keeps
     * the property name equal to the field.
     */
    public boolean isIs_open_pk() {
        return is_open_pk;
    }

    public void setIs_open_pk(boolean is_open_pk) {
        this.is_open_pk = is_open_pk;
    }

    public int getPkCount() {
        return pkCount;
    }

    public void setPkCount(int pkCount) {
        this.pkCount = pkCount;
    }

    public int getNowScore() {
        return nowScore;
    }

    public void setNowScore(int nowScore) {
        this.nowScore = nowScore;
    }

    public int getIncrScore() {
        return incrScore;
    }

    public void setIncrScore(int incrScore) {
        this.incrScore = incrScore;
    }

    public int getRank_level() {
        return rank_level;
    }

    public void setRank_level(int rank_level) {
        this.rank_level = rank_level;
    }
}
