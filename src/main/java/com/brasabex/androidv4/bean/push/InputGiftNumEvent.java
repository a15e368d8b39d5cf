/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean.push;

public class InputGiftNumEvent {

    private String num;

    public InputGiftNumEvent(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
