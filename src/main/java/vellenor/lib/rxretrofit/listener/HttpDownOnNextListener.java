/*
 * Callbacks of one download, on the main thread.
 */
package vellenor.lib.rxretrofit.listener;

public abstract class HttpDownOnNextListener<T> {
    public abstract void onNext(T t);

    public abstract void onStart(T t);

    public abstract void onComplete(T t);

    public abstract void updateProgress(long readLength, long countLength);

    public void onError(Throwable e, T t) {
    }
}
