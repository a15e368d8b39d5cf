/*
 * Runnable that passes the enclosing TIMPushManagerImpl$13's callback and data to
 * TIMPushCallback.callbackOnSuccess, then calls TIMPushManagerImpl.c with its manager.
 */
package com.tencent.qcloud.tim.push.impl;

import com.tencent.qcloud.tim.push.TIMPushCallback;

public class TIMPushManagerImpl$13$1 implements Runnable{
    /**
     * Fields are read only when run executes, not when this object is built.
     */
    public final TIMPushManagerImpl$13 parent;

    public TIMPushManagerImpl$13$1(TIMPushManagerImpl$13 pushManagerImpl$13){
        this.parent = pushManagerImpl$13;
    }

    @Override
    public void run() {
        TIMPushCallback.callbackOnSuccess(parent.callback, parent.data);
        TIMPushManagerImpl.c(parent.manager);
    }
}
