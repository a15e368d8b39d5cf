// Stand-in for the Facebook SDK (not served here): no account, no network.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    private FacebookCallback callback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback callback) {
        this.callback = callback;
    }

    /**
     * Unlike the SDK, no dialog appears; it only reports an error to any registered callback.
     */
    public void show(ShareContent content) {
        if (callback != null) {
            callback.onError(new FacebookException("Facebook sharing is not available"));
        }
    }
}
