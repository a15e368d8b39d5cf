/*
 * Bridges an RxJava request to an HttpOnNextListener and keeps a per-URL result cache through
 * CookieDbUtil. When the api enables caching, onStart may answer from a fresh cached entry and end
 * the subscription early. onNext stores the string form of each server result with the current
 * time. onError falls back to the stored entry before reporting. Every failure reaches the
 * listener as an ApiException through errorDo, and a result with code 1 triggers the app's logout
 * listener instead of onNext.
 */
package vellenor.lib.rxretrofit.subscribers;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import vellenor.lib.rxretrofit.R;
import vellenor.lib.rxretrofit.RxRetrofitApp;
import vellenor.lib.rxretrofit.api.BaseApi;
import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.exception.HttpTimeException;
import vellenor.lib.rxretrofit.http.cookie.CookieResulte;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.rxretrofit.utils.AppUtil;
import vellenor.lib.rxretrofit.utils.CookieDbUtil;
import vellenor.lib.utils.ToastUtil;

/*
 * 订阅封装的实现类，判断网络，自定义异常信息
 */

public class ProgressSubscriber<T extends BaseResultEntity> extends Subscriber<T> implements Subscription {

    //    结果回调
    private HttpOnNextListener mSubscriberOnNextListener;
    /**
     * Supplies the cache flag, the URL, both cache lifetimes in seconds, the method name passed to
     * the listener and whether to toast messages.
     */
    private BaseApi api;

    /**
     * 构造
     */
    public ProgressSubscriber(BaseApi api,HttpOnNextListener onNextListener) {
        this.api = api;
        this.mSubscriberOnNextListener = onNextListener;
    }

    /**
     * 有网络且缓存未过期时，直接回调缓存结果并结束订阅
     */
    @Override
    public void onStart() {
        if (api.isCache() && AppUtil.isNetworkAvailable(RxRetrofitApp.getInstance().getApplication())) {
            String url = api.getUrl();
            CookieResulte cookieResulte = CookieDbUtil.getInstance().queryCookieBy(url);
            if (cookieResulte != null) {
                // Age in whole seconds: an entry saved 30000 ms ago gives 30, and it is served
                // when getCookieNetWorkTime() returns 60, because 30 < 60.
                long time = (System.currentTimeMillis() - cookieResulte.getTime()) / 1000;
                if (time < api.getCookieNetWorkTime()) {
                    mSubscriberOnNextListener.onNext(cookieResulte.getResulte(), api.getMothed());
                    onCompleted();
                    // Ends the subscription so the pending request's result is not delivered on
                    // top of the cached one.
                    unsubscribe();
                }
            }
        }
    }

    /**
     * 对错误进行统一处理
     */
    @Override
    public void onError(Throwable e) {
        // With caching on, the original error is set aside and the outcome depends only on the
        // stored entry.
        if (api.isCache()) {
            getCache();
        } else {
            errorDo(e);
        }
    }

    /**
     * 获取cache数据
     */
    private void getCache() {
         // RxJava routes exceptions thrown inside onNext below to this inner subscriber's onError,
         // so both a missing entry and an expired entry end in errorDo as an HttpTimeException.
         Observable.just(api.getUrl()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                errorDo(e);
            }

             @Override
            public void onNext(String s) {
                CookieResulte cookieResulte= CookieDbUtil.getInstance().queryCookieBy(s);
                if (cookieResulte==null){
                    // No entry is stored for this URL.
                    throw new HttpTimeException(4099);
                }
                long time= (System.currentTimeMillis()- cookieResulte.getTime())/1000;
                // The offline fallback uses getCookieNoNetWorkTime(), a separate limit from the
                // one onStart applies; an expired entry is deleted before the error is raised.
                if (time<api.getCookieNoNetWorkTime()){
                    mSubscriberOnNextListener.onNext(cookieResulte.getResulte(),api.getMothed());
                }else {
                    CookieDbUtil.getInstance().deleteCookie(cookieResulte);
                    throw  new HttpTimeException(4100);//超过缓存时间
                }
            }
        });

    }

    /**
     * 将onError中的错误进行统一处理
     * @param e 错误
     */
    private void errorDo(Throwable e){
        // A null listener silently drops the error.
        HttpOnNextListener onNextListener=mSubscriberOnNextListener;
        if (onNextListener==null){
            return;
        }

        if (e instanceof ApiException) {
            ApiException httpException= (ApiException) e;
            // Code 6 also shows the null_internet string as a toast before the listener is told.
            if (httpException.getCode()==6){
                ToastUtil.show(R.string.null_internet);
            }
            onNextListener.onError((ApiException) e);
        }else if (e instanceof HttpTimeException){
            HttpTimeException timeException= (HttpTimeException) e;
            // Cache-fallback failures are wrapped with code 5 and any other throwable with code 4,
            // so the listener only ever receives an ApiException.
            ApiException apiException= new ApiException(timeException,5, timeException.getMessage());
            onNextListener.onError(apiException);
        } else {//其他错误
            ApiException apiException= new ApiException(e,4, e.getMessage());
            onNextListener.onError(apiException);
        }
    }

    /**
     * 成功后的方法回调
     * @param t 返回结果
     */
    @Override
    public void onNext(T t) {
        if (api.isCache()){
            // Stores t.toString(), the value later handed out by getResulte(); the time stamp
            // drives both lifetime checks.
            CookieResulte cookieResulte = CookieDbUtil.getInstance().queryCookieBy(api.getUrl());
            long time = System.currentTimeMillis();
            if (cookieResulte == null) {
                cookieResulte = new CookieResulte(api.getUrl(), t.toString(), time);
                //保存或更新
                CookieDbUtil.getInstance().saveCookie(cookieResulte);
            } else {
                cookieResulte.setResulte(t.toString());
                cookieResulte.setTime(time);
                //保存或更新
                CookieDbUtil.getInstance().updateCookie(cookieResulte);
            }
        }

        // The message toast appears for every result with a non-empty message, code 1 included.
        if (t.getMsg() != null && !"".equals(t.getMsg()) && api.isShowToast()) {
            ToastUtil.show(t.getMsg());
        }
        // A code 1 result never reaches the listener; the logout callback runs only if one is
        // registered.
        if (t.getCode() == 1) {
//             需要重新登录的自定义接口
            if (RxRetrofitApp.getInstance().getLoginListener() != null) {
                RxRetrofitApp.getInstance().getLoginListener().logout();
            }

        } else {
            mSubscriberOnNextListener.onNext(t, api.getMothed());
        }

    }
    /**
     * 完成
     */
    @Override
    public void onCompleted() {



    }
}
