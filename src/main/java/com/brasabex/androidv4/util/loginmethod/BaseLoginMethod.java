/*
 * Signs the user in to a third-party account, through ShareSDK or through the Facebook SDK, and
 * reports the result to a LoginMethodCallBack. login picks a ShareSDK Platform from a name
 * constant, clears any stored authorization and asks for the user's profile. The platform listener
 * turns each outcome into a Message posted to a main-looper Handler, and handleMessage turns that
 * into setCancel, setLoginError or setComplete on the main thread. loginByFacebook and
 * getFacebookInfo instead register with the Facebook LoginManager and read the id, name and
 * picture URL from a Graph "me" request. LoginName and platform are shared by login and authority,
 * so a new call changes them.
 */
package com.brasabex.androidv4.util.loginmethod;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.line.Line;
import cn.sharesdk.wechat.friends.Wechat;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.mob.MobSDK;

import java.util.HashMap;

import org.json.JSONObject;

public class BaseLoginMethod implements Handler.Callback {

    /**
     * Names accepted by login and authority. login maps only WECHAT, FACEBOOK, INSTAGRAM, LINE and
     * GOOGLEPLUS, so for KAKAOTALK or TWITTER login finds no platform.
     */
    public static final String FACEBOOK = "FACEBOOK";
    public static final String INSTAGRAM = "INSTAGRAM";
    public static final String KAKAOTALK = "KAKAOTALK";
    public static final String WECHAT = "WECHAT";
    public static final String LINE = "LINE";
    public static final String TWITTER = "TWITTER";
    public static final String GOOGLEPLUS = "GOOGLEPLUS";

    private Activity activity;
    private CallbackManager callbackManager;
    private ProfileTracker profileTracker;
    private String nickname;
    private String uid;
    private String img_url;

    /**
     * The codes posted to the handler: handleMessage maps 1 to setCancel, 2 to setLoginError(2),
     * and 3 to setComplete with the PlatformDb carried in msg.obj.
     */
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;

    private LoginMethodCallBack loginCallBack;
    private Platform platform;
    private String LoginName;
    /**
     * Bound to the main looper, so LoginMethodCallBack is always called on the UI thread, whatever
     * thread ShareSDK reports on. release sets it to null, and the listener checks for that before
     * posting.
     */
    private Handler handler;

    /**
     * MobSDK is set up here with the app key and secret, so it is ready before login or authority
     * looks up any platform.
     */
    public BaseLoginMethod(Context context, LoginMethodCallBack loginCallBack, String appKey, String appSecret) {
        MobSDK.init(context, appKey, appSecret);
        handler = new Handler(Looper.getMainLooper(), this);
        this.loginCallBack = loginCallBack;
    }

    public void login(String name) {
        LoginName = name;

        // A null name throws NullPointerException from the string switch. An unmapped name leaves
        // platform null.
        switch (name) {
            case WECHAT:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case FACEBOOK:
                platform = ShareSDK.getPlatform(Facebook.NAME);
                break;
            case INSTAGRAM:
                platform = ShareSDK.getPlatform(Instagram.NAME);
                break;
            case LINE:
                platform = ShareSDK.getPlatform(Line.NAME);
                break;
            case GOOGLEPLUS:
                platform = ShareSDK.getPlatform(GooglePlus.NAME);
                break;
            default:
                platform = null;
                break;

        }

        // For WeChat, a client that is not valid is reported as error type 1 before any
        // authorization is touched.
        if (WECHAT.equals(LoginName) && !platform.isClientValid()) {
            if (loginCallBack != null) {
                loginCallBack.setLoginError(1);
                return;
            }
        }

        // Null only when no case matched. Nothing is reported to the callback then.
        if (platform == null) {
            return;
        }
        //Remove the currently authorized data
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);

        platform.removeAccount(true);
        platform.SSOSetting(false);

        ShareSDK.setActivity(activity);
        // The listener only forwards outcomes, and every callback call happens in handleMessage.
        // On success the PlatformDb goes in msg.obj so handleMessage can read the id, icon and
        // name from it.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // After release the handler is null, so results that arrive late are dropped
                // rather than posted.
                if (handler == null) return;

                PlatformDb platDB = platform.getDb();//Get data DB

                Message msg = new Message();
                msg.what = MSG_AUTH_COMPLETE;
                msg.obj = platDB;
                msg.arg1 = Wechat.NAME.equals(platform.getName()) ? 1 : 0;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (handler == null) return;

                Message msg = new Message();
                msg.what = MSG_AUTH_ERROR;
                handler.sendMessage(msg);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (handler == null) return;

                Message msg = new Message();
                msg.what = MSG_AUTH_CANCEL;
                handler.sendMessage(msg);
            }
        });
        // Consent to the privacy policy is recorded as granted before the profile request that
        // follows.
        MobSDK.submitPolicyGrantResult(true);
//Get user data
        platform.showUser(null);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the main thread and returns false in every case. With no callback, as after release,
     * it does nothing.
     */
    public boolean handleMessage(Message msg) {

        if (null == loginCallBack) {
            return false;
        }

        switch (msg.what) {
            case MSG_AUTH_CANCEL: {
                loginCallBack.setCancel();
            }
            break;

            case MSG_AUTH_ERROR: {
                loginCallBack.setLoginError(2);
            }
            break;

            case MSG_AUTH_COMPLETE: {
                PlatformDb db = (PlatformDb) msg.obj;
                String id;

                // WeChat users are identified by the "unionid" entry of the stored data; every
                // other platform uses getUserId. arg1 marks a result that came from WeChat.
                if (msg.arg1 == 1) {
                    id = db.get("unionid");
                } else {
                    id = db.getUserId();
                }
                loginCallBack.setComplete(id, db.getUserIcon(), db.getUserName());
            }
            break;

            // Not reached by this class's own messages, which only ever use the three codes above.
            default: {
                loginCallBack.setCancel();
            }
            break;
        }
        return false;
    }

    /**
     * Checks whether a stored authorization is still valid, without starting a login. Only
     * FACEBOOK and INSTAGRAM are mapped; any other name checks the platform left by the last call.
     * It also overwrites LoginName.
     */
    public boolean authority(String name) {
        LoginName = name;

        switch (name) {
            case FACEBOOK:
                platform = ShareSDK.getPlatform(Facebook.NAME);
                break;
            case INSTAGRAM:
                platform = ShareSDK.getPlatform(Instagram.NAME);
                break;

        }

        if (platform == null) {
            return false;
        }
        if (platform.isAuthValid()) {
            return true;
        }
        return false;
    }

    /**
     * Only registers the callback and does not start a login. Cancel leads to setCancel and error to
     * setLoginError(2); success leads to setComplete, through getFacebookInfo.
     */
    public void loginByFacebook(Activity activity, CallbackManager callbackManager) {
        this.activity = activity;
        this.callbackManager = callbackManager;
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.e("facebook onSuccess", loginResult.getAccessToken().toString());
                Log.e("facebook onSuccess", loginResult.getAccessToken().getUserId());
                AccessToken accessToken = loginResult.getAccessToken();
                getFacebookInfo(accessToken);
            }

            @Override
            public void onCancel() {
                Log.e("facebook", "onCancel");
                if (loginCallBack != null) {
                    loginCallBack.setCancel();
                }
            }

            @Override
            public void onError(FacebookException error) {
                Log.e("facebookonError", error.toString());
                if (loginCallBack != null) {
                    loginCallBack.setLoginError(2);
                }
            }
        });
    }

    /**
     * The lambda runs when the Graph request completes. A null object gives setLoginError(2).
     * photoUrl stays empty when there is no "picture" field, so setComplete can receive an empty
     * image URL.
     */
    public void getFacebookInfo(AccessToken accessToken) {
        accessToken.getUserId();
        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                (object, response) -> {
                    if (object != null) {
                        Log.d("facebook" + "getFacebookInfo", object.toString());
                        Log.d("facebook" + "name ", object.optString("name"));
                        Log.d("facebook" + "id ", object.optString("id"));
                        JSONObject profilePicObject = object.optJSONObject("picture");
                        String photoUrl = "";
                        if(profilePicObject != null) {
                            JSONObject profilePicDataObject = profilePicObject.optJSONObject("data");
                            Log.d("facebook" + "photo  ", profilePicDataObject.optString("url"));
                            photoUrl = profilePicDataObject.optString("url");
                        }
                        if (loginCallBack != null) {
                            loginCallBack.setComplete(object.optString("id"), photoUrl, object.optString("name"));
                        }
                    } else if (loginCallBack != null) {
                        loginCallBack.setLoginError(2);
                    }
                });

        request.executeAsync();
    }

    /**
     * Drops the references, so the ShareSDK listener, handleMessage and the Graph lambda all skip
     * the callback for any result that arrives later.
     */
    public void release() {
        if (handler != null) {
            handler = null;
        }

        if (loginCallBack != null) {
            loginCallBack = null;
        }

        if (activity != null) {
            activity = null;
            callbackManager = null;
        }
    }

}
