/*
 * Carries one read-only integer, isShow, which is fixed when the event is built.
 */
package com.brasabex.androidv4.bean.event

class PrivateAccountNotifyEvent {
    val isShow: Int

    constructor(isShow: Int){
        this.isShow = isShow
    }
}
