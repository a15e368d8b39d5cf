/*
 * Same shape as RoomRankAllResult: a self RankItem and a list of RankItem entries, with no logic
 * tying the two together.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class RoomRankListResult extends BaseResultEntity {

	private RankListResult.RankItem self;

	public RankListResult.RankItem getSelf() {
		return self;
	}

	public void setSelf(RankListResult.RankItem self) {
		this.self = self;
	}

	/**
	 * Stays null until set, and getList returns the stored reference itself.
	 */
	List<RankListResult.RankItem> list;

	public List<RankListResult.RankItem> getList() {
		return list;
	}

	public void setList(List<RankListResult.RankItem> list) {
		this.list = list;
	}
}
