/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean.event;

public class ChoiceLiveGoodsEvent {

    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
