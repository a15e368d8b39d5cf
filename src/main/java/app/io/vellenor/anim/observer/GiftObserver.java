/*
 * Holds the app's GiftObservable; the app sets it when it starts.
 */
package app.io.vellenor.anim.observer;

public class GiftObserver {
    public static GiftObservable appObserver;

    public static GiftObservable getAppObserver() {
        return appObserver;
    }

    public static void setAppObserver(GiftObservable observer) {
        appObserver = observer;
    }
}
