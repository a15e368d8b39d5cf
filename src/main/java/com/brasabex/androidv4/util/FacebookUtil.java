/*
 * Sends in-app events to Facebook App Events and Umeng analytics, and shares local videos and
 * images to Facebook. Each logging method builds a fresh logger or parameter map from its
 * arguments and swallows any exception, so analytics errors never reach the caller. Video sharing
 * posts directly through ShareApi, and its outcome is only logged. Image sharing decodes the files
 * into photos and opens a ShareDialog, which reports its result to the caller's callback through
 * the supplied CallbackManager.
 */
package com.brasabex.androidv4.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vellenor.lib.utils.LogUtils;

public class FacebookUtil {

	// 充值的内容只记录账号、充值的金额
	public static void logRechargeEvent(String account, String price, Context context) {

		try {
			// A new logger is created on every call; nothing is cached between events.
			AppEventsLogger facebookLogger = AppEventsLogger.newLogger(context);
			Bundle params = new Bundle();
			params.putString("account", account);
			// The price is passed on as the given string; it is not parsed or checked.
			params.putString("price", price);
			facebookLogger.logEvent("Recharge", params);
		} catch (Exception e) {
		}
	}

	// 打赏礼物的数量、账号、领取用户
	public static void logSendGiftEvent(String account, String gift, String receiver, Context context) {

		try {
			AppEventsLogger facebookLogger = AppEventsLogger.newLogger(context);
			Bundle params = new Bundle();
			params.putString("account", account);
			params.putString("gift", gift);
			params.putString("receiver", receiver);
			// This event goes only to Facebook, not to Umeng.
			facebookLogger.logEvent("SendGift", params);

		} catch (Exception e) {

		}
	}

	//关注事件
	public static void logFollowEvent(String account, String be_follow, Context context) {
		try {
			AppEventsLogger facebookLogger = AppEventsLogger.newLogger(context);
			Bundle params = new Bundle();
			params.putString("account", account);
			params.putString("follow_account", be_follow);
			facebookLogger.logEvent("Follow", params);
		} catch (Exception e) {

		}
	}

	// 购买成功的
	public static void logPurchaseSuccess(String account, String price, String detail, Context context) {

		try {
			AppEventsLogger facebookLogger = AppEventsLogger.newLogger(context);
			Bundle params = new Bundle();
			params.putString("account", account);
			params.putString("order_info", detail);
			facebookLogger.logEvent("PurchaseSuccess");

			// The Umeng copy of the event carries account, order details and price as string
			// attributes.
			Map<String, String> map = new HashMap<String, String>();
			map.put("account", account);
			map.put("order_info", detail);
			map.put("pay_money", price);
			MobclickAgent.onEvent(context, "PurchaseSuccess", map);
		} catch (Exception e) {
		}

	}

	// 购买失败的
	public static void logPurchaseFaild(String account, String price, String detail, Context context) {

		try {
			Map<String, String> map = new HashMap<String, String>();
			map.put("account", account);
			map.put("order_info", detail);
			map.put("pay_money", price);
			// A failed purchase is reported only to Umeng, under the event id exactly as written
			// here.
			MobclickAgent.onEvent(context, "PurchaseFaild", map);
		} catch (Exception e) {
		}

	}

	// 个人校验失败的
	public static void logValidationFailure(String account, String type, Context context) {
		try {
			Map<String, String> map = new HashMap<String, String>();
			map.put("account", account);
			map.put("price", type);
			// Reuses the "PurchaseFaild" event id, so Umeng counts these entries together with
			// failed purchases.
			MobclickAgent.onEvent(context, "PurchaseFaild", map);
		} catch (Exception e) {
		}
	}

	/**
	 * 分享video到facebook
	 */
	public static void shareVideo(String shareContent, String path) {

		File videoFileToShare = new File(path);
		Uri videoUri = Uri.fromFile(videoFileToShare);
		ShareVideo shareVideo = new ShareVideo.Builder()
				.setLocalUrl(videoUri)
				.build();

		ShareVideoContent shareVideoContent =
				new ShareVideoContent.Builder()
						.setVideo(shareVideo)
						.setContentDescription(shareContent)
						.build();

		// ShareApi posts without showing any UI, and the caller gets no result because every
		// outcome is only logged.
		ShareApi.share(shareVideoContent, new FacebookCallback<Sharer.Result>() {
			@Override
			public void onSuccess(Sharer.Result result) {
				LogUtils.d("分享   分享onSuccess ===== result ===" + result.getPostId());
			}

			@Override
			public void onCancel() {
				LogUtils.d("分享   分享onCancel =====");
			}

			@Override
			public void onError(FacebookException error) {
				LogUtils.d("分享   分享onError ===== result ===" + error.getMessage());
			}
		});
	}

	/**
	 * 分享图片到facebook
	 */
	public static void shareImage(Activity context, String shareContent, List<String> trend_images,
			CallbackManager callbackManager, FacebookCallback callback) {
		//ShareDialog中注册分享回调
		ShareDialog shareDialog = new ShareDialog(context);
		// The callback fires only if the caller passes activity results into this callbackManager.
		shareDialog.registerCallback(callbackManager, callback);

		List<SharePhoto> shareList = new ArrayList<SharePhoto>();
		// Each path is decoded fully into memory, and every bitmap stays held until the dialog is
		// shown.
		for(int i=0;i<trend_images.size();i++){
			Bitmap bitmap = BitmapFactory.decodeFile(trend_images.get(i));
			SharePhoto photo = new SharePhoto.Builder().
					setBitmap(bitmap).build();
			shareList.add(photo);
		}

		SharePhotoContent content =  new SharePhotoContent.Builder()
				.addPhotos(shareList).build();
		// Opens the Facebook share UI; the outcome arrives later through the registered callback.
		shareDialog.show(content);

	}

	/**
	 * 分享图片到facebook
	 */
	public static void shareImage(Activity context, String trend_images, CallbackManager callbackManager, FacebookCallback callback) {
		//ShareDialog中注册分享回调
		ShareDialog shareDialog = new ShareDialog(context);
		shareDialog.registerCallback(callbackManager, callback);
		// Single-photo variant with the same callback wiring as the list version.
		Bitmap bitmap = BitmapFactory.decodeFile(trend_images);
		SharePhoto photo = new SharePhoto.Builder().
				setBitmap(bitmap).build();

		shareDialog.show(new SharePhotoContent.Builder().addPhoto(photo).build());

	}

	public static void shareTrendImage(Activity context, String
			shareContent, CallbackManager callbackManager, FacebookCallback callback) {
	}

}
