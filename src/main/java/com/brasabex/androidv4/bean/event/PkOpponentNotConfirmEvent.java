package com.brasabex.androidv4.bean.event;

/**
 * PK对手未确认事件
 */
public class PkOpponentNotConfirmEvent {

    public PkOpponentNotConfirmEvent() {
    }
}
