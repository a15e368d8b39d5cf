/*
 * Result type for a ranking: a list of RankListResult.RankItem entries plus a separate self entry,
 * each behind its own getter and setter.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class RoomRankAllResult extends BaseResultEntity {

	private RankListResult.RankItem self;

	public RankListResult.RankItem getSelf() {
		return self;
	}

	public void setSelf(RankListResult.RankItem self) {
		this.self = self;
	}

	/**
	 * Package-private, unlike self, but still reached through getList and setList.
	 */
	List<RankListResult.RankItem> list;

	public List<RankListResult.RankItem> getList() {
		return list;
	}

	public void setList(List<RankListResult.RankItem> list) {
		this.list = list;
	}
}
