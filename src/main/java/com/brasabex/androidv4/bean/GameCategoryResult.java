/*
 * API result carrying a list of game categories. It reuses GameLiveInfoResult.GameBean as the
 * element type, so both responses share one category shape.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class GameCategoryResult extends BaseResultEntity {

    private List<GameLiveInfoResult.GameBean> game_category;

    public List<GameLiveInfoResult.GameBean> getGame_category() {
        return game_category;
    }

    public void setGame_category(List<GameLiveInfoResult.GameBean> game_category) {
        this.game_category = game_category;
    }
}
