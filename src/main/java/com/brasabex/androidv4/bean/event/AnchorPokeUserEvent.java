/*
 * Wraps one pokeData string, passed unchanged through the constructor and readable or replaceable
 * through the accessors.
 */
package com.brasabex.androidv4.bean.event;

public class AnchorPokeUserEvent {
    private String pokeData;
    public AnchorPokeUserEvent(String pokeData) {
        this.pokeData = pokeData;
    }

    public String getPokeData() {
        return pokeData;
    }

    public void setPokeData(String pokeData) {
        this.pokeData = pokeData;
    }
}
