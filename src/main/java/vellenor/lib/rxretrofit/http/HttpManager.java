/*
 * Runs one BaseApi: builds Retrofit on the shared OkHttp builder (CommonInterceptor, then the
 * encrypting RequestInterceptor unless encrypt is off, e.g. for uploads), subscribes a
 * ProgressSubscriber on the main thread and ends the call when the activity is destroyed.
 */
package vellenor.lib.rxretrofit.http;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import vellenor.lib.rxretrofit.EnDeCry.ConverterFactory;
import vellenor.lib.rxretrofit.EnDeCry.RequestInterceptor;
import vellenor.lib.rxretrofit.api.BaseApi;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.rxretrofit.subscribers.ProgressSubscriber;

/**
 * The activity, listener and encrypt flag fixed at construction apply to every doHttpDeal call
 * made through one instance, while each call reconfigures the one OkHttpUtils instance shared by
 * all.
 */
public class HttpManager {
    private final HttpOnNextListener onNextListener;
    private final RxAppCompatActivity activity;
    private final boolean encrypt;

    public HttpManager(HttpOnNextListener onNextListener, RxAppCompatActivity activity) {
        // The two-argument form turns encryption on.
        this(onNextListener, activity, true);
    }

    public HttpManager(HttpOnNextListener onNextListener, RxAppCompatActivity activity, boolean encrypt) {
        this.onNextListener = onNextListener;
        this.activity = activity;
        this.encrypt = encrypt;
    }

    public void doHttpDeal(BaseApi api) {
        OkHttpUtils okHttp = OkHttpUtils.getInstance();
        // Must come before getBuilder().build(), as the client is built from the shared builder as
        // it stands then; with encrypt false, null takes the RequestInterceptor's place.
        okHttp.setBaseApi(new CommonInterceptor(api.getApi_version()), encrypt ? new RequestInterceptor() : null, api);
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttp.getBuilder().build())
                .addConverterFactory(ConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(api.getBaseUrl())
                .build();
        // The request and its unsubscription run on the IO scheduler; results arrive on the
        // Android main thread.
        Observable observable = api.getObservable(retrofit)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // With a null activity no lifecycle binding is added, so destroying an activity does not
        // end this call.
        if (activity != null) {
            observable = observable.compose(activity.bindUntilEvent(ActivityEvent.DESTROY));
        }
        // The request starts only on this subscribe.
        observable.subscribe(new ProgressSubscriber(api, onNextListener));
    }
}
