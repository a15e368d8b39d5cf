/*
 * Runs downloads through HttpDownService: the body goes to the DownInfo's file from its read
 * length on, then the DownInfo's listener (if any) hears progress and the end, on the main thread.
 */
package vellenor.lib.rxretrofit.downlaod;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

import vellenor.lib.rxretrofit.listener.HttpDownOnNextListener;
import vellenor.lib.rxretrofit.utils.AppUtil;

public class HttpDownManager {
    private static final HttpDownManager INSTANCE = new HttpDownManager();
    /**
     * Running downloads keyed by DownInfo instance; an entry leaves on completion, on error or in
     * stopAllDown.
     */
    private final Map<DownInfo, Subscription> running = new ConcurrentHashMap<>();

    public static HttpDownManager getInstance() {
        return INSTANCE;
    }

    public void startDown(final DownInfo info) {
        // A second start of a download that is still running is ignored.
        if (running.containsKey(info)) {
            return;
        }
        final HttpDownOnNextListener listener = info.getListener();
        // A fresh Retrofit and OkHttpClient are built for each download, with the base URL that
        // AppUtil derives from the file URL.
        HttpDownService service = new Retrofit.Builder()
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(AppUtil.getBasUrl(info.getUrl()))
                .build().create(HttpDownService.class);
        // The header "bytes=N-" asks for the bytes from N on: readLength 0 fetches the whole file,
        // and readLength 1000 resumes at byte 1000.
        Subscription s = service.download("bytes=" + info.getReadLength() + "-", info.getUrl())
                .subscribeOn(Schedulers.io())
                .map(body -> {
                    // Runs on the IO thread: it writes the body into the file and then records the
                    // file's size; an IOException is rethrown unchecked so that it reaches
                    // onError.
                    File file = new File(info.getSavePath());
                    try {
                        AppUtil.writeCache(body, file, info);
                    } catch (IOException e) {
                        throw Exceptions.propagate(e);
                    }
                    info.setLength(file.length());
                    return info;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownInfo>() {
                    @Override
                    public void onStart() {
                        // onStart runs on the thread that calls startDown, because observeOn does
                        // not cover it.
                        if (listener != null) listener.onStart(info);
                    }

                    @Override
                    public void onNext(DownInfo downInfo) {
                        if (listener != null) {
                            listener.updateProgress(downInfo.getReadLength(), downInfo.getCountLength());
                            listener.onNext(downInfo);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Removed before the callback, so the listener may start the same info
                        // again.
                        running.remove(info);
                        if (listener != null) listener.onComplete(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        running.remove(info);
                        if (listener != null) listener.onError(e, info);
                    }
                });
        // A subscription that has already ended is not stored.
        if (!s.isUnsubscribed()) {
            running.put(info, s);
        }
    }

    public void stopAllDown() {
        // Unsubscribing stops delivery without calling onCompleted or onError, so listeners get no
        // end callback from here.
        for (Subscription s : running.values()) {
            s.unsubscribe();
        }
        running.clear();
    }

    public Set<DownInfo> getDownInfos() {
        // Returns a copy, so callers can iterate it while downloads end.
        return new HashSet<>(running.keySet());
    }
}
