// Stand-in for Tencent IM SDK (not served here; native only): no server, so nothing arrives from other users.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
