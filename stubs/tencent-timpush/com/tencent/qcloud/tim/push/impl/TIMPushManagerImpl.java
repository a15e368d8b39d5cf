// Stand-in for Tencent TIMPush (not served here): the members the checked-in TIMPushManagerImpl$13$1 uses.
package com.tencent.qcloud.tim.push.impl;

public class TIMPushManagerImpl {
    /** Runs after a success callback; there is no push registration here to update. */
    public static void c(TIMPushManagerImpl manager) {
    }
}
