// Stand-in for the Facebook SDK (not served here): no account, no network.
package com.facebook.share;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;

public final class ShareApi {
    public static void share(ShareContent content, FacebookCallback<Sharer.Result> callback) {
        callback.onError(new FacebookException("Facebook sharing is not available"));
    }
}
