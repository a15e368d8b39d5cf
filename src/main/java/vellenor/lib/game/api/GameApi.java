/*
 * Base of the game requests: server and API version come from the app's GameObservable.
 */
package vellenor.lib.game.api;

import vellenor.lib.game.observer.GameObservable;
import vellenor.lib.game.observer.GameObserver;
import vellenor.lib.rxretrofit.api.BaseApi;

abstract class GameApi extends BaseApi {
    GameApi() {
        GameObservable observer = GameObserver.getAppObserver();
        setBaseUrl(observer.getStringText("BASE_URL"));
        setApi_version((Double) observer.getObjectText("API_VERSION", 0.0));
        setShowProgress(false);
        setCancel(true);
    }
}
