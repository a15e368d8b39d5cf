/*
 * Base activity that registers itself with App for its lifetime and applies the stored UI language
 * before the context is attached. It also lets content extend under the system bars and hands the
 * content root to NavigationBarUtils for navigation-bar insets. attachBaseContext runs first, then
 * onCreate registers the activity and sets up insets; onResume marks it current and reapplies
 * insets, and onDestroy unregisters it. The chosen language is kept in SpUtil under LANGUAGE,
 * shared by reaschLanguage and switchLanguage. The navigation-bar helpers read system resources,
 * system properties and global settings to detect and measure an on-screen bar.
 */
package com.brasabex.androidv4.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.os.LocaleListCompat;
import androidx.core.view.WindowCompat;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.navigation.NavigationBarUtils;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.util.LanguageHelper;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.loading.VaryViewHelperController;

import io.vellenor.common.util.FastClickUtil;

import java.lang.reflect.Method;
import java.util.Locale;

import vellenor.lib.baseUI.AbsBaseActivity;

import wk.common.imageloader.ImageLoaderUtil;

public abstract class MyAbsBaseActivity extends AbsBaseActivity {

    @Override
    protected boolean isCustomBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration, router binding and mContext are set before super.onCreate, so they are
        // already in place while the base class runs its own creation steps.
        App.mApp.addActivity(this);
        WkRouterUtils.bind(this);
        mContext = this;
        super.onCreate(savedInstanceState);

        // The loading/empty-state controller is created only when the subclass supplies a target
        // view; otherwise mVaryViewHelperController is not assigned here.
        if (getLoadingTargetViewChild() != null) {
            mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetViewChild());
        }

        // 状态栏透明
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ImageLoaderUtil.getInstance();

        // Runs after super.onCreate but before a subclass's code that follows its own super call.
        // An override of shouldUseImmersiveMode therefore must not depend on fields the subclass
        // sets there.
        setupNavigationBarHandling();
    }

    /**
     * 应用多语言
     *
     * @param base
     */
    @Override
    protected void attachBaseContext(Context base) {
        // LanguageHelper supplies a context carrying the saved locale; its configuration is
        // captured so that later overrides cannot replace it.
        Context wrappedContext = LanguageHelper.INSTANCE.getAttachBaseContext(base);
        final Configuration configuration = wrappedContext.getResources().getConfiguration();
        final ContextThemeWrapper wrapper = new ContextThemeWrapper(wrappedContext, R.style.Theme_AppCompat_Empty) {
            // Copies the captured language configuration into any override before applying it, so
            // an override passed in later keeps the saved locale instead of the system one; a null
            // override is passed through unchanged.
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null) {
                    overrideConfiguration.setTo(configuration);
                }
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        };


        super.attachBaseContext(wrapper);

    }

    @Override
    public AppCompatDelegate getDelegate() {
        // The AppCompat delegate for this activity comes from the skin library's
        // SkinAppCompatDelegateImpl instead of the default one.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * 获取当前语言
     */
    public String reaschLanguage() {
        // A non-empty saved choice wins. Every branch below stores its result, so the locale is
        // examined only until a value has been saved.
        if (!SpUtil.getStringValue("LANGUAGE", "").equals(""))
            return SpUtil.getStringValue("LANGUAGE", "");
        Locale locale = this.getResources().getConfiguration().locale;
        String country = locale.getCountry();
        String language = locale.getLanguage();
        // Any locale other than zh with country CN is mapped by country first, then by language.
        // For example, en-HK gives zh_TW because HK is checked before en, en-US gives en_US, and
        // an unmatched locale such as fr-FR falls back to zh_TW.
        if (!"zh".equals(language) || !"CN".equals(country)) {
            if ("TW".equals(country)) {
                SpUtil.setStringValue("LANGUAGE", "zh_TW");
                return "zh_TW";
            } else if ("HK".equals(country)) {
                SpUtil.setStringValue("LANGUAGE", "zh_TW");
                return "zh_TW";
            } else if ("en".equals(language)) {
                SpUtil.setStringValue("LANGUAGE", "en_US");
                return "en_US";
            } else if ("KR".equals(country)) {
                SpUtil.setStringValue("LANGUAGE", "ko");
                return "ko";
            } else if ("JP".equals(country)) {
                SpUtil.setStringValue("LANGUAGE", "ja");
                return "ja";
            } else if ("MY".equals(country)) {
                SpUtil.setStringValue("LANGUAGE", "ms");
                return "ms";
            } else if ("RU".equals(country)) {
                SpUtil.setStringValue("LANGUAGE", "ru_RU");
                return "ru_RU";
            }
            SpUtil.setStringValue("LANGUAGE", "zh_TW");
            return "zh_TW";
        }
        // Mainland-Chinese devices still get zh_TW when Traditional Chinese appears anywhere in
        // the default locale list; an exception here is swallowed and the result is zh_CN.
        try {
            LocaleListCompat localeListCompat = LocaleListCompat.getDefault();
            int index = localeListCompat.indexOf(Locale.TRADITIONAL_CHINESE);
            if (index != -1) {
                SpUtil.setStringValue("LANGUAGE", "zh_TW");
                return "zh_TW";
            }
        } catch (Exception e) {


        }
        SpUtil.setStringValue("LANGUAGE", "zh_CN");
        return "zh_CN";
    }

    /**
     * 切换语言
     *
     * @param language
     */
    public void switchLanguage(String language) {
        // Saves the choice before applying it, so reaschLanguage returns it from then on.
        SpUtil.setStringValue("LANGUAGE", language);
        LanguageHelper.INSTANCE.switchLanguage(language, this);
        // Only when C.IN_LANGUAGE_ROOM is set: the flag is cleared, both list values in
        // FastClickUtil are zeroed, and MainTabActivity is started with an empty LiveItemBean and
        // the restart extra.
        if (C.IN_LANGUAGE_ROOM) {
            C.IN_LANGUAGE_ROOM = false;
            FastClickUtil.setLastGetHotLiveList(0);
            FastClickUtil.setLastGetFollowLiveList(0);
            Intent startActivityIntent = new Intent(this, MainTabActivity.class);
            startActivityIntent.putExtra("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", new LiveItemBean());
            startActivityIntent.putExtra("EXTRA_CHAT_INFO_LOGIN", "restart");
            // The existing task is cleared and MainTabActivity becomes its root.
            startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(startActivityIntent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fixInputMethodManagerLeak(this);
        // Unregisters after super.onDestroy, pairing with addActivity in onCreate.
        App.mApp.removeActivity(this);
    }

    public void setDialogText(String text) {
        // Updates the text only while the loading dialog exists and is showing; otherwise the call
        // does nothing.
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.setText(text);
        }
    }

    public static void fixInputMethodManagerLeak(Context context) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume makes this App's current activity.
        App.mApp.setCurrentActivity(this);
        applyNavigationBarInsetsToRoot(); // 重新应用导航栏插边距

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 设置状态栏字体图标颜色，黑色主题下不使用亮色状态栏
     */
    public void setBarTextColor(final boolean dark_ui) {
        // Dark icons (LIGHT_STATUS_BAR) are used only when dark_ui is true and the stored theme is
        // not BLACK. setSystemUiVisibility replaces the whole flag set, so any other UI flags set
        // earlier are cleared in both branches.
        if (SpUtil.getIntValue("HOME_PERSON_IMAGE_BACKGROUND", 0) != C.THEME_TYPE.BLACK && dark_ui) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }

    /**
     * 状态栏透明，内容延伸到状态栏下方，状态栏图标为深色
     */
    public void setImage() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    /*
     * 获得虚拟导航栏高度
     * */
    public int getNavBarHeight(Context context) {

        int result = 0;

        // Returns 0 when no bar is showing or the platform dimension is missing; otherwise it
        // returns the navigation_bar_height dimension in pixels.
        if (isNavigationBarShowing(context)) {

            Resources resources = context.getResources();

            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");

            if (resourceId > 0) {

                result = resources.getDimensionPixelSize(resourceId);

            }

        }

        return result;

    }

    /**
     * 判断是否存在虚拟导航栏
     */

    private boolean checkDeviceHasNavigationBar(Context activity) {
        // 先读系统配置，再由 qemu.hw.mainkeys 属性覆盖
        boolean hasNavigationBar = false;
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is reached by reflection. If lookup or invocation fails, the
            // config_showNavigationBar value stands, and any property value other than 1 or 0 also
            // leaves it unchanged.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**
     * 判断虚拟导航栏是否显示
     */
    public boolean isNavigationBarShowing(Context activity) {

        boolean show = false;
        if (checkDeviceHasNavigationBar(activity)) {
            //传统导航键和二键导航的key值不一样
            String navigationBarIsMin = "navigationbar_is_min";
            String MIUIStr = "force_fsg_nav_bar";
            String huaweiStr = "navigationbar_is_min";
            // Brand names are compared ignoring case; brands not listed keep the
            // navigationbar_is_min key.
            if (Build.BRAND.equalsIgnoreCase("HUAWEI")) {
                navigationBarIsMin = huaweiStr;
            } else if (Build.BRAND.equalsIgnoreCase("XIAOMI")) {
                navigationBarIsMin = MIUIStr;
            } else if (Build.BRAND.equalsIgnoreCase("VIVO")) {
                navigationBarIsMin = "navigation_gesture_on";
            } else if (Build.BRAND.equalsIgnoreCase("OPPO")) {
                navigationBarIsMin = "navigation_gesture_on";
            }
            // A missing setting reads as 0, so the bar counts as shown unless the chosen key holds
            // a non-zero value.
            if (Settings.Global.getInt(activity.getContentResolver(), navigationBarIsMin, 0) == 0) {
                //导航键显示了
                show = true;
            }
        }
        return show;
    }

    /**
     * 设置导航栏插边距处理
     */
    private void setupNavigationBarHandling() {
        // 启用布局延伸，让内容可以延伸到导航栏区域
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // 设置导航栏插边距监听
        applyNavigationBarInsetsToRoot();

        // 子类可重写 shouldUseImmersiveMode 来启用沉浸模式
        if (shouldUseImmersiveMode()) {
            enableImmersiveMode();
        }
    }

    /**
     * 应用导航栏插边距到根视图
     * 使用统一的插边距处理工具类
     */
    private void applyNavigationBarInsetsToRoot() {
        // 获取根视图 android.R.id.content
        ViewGroup rootView = findViewById(android.R.id.content);
        // findViewById returns null when the window has no content root yet, in which case insets
        // are skipped for this call.
        if (rootView != null) {
            NavigationBarUtils.INSTANCE.applyNavigationBarInsetsToView(rootView, this);
        }
    }

    /**
     * 启用沉浸模式
     * 子类可以调用此方法来手动启用沉浸模式
     */
    public void enableImmersiveMode() {
        NavigationBarUtils.INSTANCE.setupImmersiveMode(this);
    }

    /**
     * 禁用沉浸模式
     * 子类可以调用此方法来手动禁用沉浸模式
     */
    public void disableImmersiveMode() {
        NavigationBarUtils.INSTANCE.disableImmersiveMode(this);
    }

    /**
     * 子类可以重写此方法来决定是否使用沉浸模式
     * 默认不使用沉浸模式
     */
    protected boolean shouldUseImmersiveMode() {
        return false;
    }
}
