// Stand-in for Tencent TIMPush (not served here): the members the checked-in TIMPushManagerImpl$13$1 uses.
package com.tencent.qcloud.tim.push;

public interface TIMPushCallback<T> {
    void onSuccess(T data);

    static <T> void callbackOnSuccess(TIMPushCallback<T> callback, T data) {
        if (callback != null) callback.onSuccess(data);
    }
}
