/*
 * Wraps one pokeData string, stored as given by the constructor and replaceable through the
 * setter; its format is never parsed here.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 用户戳主播事件
 */
public class UserPokeAnchorEvent {
    private String pokeData;

    public UserPokeAnchorEvent(String pokeData) {
        this.pokeData = pokeData;
    }

    public String getPokeData() {
        return pokeData;
    }

    public void setPokeData(String pokeData) {
        this.pokeData = pokeData;
    }
}
