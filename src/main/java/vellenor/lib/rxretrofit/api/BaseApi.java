/*
 * One request: its base URL, its settings (timeout, cache lifetimes, toast) and the Retrofit call
 * that getObservable makes. mothed names the call to the listener; getUrl is the cache key.
 */
package vellenor.lib.rxretrofit.api;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * A subclass sets baseUrl and its settings in its constructor and implements getObservable to
 * build the Retrofit call from the given Retrofit instance.
 */
public abstract class BaseApi {
    private String baseUrl;
    private double api_version;
    private boolean showProgress;
    private boolean cancel;
    private boolean cache;
    private boolean showToast = true;
    /**
     * Empty by default, so getUrl returns just baseUrl until setMothed is called.
     */
    private String mothed = "";
    private int connectionTime = 15;
    private int cookieNetWorkTime = 60;
    /**
     * 24*60*60*30 = 2,592,000, which is 30 days counted in seconds.
     */
    private int cookieNoNetWorkTime = 24 * 60 * 60 * 30;

    public abstract Observable getObservable(Retrofit retrofit);

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public double getApi_version() {
        return api_version;
    }

    public void setApi_version(double api_version) {
        this.api_version = api_version;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCache() {
        return cache;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public String getMothed() {
        return mothed;
    }

    public void setMothed(String mothed) {
        this.mothed = mothed;
    }

    /**
     * Plain concatenation with no separator added; a baseUrl without a trailing "/" runs straight
     * into mothed.
     */
    public String getUrl() {
        return baseUrl + mothed;
    }

    public int getConnectionTime() {
        return connectionTime;
    }

    public void setConnectionTime(int connectionTime) {
        this.connectionTime = connectionTime;
    }

    public int getCookieNetWorkTime() {
        return cookieNetWorkTime;
    }

    public int getCookieNoNetWorkTime() {
        return cookieNoNetWorkTime;
    }
}
