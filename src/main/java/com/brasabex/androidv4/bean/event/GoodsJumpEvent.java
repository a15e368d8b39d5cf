/*
 * Carries one to_go string, given to the constructor and replaceable through setTo_go.
 */
package com.brasabex.androidv4.bean.event;

public class GoodsJumpEvent {
    private String to_go;

    public String getTo_go() {
        return to_go;
    }

    public void setTo_go(String to_go) {
        this.to_go = to_go;
    }

    public GoodsJumpEvent(String to_go) {
        this.to_go = to_go;
    }
}
