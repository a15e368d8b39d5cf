/*
 * Groups static helpers used across the app. Login values and the language code are read from
 * SpUtil by fixed keys. On its first call, reaschLanguage also writes its result back, so later
 * calls, loadLocal, processGiftName and rlService all see the same code. Other helpers work on
 * resources and views through App.getAppContext() or a passed Context. They also check input with
 * regular expressions, format numbers and second-based timestamps, and start screens by class-name
 * string. The class keeps no state of its own.
 */
package com.brasabex.androidv4.util;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.LocaleListCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.push.ImBean;
import com.elvishew.xlog.XLog;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import app.io.vellenor.anim.view.htmltext.TextImageSpan;

/**
 * App 通用的静态工具：登录信息、尺寸、格式化、软键盘、跳转等
 */
public class Util {

    /**
     * Each login getter reads SpUtil under a fixed key and returns an empty string when nothing is
     * stored.
     */
    public static String getToken() {
        return SpUtil.getStringValue("ACCESS_TOKEN", "");
    }

    public static String getAccount() {
        return SpUtil.getStringValue("ACCOUNT", "");
    }

    public static String getUserSign() {
        return SpUtil.getStringValue("USER_SIGN", "");
    }

    public static String getNickName() {
        return SpUtil.getStringValue("LOGIN_NICK_NAME", "");
    }

    public static String getAvatar() {
        return SpUtil.getStringValue("HEAD_LOW_URL", "");
    }

    /**
     * False when the flag was never stored.
     */
    public static boolean isAnchor() {
        return SpUtil.getBooleanValue("IS_ANCHOR", false);
    }

    /**
     * Whether the link points at the app's own server, the host of C.BASE_URL or C.H5_URL: only
     * such links get the access token or load where the web bridge is.
     */
    public static boolean isOwnServerUrl(String url) {
        // Hosts are compared ignoring case. A link without a scheme has no host and gives false,
        // and a subdomain of either server does not match.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(C.BASE_URL).getHost()) || host.equalsIgnoreCase(Uri.parse(C.H5_URL).getHost()));
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Only ASCII digits, at least one of them: "12" is true, while "-1", "1.5" and " 1" are false.
     */
    public static boolean isNumeric(String s) {
        return !isNullOrEmpty(s) && Pattern.matches("[0-9]+", s);
    }

    public static boolean isEmail(String s) {
        return !isNullOrEmpty(s) && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", s);
    }

    /**
     * 台湾手机号：09开头共10位
     */
    public static boolean isMobileNO(String s) {
        // Digits only: a number written with spaces, dashes or a country prefix fails.
        return !isNullOrEmpty(s) && Pattern.matches("^09\\d{8}$", s);
    }

    /**
     * 马来西亚手机号（fbmmy 物流）：01开头共10到11位
     */
    public static boolean isMobilefbNO(String s) {
        // Same digits-only rule as isMobileNO.
        return !isNullOrEmpty(s) && Pattern.matches("^01\\d{8,9}$", s);
    }

    public static String md5(String s) {
        try {
            // getBytes uses the platform default charset, which is UTF-8 on Android; a null input
            // throws NullPointerException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes());
            // BigInteger drops leading zero bytes, so %032x pads the result back to 32 hex digits;
            // signum 1 keeps the value non-negative.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String formatPrice(int price) {
        // A whole number with grouping, e.g. 1234567 becomes "1,234,567"; separators follow the
        // default locale.
        return new DecimalFormat("#,##0").format(price);
    }

    public static String formatPrice(double price) {
        // At most two decimals, rounded half-even, with trailing zeros dropped: 1234.5 becomes
        // "1,234.5" and 2.0 becomes "2".
        return new DecimalFormat("#,##0.##").format(price);
    }

    /**
     * 秒级时间戳 -> yyyy-MM-dd HH:mm:ss
     */
    public static String TimeToString(long time) {
        // The result uses the device time zone, as in the two formatters below. Each call builds a
        // new SimpleDateFormat, so no formatter is shared between calls.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time * 1000));
    }

    /**
     * 秒级时间戳 -> yyyy/MM/dd HH:mm
     */
    public static String TimeToString2(long time) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(time * 1000));
    }

    /**
     * 秒级时间戳 -> yyyy-MM-dd HH:mm
     */
    public static String long2String(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time * 1000));
    }

    /**
     * 补足两位，如 5 -> 05
     */
    public static String handleTime(long time) {
        // Values of 10 and above pass through unchanged, so 123 stays "123".
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    public static int getWindowWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * Filled from the window manager's default display, so the values follow the current
     * orientation.
     */
    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The framework dimension is looked up by name; the result is 0 if it is not found.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static float dp2px(float dp) {
        // Unlike DisplayUtil.dip2px, this returns an unrounded float and always uses the
        // application context.
        return dp * App.getAppContext().getResources().getDisplayMetrics().density;
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(App.getAppContext(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(App.getAppContext(), drawableRes);
    }

    public static String getString(int stringRes) {
        return App.getAppContext().getString(stringRes);
    }

    /**
     * 状态栏下移：把状态栏高度加到view的上边距
     */
    public static void setTopMargin(View view) {
        setTopMargin(view, getStatusBarHeight(view.getContext()));
    }

    public static void setTopMargin(View view, int topMargin) {
        // The view's layout params must be MarginLayoutParams or this cast throws
        // ClassCastException; setLayoutParams then asks for a new layout.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }

    public static void setBottomMargin(View view, int bottomMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = bottomMargin;
        view.setLayoutParams(params);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard even if it was shown explicitly; the view only supplies the
        // window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view still supplies the window token needed to hide the
        // keyboard.
        if (view == null) view = activity.getWindow().getDecorView();
        hideSoftInput(activity, view);
    }

    public static void toggleSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED with toggle shows the keyboard when it is hidden and hides it when it is
        // showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * 列表项点击：把 tag 放到 viewId 对应的view上，再设置点击监听
     */
    public static void setOnClickListener(ViewHolder holder, Object tag, int viewId, View.OnClickListener listener) {
        View view = holder.getView(viewId);
        // The tag lets one shared listener find the clicked item with v.getTag(), since holders
        // are reused for other rows.
        view.setTag(tag);
        view.setOnClickListener(listener);
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static boolean isTabletDevice(Context context) {
        // True for both the LARGE and XLARGE size classes, since XLARGE has the higher value.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isDebug() {
        // Reads the debuggable flag from the installed app's ApplicationInfo, not from a build
        // constant.
        return (App.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getApplicaionVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns an empty string for the name, and 0 for the code below, when the package lookup
        // fails.
        return info == null ? "" : info.versionName;
    }

    public static int getApplicationVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns true only if every permission is granted; an empty array gives true.
     */
    public static boolean checkPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 拍照与选图需要的权限
     */
    public static String[] getStrings() {
        // From API 33, storage reads are split into image and video media permissions, and no
        // write permission is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static boolean hasPictureInPicturePermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts; the default, ignored and errored modes all give false.
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    public static Uri getUri(File file) {
        Context context = App.getAppContext();
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under its configured paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * 缩小一半，供模糊处理
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        // Integer halving with a floor of 1: 101x51 becomes 50x25 and 1x1 stays 1x1; filtering
        // smooths the scaled pixels.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2), Math.max(1, bitmap.getHeight() / 2), true);
    }

    public static TextImageSpan generateTextImageSpan(Context context, int drawableRes, int size) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // Scales to height size while keeping the aspect ratio, multiplying before dividing: a
        // 40x20 drawable at size 30 gets width 30*40/20 = 60. The max keeps the divisor at least
        // 1.
        drawable.setBounds(0, 0, size * drawable.getIntrinsicWidth() / Math.max(1, drawable.getIntrinsicHeight()), size);
        return new TextImageSpan(drawable);
    }

    /**
     * 动态内容里的 @昵称：nicknameInfo 为发布时提交的提及用户 JSON 数组（account、nickname），
     * 每个 @昵称 点击进入该用户主页
     */
    public static SpannableString getSelectSpan(String content, String nicknameInfo, int postId) {
        // Null content becomes empty text, so the method never returns null.
        SpannableString span = new SpannableString(content == null ? "" : content);
        // With no text or no mention list, the text comes back without spans.
        if (isNullOrEmpty(nicknameInfo) || span.length() == 0) return span;
        JSONArray users = JSON.parseArray(nicknameInfo);
        final int color = getColor(R.color.color_0A84FF);
        for (int i = 0; i < users.size(); i++) {
            JSONObject user = users.getJSONObject(i);
            final String account = user.getString("account");
            String name = "@" + user.getString("nickname");
            // Every occurrence gets its own span, and the search resumes after each match: "@x hi
            // @x" with nickname x gets spans 0-2 and 6-8.
            int start = span.toString().indexOf(name);
            while (start >= 0) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The profile screen is started by class name with the ACCOUNT extra, from
                        // the clicked view's context.
                        widget.getContext().startActivity(new Intent().setClassName(widget.getContext(), "com.brasabex.androidv4.ui.user.activity.UserInfoActivity").putExtra("ACCOUNT", account));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Replaces the default link style with a fixed color and no underline.
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = span.toString().indexOf(name, start + name.length());
            }
        }
        return span;
    }

    /**
     * 礼物名按当前语言替换：giftNameInfo 以语言代码为键
     */
    public static void processGiftName(ImBean bean, Context context) {
        if (bean.giftNameInfo == null) return;
        // The key is the saved language code, such as "en_US"; gift_name stays unchanged when that
        // entry is missing or empty.
        String name = bean.giftNameInfo.getString(reaschLanguage());
        if (!isNullOrEmpty(name)) bean.gift_name = name;
    }

    /**
     * 打开推送消息对应的私聊
     */
    public static void openMessage(String ext) {
        // ext must be a JSON object with an account field.
        JSONObject object = JSON.parseObject(ext);
        Intent intent = new Intent().setClassName(App.getAppContext(), "com.brasabex.androidv4.ui.im.activity.ChatActivity");
        intent.putExtra("account", object.getString("account"));
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent);
    }

    /**
     * 客服页面
     */
    public static void rlService(Context context) {
        Intent intent = new Intent().setClassName(context, "com.brasabex.androidv4.ui.web.LoadWebActivity");
        // The format is filled, in order, with the language code, the access token and the current
        // time in milliseconds, so each call builds a different URL.
        intent.putExtra("EXTRA_LAOD_WEB_URI", String.format(C.WebUri.WEB_ABOUT_MES, reaschLanguage(), getToken(), System.currentTimeMillis()));
        intent.putExtra("EXTRA_LAOD_WEB_URI_TITLE", context.getString(R.string.diamond_connect_service));
        context.startActivity(intent);
    }

    public static void jumpBrowser(Context context, String url) {
        if (isNullOrEmpty(url)) return;
        try {
            // NEW_TASK lets this work from a context that is not an activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // A link that no installed app can open is logged instead of throwing.
            savaLog(e);
        }
    }

    public static void shareTextInTheSystemDialog(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null title leaves the chooser with the system's default heading.
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * 当前语言：zh_CN 简体 zh_TW 繁体 en_US 英语 ko ja ms ru_RU，首次由系统语言得出并保存
     */
    public static String reaschLanguage() {
        String saved = SpUtil.getStringValue("LANGUAGE", "");
        // Once a code is saved it is reused, even if the system language changes later.
        if (!saved.equals("")) return saved;
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        String language = locale.getLanguage();
        String result;
        if ("zh".equals(language) && "CN".equals(country)) {
            // Simplified Chinese for CN becomes zh_TW if exactly zh_TW appears anywhere in the
            // user's locale list.
            result = LocaleListCompat.getDefault().indexOf(Locale.TRADITIONAL_CHINESE) != -1 ? "zh_TW" : "zh_CN";
        } else if ("en".equals(language)) {
            result = "en_US";
        } else if ("KR".equals(country)) {
            result = "ko";
        } else if ("JP".equals(country) || "ja".equals(language)) {
            result = "ja";
        } else if ("MY".equals(country)) {
            result = "ms";
        } else if ("RU".equals(country)) {
            result = "ru_RU";
        } else {
            result = "zh_TW";
        }
        SpUtil.setStringValue("LANGUAGE", result);
        return result;
    }

    public static Locale loadLocal(String language) {
        // Maps reaschLanguage's codes back to locales; "en_US" gives English with no country.
        // zh_TW and any unknown code give Traditional Chinese.
        switch (language) {
            case "zh_CN":
                return Locale.SIMPLIFIED_CHINESE;
            case "en_US":
                return Locale.ENGLISH;
            case "ko":
                return Locale.KOREA;
            case "ja":
                return Locale.JAPANESE;
            case "ms":
                return new Locale("ms", "MY");
            case "ru_RU":
                return new Locale("ru", "RU");
            default:
                return Locale.TRADITIONAL_CHINESE;
        }
    }

    public static void printLanguage(Context context) {
        // Logs the configuration's locale list at debug level.
        XLog.d("language: " + context.getResources().getConfiguration().getLocales());
    }

    public static void savaLog(String msg) {
        XLog.d(msg);
    }

    public static void savaLog(Throwable e) {
        // Logs the throwable with its stack trace at error level, with an empty message.
        XLog.e("", e);
    }

    public static void saveBuglyLog(String msg) {
        // Writes at info level through XLog, like the other log helpers.
        XLog.i(msg);
    }
}
