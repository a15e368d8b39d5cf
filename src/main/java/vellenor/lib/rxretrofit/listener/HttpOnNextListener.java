package vellenor.lib.rxretrofit.listener;

import vellenor.lib.rxretrofit.exception.ApiException;

/**
 * 处理成功和失败结果回调接口
 */
public interface HttpOnNextListener<T> {
    //成功后回调方法
    void onNext(T t,String mothead);

    //失败后的回调方法
    void onError(ApiException e);
}
