/*
 * Holds what the HTTP layer needs from the app: the Application and the listener that logs the
 * user out when the server answers code 1. The app calls init once at start.
 */
package vellenor.lib.rxretrofit;

import android.app.Application;

public class RxRetrofitApp {
    private static final RxRetrofitApp INSTANCE = new RxRetrofitApp();
    private Application application;
    private LoginListener loginListener;

    public interface LoginListener {
        void logout();
    }

    public static RxRetrofitApp getInstance() {
        return INSTANCE;
    }

    public void init(Application application, LoginListener loginListener) {
        this.application = application;
        this.loginListener = loginListener;
    }

    public Application getApplication() {
        return application;
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }
}
