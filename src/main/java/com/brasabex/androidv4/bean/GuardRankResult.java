/*
 * Result wrapper holding RankListResult.RankItem entries: one for guard_info, one for self, and a
 * list.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * @desc: 守护榜榜单
 */
public class GuardRankResult extends BaseResultEntity {

    private RankListResult.RankItem guard_info;
    private RankListResult.RankItem self;
    /**
     * Has no access modifier, so code in the same package can read or replace the list without
     * going through the setter.
     */
    List<RankListResult.RankItem> list;

    public RankListResult.RankItem getGuard_info() {
        return guard_info;
    }

    public void setGuard_info(RankListResult.RankItem guard_info) {
        this.guard_info = guard_info;
    }

    public RankListResult.RankItem getSelf() {
        return self;
    }

    public void setSelf(RankListResult.RankItem self) {
        this.self = self;
    }

    public List<RankListResult.RankItem> getList() {
        return list;
    }

    public void setList(List<RankListResult.RankItem> list) {
        this.list = list;
    }
}
