/*
 * Sends text, links, images and videos to WeChat, WeChat Moments, Line, Facebook and Instagram
 * through ShareSDK, and reports the outcome to a ShareCallback. Most share methods build a fresh
 * OnekeyShare, fill it in, register this object as its listener and call show. Several methods
 * first check that the target's client app is installed and, if it is not, call
 * shareError(SHARE_UNCLIENT) at once. ShareSDK's onComplete, onError and onCancel results become
 * Messages on a main-looper Handler, so handleMessage calls the callback on the UI thread. release
 * drops the callback, after which queued results are ignored.
 */
package com.brasabex.androidv4.util.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.velteVo.onekeyshare.OnekeyShare;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.line.Line;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.facebook.share.widget.ShareDialog;
import com.mob.MobSDK;

import io.vellenor.common.util.Util;

import java.io.File;
import java.util.HashMap;

import vellenor.lib.utils.LogUtils;

public class BaseShareMethod implements Handler.Callback, PlatformActionListener {
    /**
     * Message codes 1, 2 and 3; the listener methods post them and handleMessage turns them back
     * into callback calls.
     */
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = MSG_AUTH_CANCEL + 1;
    private static final int MSG_AUTH_COMPLETE = MSG_AUTH_CANCEL + 2;
    private ShareDialog shareDialog;

    /**
     * Replaced at the start of each share method, so it holds only the settings of the latest
     * share.
     */
    private OnekeyShare oks;

    private Context context;
    /**
     * Set to null by release; handleMessage checks for null before calling it.
     */
    private ShareCallback shareCallback;

    /**
     * Type keys compared by the switch statements: WECHAT and WECHATMOMENT by
     * shareShotPicture(Bitmap, String), INSTAGRAM and FACEBOOK by checkClient.
     */
    public static final String FACEBOOK = "FACEBOOK";
    public static final String INSTAGRAM = "INSTAGRAM";
    public static final String KAKAOTALK = "KAKAOTALK";
    public static final String TWITTER = "TWITTER";
    public static final String WECHAT = "WECHAT";
    public static final String WECHATMOMENT = "WECHATMOMENT";
    public static final String GOOGLEPLUS = "GOOGLEPLUS";

    public static final int SHARE_RECORD = 0;
    public static final int SHARE_LIVE = 1;
    public static final int SHARE_YAO_QING = 2;
    public static final int SHARE_PWD = 3;
    public static final int SHARE_OTHER = 4;
    /**
     * 分享没有安装社交客户端
     */
    public static final int SHARE_UNCLIENT = 5;
    /**
     * 分享错误
     */
    public static final int SHARE_ERROR = 4;

    /**
     * 分享商品
     */
    public static final int SHARE_GOODS = 5;

    /**
     * MobSDK is initialised here so that it is set up before any method looks up a ShareSDK
     * platform.
     */
    public BaseShareMethod(Context context, ShareCallback shareCallback) {
        MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        this.context = context;
        this.shareCallback = shareCallback;
        // Bound to the main looper, so results posted from whichever thread ShareSDK uses are
        // handled on the UI thread.
        handler = new Handler(Looper.getMainLooper(), this);

        oks = new OnekeyShare();
    }

    /**
     * @param title    标题
     * @param body     标题下面一行的文字
     * @param imgUrl   图片
     * @param shareUrl 分享的地址
     */
    public void shareToWeChat(String title, String body, String imgUrl, String shareUrl) {
        // A new instance per call keeps a previous share's URL, image or text from carrying over.
        oks = new OnekeyShare();
        // The callback is told synchronously and nothing is shown when the WeChat app is missing.
        if (!ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
            shareCallback.shareError(SHARE_UNCLIENT);
            return;
        }
        oks.setUrl(shareUrl);
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // An empty or null imgUrl falls back to a local file named logo.png at the root of
        // external storage.
        if (Util.isNullOrEmpty(imgUrl)) {
            String imgpath = Environment.getExternalStorageDirectory().getPath() + File.separator + "logo.png";
            oks.setImagePath(imgpath);
        } else {
            oks.setImageUrl(imgUrl);
        }
        // text是分享文本，所有平台都需要这个字段
        oks.setText(body);
        oks.setCallback(this);
        // Naming a single platform and turning on silent mode directs the share to WeChat itself.
        oks.setPlatform(Wechat.NAME);
        oks.setSilent(true);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Only an image is set here: no title, text or link.
     */
    public void shareWeChatImage(String imgUrl) {
        oks = new OnekeyShare();
        if (!ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
            shareCallback.shareError(SHARE_UNCLIENT);
            return;
        }
        if (Util.isNullOrEmpty(imgUrl)) {
            String imgpath = Environment.getExternalStorageDirectory().getPath() + File.separator + "logo.png";
            oks.setImagePath(imgpath);
        } else {
            oks.setImageUrl(imgUrl);
        }
        oks.setCallback(this);
        oks.setPlatform(Wechat.NAME);
        oks.setSilent(true);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * No client check is made here. The text is the title and the URL on two lines; for example,
     * "Live" and "u" give "Live\nu". shareUrl is also used as the image URL, and logo.png is used
     * when it is empty.
     */
    public void shareLineImage(String shareUrl, String title) {
        oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // text是分享文本，所有平台都需要这个字段
        oks.setText(title + "\n" + shareUrl);
        oks.setSilent(true);
        oks.setSite(title);
        oks.setSiteUrl(shareUrl);
        //这个键值对应用图片地址加载图片
        if (Util.isNullOrEmpty(shareUrl)) {
            String imgpath = Environment.getExternalStorageDirectory().getPath() + File.separator + "logo.png";
            oks.setImagePath(imgpath);
        } else {
            oks.setImageUrl(shareUrl);
        }
        oks.setCallback(this);
        oks.setPlatform(Line.NAME);
        // 启动分享GUI
        oks.show(context);
    }

    /***
     * 分享到LINE
     *
     * @param title   标题
     * @param site    label
     * @param path    图片路径
     * @param siteUrl 分享的地址
     */
    public void shareToLine(String title, String site, String path, String siteUrl) {
        // The text joins title and site with a space, then siteUrl on a new line; for example,
        // "Hi", "Kep" and "u" give "Hi Kep\nu". path is a local file path, not a URL.
        oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setSilent(true);
        oks.setText(title + " " + site + "\n" + siteUrl);
        oks.setSite(site);
        oks.setSiteUrl(siteUrl);
        if (Util.isNullOrEmpty(path)) {
            String imgpath = Environment.getExternalStorageDirectory().getPath() + File.separator + "logo.png";
            oks.setImagePath(imgpath);
        } else {
            oks.setImagePath(path);
        }
        oks.setCallback(this);
        oks.setPlatform(Line.NAME);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享到朋友圈
     *
     * @param title    标题
     * @param body     标题下面的一行内容
     * @param imgUrl   图片
     * @param shareUrl 分享的网址
     */
    public void shareToWechatMoments(String title, String body, String imgUrl, String shareUrl) {
        oks = new OnekeyShare();
        // The WeChat platform is checked even though the target is Moments, because both go
        // through the same WeChat app.
        if (!ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
            shareCallback.shareError(SHARE_UNCLIENT);
            return;
        }

        oks.setUrl(shareUrl);
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        if (Util.isNullOrEmpty(imgUrl)) {
            String imgpath = Environment.getExternalStorageDirectory().getPath() + File.separator + "logo.png";
            oks.setImagePath(imgpath);
        } else {
            oks.setImageUrl(imgUrl);
        }
        // text是分享文本，所有平台都需要这个字段
        oks.setText(body);
        oks.setCallback(this);
        oks.setPlatform(WechatMoments.NAME);
        // 启动分享GUI
        oks.setSilent(true);
        oks.show(context);
    }

    /**
     * 按照分享网址的规范分享图片到朋友圈
     *
     * @param title    标题
     * @param body     副标题
     * @param imgUrl   图片
     * @param shareUrl 分享的链接
     */
    public void shareToWechatMomentsImage(String title, String body, String imgUrl, String shareUrl) {
        // Only the image is set on the share, so the result has no title, text or link.
        oks = new OnekeyShare();
        if (!ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
            shareCallback.shareError(SHARE_UNCLIENT);
            return;
        }

        oks.disableSSOWhenAuthorize();
        if (Util.isNullOrEmpty(imgUrl)) {
            String imgpath = Environment.getExternalStorageDirectory().getPath() + File.separator + "logo.png";
            oks.setImagePath(imgpath);
        } else {
            oks.setImageUrl(imgUrl);
        }
        oks.setCallback(this);
        oks.setPlatform(WechatMoments.NAME);
        oks.setSilent(true);
        // 启动分享GUI
        oks.show(context);
    }


    /**
     * 分享截图
     *
     * @param bitmap
     * @param type
     */
    public void shareShotPicture(Bitmap bitmap, String type) {
        // Bypasses OnekeyShare and shares the in-memory bitmap directly with Platform.share, using
        // the shareParams field. Only the WECHAT and WECHATMOMENT keys set a platform.
        Platform platform = null;
        switch (type) {
            case WECHAT:
                shareParams = new Platform.ShareParams();
                platform = ShareSDK.getPlatform(Wechat.NAME);
                shareParams.setImageData(bitmap);
                break;
            case WECHATMOMENT:
                shareParams = new Platform.ShareParams();
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                shareParams.setImageData(bitmap);
                break;
        }

        if (!platform.isClientValid()) {
            shareCallback.shareError(SHARE_UNCLIENT);
            return;
        }
        shareParams.setTitle("Appsme");
        // SHARE_IMAGE makes the bitmap go out as a picture rather than as a web link.
        shareParams.setShareType(Platform.SHARE_IMAGE);

        // This listener only logs, so results of a bitmap share never reach shareCallback. It
        // replaces any listener already set on that platform instance.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.d(platform.toString());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.d(platform.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.d(platform.toString());
            }
        });

        platform.share(shareParams);
    }


    /**
     * 分享截图
     *
     * @param path 图片的路径
     */
    public void shareShotPicture(String path) {
        // Always targets Facebook with a fixed text. logo.png is used when path is empty.
        oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setSilent(true);
        if (Util.isNullOrEmpty(path)) {
            String imgpath = Environment.getExternalStorageDirectory().getPath() + File.separator + "logo.png";
            oks.setImagePath(imgpath);
        } else {
            oks.setImagePath(path);
        }
        oks.setText("Appsme");
        oks.setCallback(this);
        oks.setPlatform(Facebook.NAME);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享截图
     *
     * @param path 图片的路径
     */
    public void shareShotPicture(String[] path) {
        // With the Facebook app installed, every path is sent as an image array; otherwise only
        // path[0] is sent, so the array must hold at least one entry.
        oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setSilent(true);
        if (ShareSDK.getPlatform(Facebook.NAME).isClientValid()) {
            oks.setImageArray(path);
        } else {
            oks.setImagePath(path[0]);
        }
        oks.setCallback(this);
        oks.setPlatform(Facebook.NAME);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * The video is passed as a local file path through setFilePath, and only after the Instagram
     * app is found.
     */
    public void shareInstagramVideo(String path) {
        oks = new OnekeyShare();

        if (!ShareSDK.getPlatform(Instagram.NAME).isClientValid()) {
            shareCallback.shareError(SHARE_UNCLIENT);
            return;
        }
        oks.disableSSOWhenAuthorize();
        oks.setSilent(true);
        oks.setFilePath(path);
        oks.setCallback(this);
        oks.setPlatform(Instagram.NAME);
        // 启动分享GUI
        oks.show(context);
    }

    public void shareInstagramImage(String path) {
        oks = new OnekeyShare();

        if (!ShareSDK.getPlatform(Instagram.NAME).isClientValid()) {
            shareCallback.shareError(SHARE_UNCLIENT);
            return;
        }
        oks.disableSSOWhenAuthorize();
        oks.setSilent(true);
        oks.setImagePath(path);
        oks.setCallback(this);
        oks.setPlatform(Instagram.NAME);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Written only by shareShotPicture(Bitmap, String); the OnekeyShare paths never read it.
     */
    private Platform.ShareParams shareParams;
    /**
     * Created in the constructor and used by the three listener methods to reach handleMessage.
     */
    private Handler handler;


    /**
     * Maps INSTAGRAM or FACEBOOK to its ShareSDK platform and reports whether that platform's
     * client app is installed.
     */
    public boolean checkClient(String type) {
        Platform platform = null;
        switch (type) {
            case INSTAGRAM:
                platform = ShareSDK.getPlatform(Instagram.NAME);
                break;
            case FACEBOOK:
                platform = ShareSDK.getPlatform(Facebook.NAME);
                break;
        }
        return platform.isClientValid();
    }

    /**
     * Runs on the main thread for each posted result. It returns false whether or not the code
     * matched, and does nothing once release has cleared the callback.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (shareCallback == null) {
            return false;
        }
        // Only the three MSG_AUTH codes are handled; any other what value is ignored.
        switch (msg.what) {
            case MSG_AUTH_CANCEL: {
                //授权取消
                shareCallback.shareCancel();
            }
            break;
            case MSG_AUTH_ERROR: {
                //授权失败
                shareCallback.shareError(SHARE_ERROR);
            }
            break;
            case MSG_AUTH_COMPLETE: {
                //授权成功
                shareCallback.shareSuccess();
            }
            break;
        }
        return false;
    }

    /**
     * Posts to the handler rather than calling the callback directly, so shareSuccess runs on the
     * main thread.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtils.d("ShareSDK", "onError ---->  分享成功");
        Message msg = new Message();
        msg.what = MSG_AUTH_COMPLETE;
        handler.sendMessage(msg);
    }

    /**
     * The error message is posted before logging; the throwable itself is only logged and printed.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        msg.what = MSG_AUTH_ERROR;
        handler.sendMessage(msg);
        LogUtils.d("ShareSDK", "onError ---->  分享失败" + Log.getStackTraceString(throwable));
        LogUtils.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
        throwable.getMessage();
        throwable.printStackTrace();
    }

    /**
     * Posts MSG_AUTH_CANCEL, which handleMessage turns into shareCancel.
     */
    @Override
    public void onCancel(Platform platform, int i) {
        LogUtils.d("ShareSDK", "onError ---->  分享取消");
        Message msg = new Message();
        msg.what = MSG_AUTH_CANCEL;
        handler.sendMessage(msg);
    }

    /**
     * Clears the callback, so any results still queued on the handler are dropped by
     * handleMessage.
     */
    public void release() {
        if (shareCallback != null) {
            shareCallback = null;
        }
    }
}
