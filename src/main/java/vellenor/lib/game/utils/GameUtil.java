/*
 * The user's token and the room's live id, read through the app's GameObservable.
 */
package vellenor.lib.game.utils;

import vellenor.lib.game.observer.GameObservable;
import vellenor.lib.game.observer.GameObserver;

public class GameUtil {
    public static String getAccessToken() {
        GameObservable observer = GameObserver.getAppObserver();
        return (String) observer.getObject(observer.getStringText("ACCESS_TOKEN"), "");
    }

    public static int getRoomLiveId() {
        return GameObserver.getAppObserver().getInteger("IN_ROOM_LIVE_ID");
    }
}
