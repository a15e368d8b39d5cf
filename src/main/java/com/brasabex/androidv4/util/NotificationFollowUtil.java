/*
 * Turns push payloads, which arrive as raw JSON strings, into system notifications. Each public
 * method parses its payload, picks the activity a tap should open, wraps it in a PendingIntent and
 * posts it through NotificationManager. Most methods send the tap to AdvertisementActivity with a
 * marker extra when there is no app context or the user is logged out, and to the target screen
 * otherwise. When C.IN_ROOM or C.IN_ONE_ROOM is set, the tap target becomes an empty Intent, so
 * the notification does not navigate away. getFlags supplies the PendingIntent flags, and
 * makeNotification builds the shared layout used by the trend, mention and order methods.
 */
package com.brasabex.androidv4.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.RefreshUnReadEvent;
import com.brasabex.androidv4.bean.push.ApplyChatImBean;
import com.brasabex.androidv4.bean.push.ProductMessage;
import com.brasabex.androidv4.bean.push.SysLinkImBean;
import com.brasabex.androidv4.bean.push.TrendEditMessage;
import com.brasabex.androidv4.bean.push.TrendMessage;
import com.brasabex.androidv4.ui.im.activity.ChatActivity;
import com.brasabex.androidv4.ui.login.activity.AdvertisementActivity;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.main.activity.NoticeListActivity;
import com.brasabex.androidv4.ui.mall.activity.LiveGoodsInfoActivity;
import com.brasabex.androidv4.ui.trends.activity.EditTrendsActivity;

import io.vellenor.common.im.Manager.ChatManager;
import io.vellenor.common.im.entity.enums.FriendType;
import io.vellenor.common.util.NotificationUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.GlideApp;

/**
 * Has only static members and keeps no state of its own; it reads global flags from C, App, SpUtil
 * and ChatManager each time a method runs.
 */
public class NotificationFollowUtil {
    /**
     * 直播间切后台收到的关注推送
     * @param context
     * @param data
     */
    public static void notificationFollowInRoom(Context context,String data){
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The payload's account is compared with the user's own account, so a user's own
            // follow event never produces a notification; optString returns an empty string when
            // the key is missing.
            String myUid = Util.getAccount();
            String followUid = jsonObject.optString("account");
            if (followUid.equals(myUid)){
                return;
            }
            // The tap intent carries the whole raw payload, so AdvertisementActivity can decide
            // where to go from there.
            Intent intent = getIntent(context,data);
            PendingIntent pendingIntent;
            // While inside a live room the tap target is an empty Intent, so tapping only
            // dismisses the notification and does not pull the user out of the room.
            if (C.IN_ROOM){
                pendingIntent = PendingIntent.getActivity(context, 0,
                        new Intent(), NotificationFollowUtil.getFlags());
            }else {
                // The system matches PendingIntents by component, action and request code, not by
                // extras, so each follow gets its own request code; with a shared one,
                // FLAG_UPDATE_CURRENT would let a newer notification's extras replace those of
                // older ones still on screen.
                pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                        intent, NotificationFollowUtil.getFlags());
            }

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder =new Notification.Builder(context).setCategory(Notification.CATEGORY_MESSAGE)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setContentTitle(jsonObject.optString("title"))
                    .setContentText(jsonObject.optString("message"))
                    .setTicker(jsonObject.optString("message"))
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(Icon.createWithResource(context,R.drawable.ic_launcher))
                    .setColor(Util.getColor(R.color.color_E23B2A))
                    .setSmallIcon(R.drawable.fcm_private_icon);
            // From Android O a notification without an existing channel is not shown. Calling
            // createNotificationChannel again on every push is allowed, but the importance stays
            // at whatever the channel first got; repeat calls cannot change it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("channel_001",
                       AVChatNotificationChannelCompat26.NIM_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId("channel_001");
            }
            Notification notification = builder.build();
            // Assigning rather than OR-ing replaces every flag the builder set, leaving only
            // auto-cancel, so the notification is removed once tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // Casting the millisecond clock to int truncates it and gives a nearly unique ID, so
            // each follow stacks as its own notification instead of replacing the previous one.
            notificationManager.notify((int) System.currentTimeMillis(), notification);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 直播间切后台收到的发起私聊推送
     * @param context
     * @param data
     */
    public static void notificationChatInRoom(Context context,String data){
        try {
            // Gson maps the payload onto ApplyChatImBean, but only its msg field is shown; the raw
            // JSON goes to AdvertisementActivity unchanged as the chatBean extra.
            ApplyChatImBean applyChatImBean = new Gson().fromJson(data, ApplyChatImBean.class);
            Intent intent = new Intent(context, AdvertisementActivity.class);
            intent.putExtra("chatBean",data);
            PendingIntent pendingIntent;
            // This method checks C.IN_ONE_ROOM rather than C.IN_ROOM. When it is set, an immutable
            // PendingIntent around an empty Intent makes the tap do nothing.
            if (C.IN_ONE_ROOM){
                pendingIntent = PendingIntent.getActivity(context, 0,
                        new Intent(), PendingIntent.FLAG_IMMUTABLE);
            }else {
                pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                        intent, NotificationFollowUtil.getFlags());
            }
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);          Notification notification;
            // On O and later the platform builder posts on channel "one_live" at default
            // importance. Below O, NotificationCompat is used with a default sound and no channel.
            // Both variants attach the tap intent as a full-screen intent as well.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final String CHANNEL_ID = "one_live";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "one", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
                notification = new Notification.Builder(context)
                        .setChannelId(CHANNEL_ID)
                        .setContentTitle(context.getResources().getString(R.string.app_name))
                        .setContentText(applyChatImBean.msg)
                        .setContentIntent(pendingIntent)
                        .setFullScreenIntent(pendingIntent, true)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                        .setColor(Util.getColor(R.color.color_E23B2A))
                        .setSmallIcon(R.drawable.fcm_private_icon)
                        .build();
            } else {
                notification = new NotificationCompat.Builder(context)
                        .setContentTitle(context.getResources().getString(R.string.app_name))
                        .setContentText(applyChatImBean.msg)
                        .setContentIntent(pendingIntent)
                        .setFullScreenIntent(pendingIntent, true)
                        .setSmallIcon(R.drawable.fcm_private_icon)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                        .setColor(Util.getColor(R.color.color_E23B2A))
                        .setOngoing(true).build();
            }
            // Replaces the ongoing flag set on the pre-O builder with auto-cancel alone, so that
            // variant can be swiped or tapped away.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify((int) System.currentTimeMillis(), notification);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts a link notification, first fetching its picture when the payload has one. The ID is
     * fixed before any async work starts, and every later post for this payload reuses it.
     */
    public static void notificationSysLink(Context context,String data){
        try {
            SysLinkImBean sysLinkImBean = new Gson().fromJson(data, SysLinkImBean.class);
            int id =(int) System.currentTimeMillis();
            // Only when both picture URLs are empty is the notification posted at once, with a
            // null bitmap and therefore no large icon.
            if (TextUtils.isEmpty(sysLinkImBean.getPic_url_low())&&TextUtils.isEmpty(sysLinkImBean.getPic_url())){
                notificationSysLink(context,sysLinkImBean,id,null);
            }else {
                // Glide requests must start on the main thread, so the load is posted to
                // App.mHandler. The low-resolution URL is preferred, and the full URL is used only
                // when the low one is empty.
                App.mHandler.post(()-> {
                    GlideApp.with(context)
                            .asBitmap()
                            .load(TextUtils.isEmpty(sysLinkImBean.getPic_url_low())?sysLinkImBean.getPic_url():sysLinkImBean.getPic_url_low())
                            .thumbnail(0.05f)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // On the picture path the notification is posted here, or
                                    // without a picture from onLoadFailed.
                                    notificationSysLink(context,sysLinkImBean,id,resource);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    notificationSysLink(context,sysLinkImBean,id,null);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds and posts the link notification whose tap opens ChatActivity with the payload's
     * account as a friend-type chat. img may be null, in which case no large icon is set.
     */
    private static void notificationSysLink(Context context,SysLinkImBean sysLinkImBean,int id,Bitmap img){
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("account",sysLinkImBean.getAccount());
        intent.putExtra("friendtype", FriendType.Friend.value());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id,
                intent, NotificationFollowUtil.getFlags());
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        // The two builder paths differ only in channel use (O and later) versus default sound and
        // ongoing (before O); both set a full-screen intent and a fixed ticker string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String CHANNEL_ID = "sys_link";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "link", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(context)
                    .setChannelId(CHANNEL_ID)
                    .setContentTitle(sysLinkImBean.getTitle())
                    .setContentText(sysLinkImBean.getMessage())
                    .setTicker(context.getResources().getString(R.string.dialog_tishi))
                    .setContentIntent(pendingIntent)
                    .setFullScreenIntent(pendingIntent, true)
                    .setColor(Util.getColor(R.color.color_E23B2A))
                    .setSmallIcon(R.drawable.fcm_private_icon);
            if (null!=img){
                builder.setLargeIcon(img);
            }
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder =  new NotificationCompat.Builder(context)
                    .setContentTitle(sysLinkImBean.getTitle())
                    .setContentText(sysLinkImBean.getMessage())
                    .setTicker(context.getResources().getString(R.string.dialog_tishi))
                    .setContentIntent(pendingIntent)
                    .setFullScreenIntent(pendingIntent, true)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setColor(Util.getColor(R.color.color_E23B2A))
                    .setSmallIcon(R.drawable.fcm_private_icon)
                    .setOngoing(true);
            if (null!=img){
                builder.setLargeIcon(img);
            }
            notification = builder.build();
        }
        // As in the other methods, auto-cancel replaces all builder flags, including ongoing.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(id, notification);
    }

    /**
     * 收到直播间动态的放到通知栏显示
     * @param context
     * @param contentText
     */
    public static void notificationTrendMsg(Context context,String contentText){
        try {
            // Returns without posting when ChatManager reports that notices are switched off.
            if (!ChatManager.getInstance().isNotice()){ //开口通知下
                return;
            }
            TrendMessage trendMessage = new Gson().fromJson(contentText, TrendMessage.class);
            // The tap target again goes to AdvertisementActivity with the raw payload under
            // NOTICE_PUBLISH; unlike the room methods, no in-room check replaces it.
            Intent intent = getIntent(context,contentText);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                    intent, NotificationFollowUtil.getFlags());
            NotificationManager notificationManager =
                   (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder =new Notification.Builder(context).setCategory(Notification.CATEGORY_MESSAGE)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setContentTitle(trendMessage.getNickname())
                    .setContentText(trendMessage.getMessage())
                    .setTicker(trendMessage.getNickname())
                    .setContentIntent(pendingIntent)
                    .setColor(Util.getColor(R.color.color_E23B2A))
                    .setLargeIcon(Icon.createWithResource(context, R.drawable.ic_launcher))
                    .setSmallIcon(R.drawable.fcm_private_icon);
            // Shares "channel_001" with notificationFollowInRoom, so both kinds of notification
            // obey the same user channel settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("channel_001",
                        AVChatNotificationChannelCompat26.NIM_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId("channel_001");
            }
            // The unread-count event is posted before the notification is built, so subscribers
            // refresh even if building or posting fails afterwards.
            EventBus.getDefault().post(new RefreshUnReadEvent());
            Notification notification = builder.build();
            int noticeID = (int) System.currentTimeMillis();
            // The ID is passed to NotificationUtil.setNoticeId before posting. The flags are not
            // overwritten here and auto-cancel is never set, so tapping does not remove this
            // notification.
            NotificationUtil.setNoticeId(noticeID);
            notificationManager.notify(noticeID, notification);
        }catch (Exception e){
            // Failures are written through Util.savaLog rather than printed.
            Util.savaLog(e);
        }
    }

    /**
     * 收到直播间商品推送
     * @param context
     * @param contentText
     */
    public static void notificationPrdMsg(Context context,String contentText){
        try{
            ProductMessage productMessage = new Gson().fromJson(contentText, ProductMessage.class);
            //查看商品动态跳转
           Intent intent = null;
            // A null app context and a logged-out user lead to the same result: the tap opens
            // AdvertisementActivity with the goods ID under "product".
            if(App.getAppContext() == null) {//没有在前台定义跳转到登录页
                intent = new Intent(context, AdvertisementActivity.class);
                intent.putExtra("product", productMessage.getGoods_id());
            } else if(App.mApp.isLoginOut()) {
                intent = new Intent(context, AdvertisementActivity.class);
                intent.putExtra("product", productMessage.getGoods_id());
            } else {
                // With a live session the goods page is started at once, before the notification
                // is posted, and the same intent also becomes the tap target.
                intent = new Intent(context, LiveGoodsInfoActivity.class);
                intent.putExtra("GOODS_ID", productMessage.getGoods_id());
                context.startActivity(intent);
            }
            PendingIntent pendingIntent;
            // Inside a one-to-one room the tap target becomes an empty immutable Intent, as in
            // notificationChatInRoom.
            if (C.IN_ONE_ROOM){
                pendingIntent = PendingIntent.getActivity(context, 0,
                        new Intent(), PendingIntent.FLAG_IMMUTABLE);
            }else{
                pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                        intent, NotificationFollowUtil.getFlags());
            }
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification;
            // The channel "sys_prd" is used on O and later; below O the compat builder adds a
            // default sound and ongoing, which the flag assignment below then clears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final String CHANNEL_ID = "sys_prd";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "prd", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
                notification = new Notification.Builder(context)
                        .setChannelId(CHANNEL_ID)
                        .setContentTitle(productMessage.getTitle())
                        .setContentText(productMessage.getMessage())
                        .setTicker(productMessage.getTitle())
                        .setContentIntent(pendingIntent)
                        .setFullScreenIntent(pendingIntent, true)
                        .setColor(Util.getColor(R.color.color_E23B2A))
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                        .setSmallIcon(R.drawable.fcm_private_icon)
                        .build();
            } else {
                notification = new NotificationCompat.Builder(context)
                        .setContentTitle(productMessage.getTitle())
                        .setContentText(productMessage.getMessage())
                        .setTicker(productMessage.getTitle())
                        .setContentIntent(pendingIntent)
                        .setFullScreenIntent(pendingIntent, true)
                        .setSmallIcon(R.drawable.fcm_private_icon)
                        .setColor(Util.getColor(R.color.color_E23B2A))
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                        .setOngoing(true).build();
            }
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // A truncated-clock ID, so product pushes stack rather than replace each other.
            notificationManager.notify((int) System.currentTimeMillis(), notification);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 系统广播
     * @param context
     * @param data
     */
    public static void notificationTrend(Context context,String data){
        try {
            // Logs only the class name, as a marker that this path ran.
            LogUtils.d("NotificationFollowUtil");
            TrendEditMessage trendEditMessage = new Gson().fromJson(data, TrendEditMessage.class);
            Intent intent = null;
            // Without an app context or with a logged-out user, the tap opens
            // AdvertisementActivity carrying a TREND_PUBLISH marker.
            if(App.getAppContext() == null) {//没有在前台定义跳转到登录页
                intent = new Intent(context, AdvertisementActivity.class);
                intent.putExtra("TREND_PUBLISH", "TREND_PUBLISH");
            } else if(App.mApp.isLoginOut()) {
                intent = new Intent(context, AdvertisementActivity.class);
                intent.putExtra("TREND_PUBLISH", "TREND_PUBLISH");
            } else {
                // Reads two stored settings. A POSTING_USER of 1 for a non-anchor opens
                // MainTabActivity; every other combination opens EditTrendsActivity with empty
                // image and code extras.
                int POSTING_USER = SpUtil.getIntValue("POSTING_USER",0);
                boolean IS_ANCHOR =SpUtil.getBooleanValue("IS_ANCHOR", false);
                if (POSTING_USER==1&&!IS_ANCHOR){
                    intent = new Intent(context, MainTabActivity.class);
                }else {
                    intent = new Intent(context, EditTrendsActivity.class);
                    intent.putExtra("EDIT_TRENDS_IMAGEURL","");
                    intent.putExtra("EDIT_TRENDS_TYPE",3);
                    intent.putExtra("EDIT_TRENDS_CODE","");
                    intent.putExtra("EDIT_GUIDE",0);
                }
            }
            PendingIntent pendingIntent;
            if (C.IN_ONE_ROOM){
                pendingIntent = PendingIntent.getActivity(context, 0,
                        new Intent(), PendingIntent.FLAG_IMMUTABLE);
            }else {
                pendingIntent = PendingIntent.getActivity(context, 0,
                        intent, NotificationFollowUtil.getFlags());
            }
            // Fixed ID 100 is shared with notificationMentions, so a new broadcast or mention
            // replaces whichever of the two is showing.
            int noticeId=100;
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The message title is passed as both the title and the ticker.
            Notification notification = NotificationFollowUtil.makeNotification(context,pendingIntent,
                    trendEditMessage.getTitle(),trendEditMessage.getMessage(),trendEditMessage.getTitle(),R.drawable.fcm_private_icon);
            notificationManager.notify(noticeId, notification);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts an order notice under a fixed title; the tap opens AdvertisementActivity with the raw
     * data under NOTICE_PUBLISH.
     */
    public static void notificationOrder(Context context,String notice,String data){
        // An empty or null notice text posts nothing and skips building the intent.
        if (TextUtils.isEmpty(notice)){
            return;
        }
        try {
            Intent intent = getIntent(context,data);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                    intent, NotificationFollowUtil.getFlags());
            // Fixed ID 1001, so each order notice replaces the previous one.
            int noticeId=1001;
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The empty ticker makes makeNotification skip setTicker.
            Notification notification = NotificationFollowUtil.makeNotification(context,pendingIntent,
                    "Demo App",notice,"",R.drawable.fcm_private_icon);
            notificationManager.notify(noticeId, notification);
        }catch (Exception e){
            Util.savaLog(e);
        }
    }


    /**
     * Used by the follow, trend-message and order methods. It always targets AdvertisementActivity
     * and passes the unparsed payload under NOTICE_PUBLISH, leaving any routing to that activity.
     */
    private static Intent getIntent(Context context,String data){
        Intent intent = new Intent(context, AdvertisementActivity.class);
        intent.putExtra("NOTICE_PUBLISH",data);
        return intent;
    }

    /**
     * Follows the same flow as notificationTrend, but with a TREND_MENTIONS marker; with a live
     * session the tap opens NoticeListActivity.
     */
    public static void notificationMentions(Context context,String data){
        try {
            LogUtils.d("NotificationFollowUtil");
            TrendEditMessage trendEditMessage = new Gson().fromJson(data, TrendEditMessage.class);
            Intent intent = null;
            if(App.getAppContext() == null) {//没有在前台定义跳转到登录页
                intent = new Intent(context, AdvertisementActivity.class);
                intent.putExtra("TREND_MENTIONS", "TREND_MENTIONS");
            } else if(App.mApp.isLoginOut()) {
                intent = new Intent(context, AdvertisementActivity.class);
                intent.putExtra("TREND_MENTIONS", "TREND_MENTIONS");
            } else {
                intent = new Intent(context, NoticeListActivity.class);
                // The payload is parsed a second time as a JSONObject to read noticeType; optInt
                // gives 0 when the key is missing or not numeric.
                JSONObject jsonObject = new JSONObject(data);
                intent.putExtra("CONTENT_TYPE",jsonObject.optInt("noticeType"));
            }
            PendingIntent pendingIntent;
            // In a one-to-one room the tap target is an empty Intent; here it is built with
            // getFlags rather than FLAG_IMMUTABLE alone.
            if (C.IN_ONE_ROOM){
                pendingIntent = PendingIntent.getActivity(context, 0,
        new Intent(), NotificationFollowUtil.getFlags());
            }else{
                pendingIntent = PendingIntent.getActivity(context, 0,
                        intent, NotificationFollowUtil.getFlags());
            }
            int noticeId=100;
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = NotificationFollowUtil.makeNotification(context,pendingIntent,
                    trendEditMessage.getTitle(),trendEditMessage.getMessage(),trendEditMessage.getTitle(),R.drawable.fcm_private_icon);
            notificationManager.notify(noticeId, notification);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Builds but does not post; the caller chooses the ID. The channel is created first because
     * the builder is tied to the channel ID from AVChatNotificationChannelCompat26, and on O and
     * later a post to a missing channel is not shown.
     */
    public static Notification makeNotification(Context context,PendingIntent pendingIntent, String title, String content, String ticker, int smallIcon){
        AVChatNotificationChannelCompat26.getInstance().createNIMMessageNotificationChannel(context);
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, AVChatNotificationChannelCompat26.getInstance().getNIMChannelId(context));
        builder.setContentTitle(title)
               .setContentText(content)
               .setAutoCancel(true)
               .setPriority(androidx.core.app.NotificationCompat.PRIORITY_MAX)
               .setContentIntent(pendingIntent)
               .setSmallIcon(smallIcon);
        if(!TextUtils.isEmpty(ticker)) {
            builder.setTicker(ticker);
        }
        builder.setColor(Util.getColor(R.color.color_E23B2A));
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        // Passes false as the high-priority argument, whereas the type-specific methods pass true.
        builder.setFullScreenIntent(pendingIntent, false);
        // Sound, vibration and lights use system defaults; on O and later the channel's own
        // settings decide these instead.
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        return builder.build();
    }


    /**
     * Posts a generic incoming audio-call alert on its own high-importance channel; tapping or
     * answering opens AdvertisementActivity.
     */
    public static void showIncomingCallNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Create a new Notification Channel for Android Oreo and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("CALL_INCOMING", "Incoming Calls",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // Create an Intent for the notification action.
        Intent intent = new Intent(context, AdvertisementActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the app's existing task, so the activity
        // starts as the root of a fresh one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, NotificationFollowUtil.getFlags());
        Notification.Builder builder = new Notification.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setSmallIcon(R.drawable.fcm_private_icon)
                .setColor(Util.getColor(R.color.color_E23B2A))
                .setContentTitle(context.getString(R.string.tuicalling_audio_call))
                .setContentText(context.getString(R.string.tuicalling_have_a_new_call))
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_CALL)
                .setFullScreenIntent(pendingIntent, true)
                .setContentIntent(pendingIntent);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("CALL_INCOMING");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // CallStyle exists from Android S. The same PendingIntent is given as both the decline
            // and the answer action, so either button simply opens the app.
            Notification.CallStyle callStyle = Notification.CallStyle.forIncomingCall(
                    new Person.Builder()
                            .setName(context.getString(R.string.tuicalling_audio_call))
                            .setImportant(true)
                            .build(),
                    pendingIntent,
                    pendingIntent);
            builder.setStyle(callStyle);
        }
        // Fixed ID 3000, so a second call alert replaces the first.
        notificationManager.notify(3000, builder.build());
    }


    /**
     * Android 12 (S) and later require every PendingIntent to state whether it is mutable, so
     * FLAG_IMMUTABLE is added there. FLAG_UPDATE_CURRENT makes a matching existing PendingIntent
     * take the new intent's extras.
     */
    public static int getFlags(){
        int flag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag=PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE;
        }else {
            flag=PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return flag;
    }
}
