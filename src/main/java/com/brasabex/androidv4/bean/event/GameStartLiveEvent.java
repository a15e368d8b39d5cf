/*
 * Wraps one GameLiveInfoResult.GameBean. The reference passed to the constructor is kept as is,
 * and the setter may replace it on the same instance.
 */
package com.brasabex.androidv4.bean.event;

import com.brasabex.androidv4.bean.GameLiveInfoResult;

public class GameStartLiveEvent {
    private GameLiveInfoResult.GameBean gameBean;

    public GameStartLiveEvent(GameLiveInfoResult.GameBean gameBean) {
        this.gameBean = gameBean;
    }

    public GameLiveInfoResult.GameBean getGameBean() {
        return gameBean;
    }

    public void setGameBean(GameLiveInfoResult.GameBean gameBean) {
        this.gameBean = gameBean;
    }
}
