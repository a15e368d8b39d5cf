/*
 * Shares a web link or a local image to Facebook through ShareSDK, and results go to the
 * PlatformActionListener given at construction. Each method looks up the Facebook platform, fills
 * a ShareParams with a share type, attaches the stored listener and calls share.
 */
package com.brasabex.androidv4.util.loginmethod;

import android.app.Activity;
import android.os.Handler;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class FaceBookShareUtils {

    public static final int SHARE_REQUEST_CODE = 10010;
    private Activity mActivity;
    private Handler mHandler;
    private CallbackManager callBackManager;
    private ShareDialog shareDialog;
    private ShareLinkContent.Builder shareLinkContentBuilder;
    private PlatformActionListener mListener;

    public FaceBookShareUtils(Activity activity, CallbackManager callbackManager, PlatformActionListener listener) {
        this.mActivity = activity;
        this.mListener = listener;
    }

    /**
     * The link is added to the quote after a newline: quote "Hi" and link L give "Hi\nlink : L",
     * and L is also set as the URL. Exceptions are caught and printed, so only the listener
     * signals an outcome.
     */
    public void share(String title, String content, String quote, String link) {
        try {
            Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setQuote(quote + "\nlink : " + link);
            shareParams.setUrl(link);
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            facebook.setPlatformActionListener(mListener);
            facebook.share(shareParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same parameters as share and handles failure the same way.
     */
    public void shareSubmit(String title, String content, String quote, String link) {
        try
        {
            Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setQuote(quote + "\nlink : " + link);
            shareParams.setUrl(link);
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            facebook.setPlatformActionListener(mListener);
            facebook.share(shareParams);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Has no try/catch, unlike the link methods, so an exception from the platform lookup or from
     * share reaches the caller.
     */
    public void shareImage(String imgPath) {
        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setImagePath(imgPath);
        shareParams.setShareType(Platform.SHARE_IMAGE);
        facebook.setPlatformActionListener(mListener);
        facebook.share(shareParams);
    }

}
