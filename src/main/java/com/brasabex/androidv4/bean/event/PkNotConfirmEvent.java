/*
 * Collects four values behind plain getters and setters and offers only a no-argument constructor,
 * so it is filled field by field after creation. Fields never set keep Java defaults: zero for
 * live_id and rank_level, null for the two score strings.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 未点击pk结果
 */
public class PkNotConfirmEvent {

    private int live_id;
    /**
     * Both scores are kept as strings, so callers must parse them before doing any arithmetic.
     */
    private String reduceScore;
    private String surplusScore;
    private int rank_level;

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public String getReduceScore() {
        return reduceScore;
    }

    public void setReduceScore(String reduceScore) {
        this.reduceScore = reduceScore;
    }

    public String getSurplusScore() {
        return surplusScore;
    }

    public void setSurplusScore(String surplusScore) {
        this.surplusScore = surplusScore;
    }

    public int getRank_level() {
        return rank_level;
    }

    public void setRank_level(int rank_level) {
        this.rank_level = rank_level;
    }

    public PkNotConfirmEvent() {
    }
}
