// Stand-in for Tencent TIMPush (not served here): the members the checked-in TIMPushManagerImpl$13$1 uses.
package com.tencent.qcloud.tim.push.impl;

import com.tencent.qcloud.tim.push.TIMPushCallback;

public class TIMPushManagerImpl$13 {
    public TIMPushCallback<Object> callback;
    public Object data;
    public TIMPushManagerImpl manager;
}
