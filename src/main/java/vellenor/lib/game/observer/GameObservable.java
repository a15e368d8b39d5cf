/*
 * What the game package asks of the app that hosts it: settings, texts, images, gifts and the current screen.
 */
package vellenor.lib.game.observer;

import android.content.Context;
import android.widget.ImageView;

import com.brasabex.androidv4.bean.SendGiftResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import vellenor.lib.game.bean.GiftListBean;
import vellenor.lib.game.utils.GameAction;

/**
 * Implemented by the host app and reached through GameObserver.getAppObserver(); GameApi, GameUtil
 * and GameLayout call it for settings, strings, image loading and gift sending.
 */
public interface GameObservable {
    void showOtherInfoDialog(String accessToken);

    Object getObject(String key, Object defaultvalue);

    /**
     * Called with keys such as "BASE_URL", "ACCESS_TOKEN", "game_gold" and "CRAZY_CAR_END";
     * GameUtil uses the result as a key for getObject.
     */
    String getStringText(String key);

    void showLog(String tag, String msg);

    Object getObjectText(String key, Object value);

    void setObject(String key, Object value);

    int getInteger(String key);

    void loaderShortImage(ImageView imageView, String path);

    void loaderImage(ImageView image, String path);

    void loaderImage(ImageView image, String path, int resId);

    /**
     * GameLayout always passes count 1, and CarLayout passes the car index as gift_sn.
     */
    void sendGift(int giftid, String gift_sn, int count_num, GameAction.OnResult<SendGiftResult> action);

    RxAppCompatActivity getCurrentActivity();

    Context getApp();

    /**
     * GameLayout.addGiftRow builds one button per value of this map.
     */
    HashMap<Integer, GiftListBean> getGiftMap();

    GiftListBean getGiftBean(int key);
}
