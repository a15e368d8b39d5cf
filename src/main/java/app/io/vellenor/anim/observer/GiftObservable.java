/*
 * What the anim package asks of the app that hosts it: texts, images, the stored gift list and a context.
 */
package app.io.vellenor.anim.observer;

import android.content.Context;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.List;

import app.io.vellenor.anim.bean.Gift;

public interface GiftObservable {
    String getStringText(String key);

    int getIntText(String key);

    WindowManager getCurrentWindowManager();

    int getImagRes(String key);

    void loaderImage(ImageView image, String path);

    List<Gift> SPgetGiftDataList(String key);

    void SPsetGiftDataList(String key, Object value);

    Context getAppContext();
}
