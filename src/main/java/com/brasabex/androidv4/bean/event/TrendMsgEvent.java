/*
 * Wraps a single int, trendData, with a getter and setter; any value, including negatives, is
 * accepted.
 */
package com.brasabex.androidv4.bean.event;

public class TrendMsgEvent {

    private int trendData;

    public TrendMsgEvent(int trendData) {
        this.trendData = trendData;
    }

    public int getTrendData() {
        return trendData;
    }

    public void setTrendData(int trendData) {
        this.trendData = trendData;
    }
}
