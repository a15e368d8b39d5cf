/*
 * Carries one boolean that starts false and changes only through setGame.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 点击游戏是否展示游戏流页面或者close页面
 */
public class RoomCloseButtonEvent {
    private boolean isGame = false;

    public boolean isGame() {
        return isGame;
    }

    public void setGame(boolean game) {
        isGame = game;
    }

}
