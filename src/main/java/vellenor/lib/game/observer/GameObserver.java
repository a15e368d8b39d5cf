/*
 * Holds the app's GameObservable; the app sets it when it starts.
 */
package vellenor.lib.game.observer;

public class GameObserver {
    private static GameObservable appObserver;

    public static GameObservable getAppObserver() {
        return appObserver;
    }

    public static void setAppObserver(GameObservable observer) {
        appObserver = observer;
    }
}
