/*
 * Holds one int rank_type, set at construction and replaceable by the setter; its values are not
 * validated.
 */
package com.brasabex.androidv4.bean.event;

/**
 * Game通知跳转榜单
 */
public class RankTypeEvent {
    private int rank_type;

    public RankTypeEvent(int rank_type) {
        this.rank_type = rank_type;
    }

    public int getRank_type() {
        return rank_type;
    }

    public void setRank_type(int rank_type) {
        this.rank_type = rank_type;
    }
}
