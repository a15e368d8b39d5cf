/*
 * Reply of getEarnings (live/getAnchorLiveIncome), filled by Gson.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

import java.util.List;

/**
 * year and month are ints, 0 when absent; list is null if the reply has no list key.
 */
public class EarningsResult extends BaseResultEntity {

    private List<EarningsBean> list;
    private int year;
    private int month;

    public List<EarningsBean> getList() {
        return list;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    /**
     * One income entry: date, diff and price are Strings as sent, and type is an int code the
     * server defines.
     */
    public static class EarningsBean {

        private String date;
        private String diff;
        private int type;
        private String price;

        public String getDate() {
            return date;
        }

        public String getDiff() {
            return diff;
        }

        public int getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }
    }
}
