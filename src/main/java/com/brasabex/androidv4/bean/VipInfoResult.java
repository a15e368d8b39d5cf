/*
 * VIP data built on BaseResultBean, while most results here extend BaseResultEntity. It holds
 * level, privilege and diamond values, a list of vip_list tiers, and current-month level and
 * privilege, all private and each behind a getter and setter. No method derives one value from
 * another, so every value is only what was stored.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultBean;

public class VipInfoResult extends BaseResultBean {

    /**
     * buy_emo and next_level_emo are plain ints, and no relation between them is computed here.
     */
    private int buy_emo;
    private int next_level_emo;
    private int vip_level;
    private String      privilege;
    /**
     * The element type is the inner class vip_list, named as it stands.
     */
    private List<vip_list> list;
    private int total_diamond;
    /**
     * Kept apart from vip_level; nothing here keeps the two in step.
     */
    private int    currentMonthVipLevel;
    private String currentMonthPrivilege;

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public int getBuy_emo() {
        return buy_emo;
    }

    public void setBuy_emo(int buy_emo) {
        this.buy_emo = buy_emo;
    }

    public int getNext_level_emo() {
        return next_level_emo;
    }

    public void setNext_level_emo(int next_level_emo) {
        this.next_level_emo = next_level_emo;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public List<vip_list> getList() {
        return list;
    }

    public void setList(List<vip_list> list) {
        this.list = list;
    }

    public int getTotal_diamond() {
        return total_diamond;
    }

    public void setTotal_diamond(int total_diamond) {
        this.total_diamond = total_diamond;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing VipInfoResult and must be
     * created through one, as in info.new vip_list().
     */
    public class vip_list {
        private int    vipLevel;
        private int    buyNum;
        private int    id;
        /**
         * A privilege string of its own, separate from the outer privilege and
         * currentMonthPrivilege.
         */
        private String privilege;

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrivilege() {
            return privilege;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }
    }

    /**
     * These current-month accessors come after the inner class but belong to the outer object.
     */
    public int getCurrentMonthVipLevel() {
        return currentMonthVipLevel;
    }

    public void setCurrentMonthVipLevel(int currentMonthVipLevel) {
        this.currentMonthVipLevel = currentMonthVipLevel;
    }

    public String getCurrentMonthPrivilege() {
        return currentMonthPrivilege;
    }

    public void setCurrentMonthPrivilege(String currentMonthPrivilege) {
        this.currentMonthPrivilege = currentMonthPrivilege;
    }


}
