/*
 * Base presenter activity that registers itself with the application, applies the stored app
 * language to its context, and sets up an edge-to-edge status bar with a transparent color. The
 * app language is a short code such as zh_CN, kept under the LANGUAGE preference. reaschLanguage
 * reads or derives that code, switchLanguage writes it and pushes the matching Locale into the
 * resources, and attachBaseContext builds the context through LanguageHelper. The lifecycle
 * overrides keep the application's activity list and current activity up to date, and refreshText
 * is called on the first resume only.
 */
package com.brasabex.androidv4.common.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.os.LocaleListCompat;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.util.InstanceUtil;
import com.brasabex.androidv4.util.LanguageHelper;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.loading.VaryViewHelperController;

import io.vellenor.common.util.FastClickUtil;

import java.util.Locale;

import vellenor.lib.baseUI.AbsBasePActivity;
import vellenor.lib.baseUI.BasePresenter;

public abstract class MyAbsBasePActivity<P extends BasePresenter> extends AbsBasePActivity<P> {

    private Context context;

    private boolean isFirst;

    /**
     * Read only in onCreate, so it must be set before onCreate runs if it is to change the status
     * bar.
     */
    private boolean isTransport = false;

    /**
     * Becomes true after the first onResume, so refreshText runs once per instance.
     */
    private boolean mRefreshTextFlag = false;

    public boolean isTransport() {
        return isTransport;
    }

    public void setTransport(boolean transport) {
        isTransport = transport;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration and router binding both happen before super.onCreate, so they are in place
        // while the parent class sets up the activity.
        App.mApp.addActivity(this);
        WkRouterUtils.bind(this);
        super.onCreate(savedInstanceState);
        // Only created when the subclass supplies a loading target view; otherwise it is not
        // created here.
        if (getLoadingTargetViewChild() != null) mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetViewChild());
        // Unless isTransport is set, dark status bar icons are requested; in both cases the layout
        // extends under the status bar.
        getWindow().getDecorView().setSystemUiVisibility((isTransport ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //透明状态栏 原生写法
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //取消半透明状态栏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //状态栏颜色
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    // 设置activity生命周期的本地化管理
    @Override
    protected void attachBaseContext(Context newBase) {

        Context newContext = LanguageHelper.INSTANCE.getAttachBaseContext(newBase);

        final Configuration myConf = newContext.getResources().getConfiguration();

        // The wrapper copies the language-adjusted configuration over any override configuration
        // applied later, so that override carries newContext's locale instead of its own values.
        super.attachBaseContext(new ContextThemeWrapper(newContext, R.style.Theme_AppCompat_Empty) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null) {
                    overrideConfiguration.setTo(myConf);
                }
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        });
    }

    @Override
    protected P getPInstance(Class clazz) {
        return (P) InstanceUtil.getInstance(clazz);
    }
    /**
     * 刷新
     */
    protected void refreshUI(PullToRefreshView mPullToRefreshView, C.LoadType loadType) {
        // DEFAULT means no pull gesture is pending. REFRESH and LOAD_MORE both just stop the
        // loading indicator, and any other type does nothing.
        if (loadType == C.LoadType.DEFAULT) {
            return;
        } else if (loadType == C.LoadType.REFRESH) {
            mPullToRefreshView.onFinishLoading();
        } else if (loadType == C.LoadType.LOAD_MORE) {
            mPullToRefreshView.onFinishLoading();
        }
    }

    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }
    /**
     * <pre>
     * desp: 得到当前语言
     * param:
     * return: zh_CN 简体 en_US  英语
     */
    public String reaschLanguage() {
        // A stored non-empty code is returned as it is; otherwise a code is derived from the
        // configuration locale and stored, so later calls end here.
        if (!SpUtil.getStringValue("LANGUAGE", "").equals("")) {
            return SpUtil.getStringValue("LANGUAGE", "");
        }
        Locale locale = getResources().getConfiguration().locale;
        //简体  zh  CN  Hans
        //繁体  zh  TW  Hant
        String country = locale.getCountry();
        String language = locale.getLanguage();
        // Branch order matters. zh_CN with Traditional Chinese anywhere in the default locale list
        // gives zh_TW, and an exception there falls back to zh_CN. Country HK gives zh_TW before
        // any language check runs. Language en with any country, en_GB for example, gives en_US.
        // Anything unmatched, such as de_DE, ends in zh_TW.
        if ("zh".equals(language) && "CN".equals(country)) {
            try {
                LocaleListCompat localeList = LocaleListCompat.getDefault();
                // 区分简体和繁体中文
                if (localeList.indexOf(Locale.TRADITIONAL_CHINESE) != -1) {
                    SpUtil.setStringValue("LANGUAGE", "zh_TW");
                    return "zh_TW";
                }
            } catch (Exception e) {
            }
            SpUtil.setStringValue("LANGUAGE", "zh_CN");
            return "zh_CN";
        } else if ("HK".equals(country)) {
            SpUtil.setStringValue("LANGUAGE", "zh_TW");
            return "zh_TW";
        } else if ("en".equals(language)) {
            SpUtil.setStringValue("LANGUAGE", "en_US");
            return "en_US";
        } else if ("KR".equals(country)) {
            SpUtil.setStringValue("LANGUAGE", "ko");
            return "ko";
        } else if ("JP".equals(country) || "ja".equals(language)) {
            SpUtil.setStringValue("LANGUAGE", "ja");
            return "ja";
        } else if ("MY".equals(country)) {
            SpUtil.setStringValue("LANGUAGE", "ms");
            return "ms";
        } else if ("RU".equals(country)) {
            SpUtil.setStringValue("LANGUAGE", "ru_RU");
            return "ru_RU";
        } else {
            SpUtil.setStringValue("LANGUAGE", "zh_TW");
            return "zh_TW";
        }
    }

    /**
     * <pre>
     * desp: 切换当前语言
     * param: zh_CN 简体 en_US  英语
     * return:
     */
    public void switchLanguage(String stringLanguage) {
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Locale locale = null;
        // Each code maps back to a Locale; ms and ru_RU are built by hand because Locale has no
        // constants for Malay or Russian.
        switch (stringLanguage) {
            case "zh_CN":
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case "zh_TW":
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            case "en_US":
                locale = Locale.ENGLISH;
                break;
            case "ko":
                locale = Locale.KOREA;
                break;
            case "ja":
                locale = Locale.JAPANESE;
                break;
            case "ms":
                locale = new Locale("ms", "MY");
                break;
            case "ru_RU":
                locale = new Locale("ru", "RU");
                break;
            default:
                break;
        }
        // The code is stored before the locale is applied, so reaschLanguage returns it from now
        // on.
        SpUtil.setStringValue("LANGUAGE", stringLanguage);

        LocaleList localeList = new LocaleList(locale);
        // Both the process-wide default list and this activity's resources configuration are
        // updated, so strings loaded afterwards use the new locale.
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        config.setLocale(locale);
        resources.updateConfiguration(config, dm);
        createConfigurationContext(config);
        // When C.IN_LANGUAGE_ROOM is set, the flag is cleared, both live-list times in
        // FastClickUtil are reset to 0, and the main tab activity is started again.
        if (C.IN_LANGUAGE_ROOM){
            C.IN_LANGUAGE_ROOM =false;
            FastClickUtil.setLastGetHotLiveList(0L);
            FastClickUtil.setLastGetFollowLiveList(0L);
            MainTabActivity.startAction(this,new LiveItemBean(),"");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity leaves the application's list only after the parent's teardown.
        fixInputMethodManagerLeak(this);
        App.mApp.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The application is told which activity is in front on every resume, not just the first.
        App.mApp.setCurrentActivity(this);
        if (!mRefreshTextFlag) refreshText();
        mRefreshTextFlag = true;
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
     *  刷新数据
     */
    protected void refreshText() {

    }

    /**
     *  try刷新数据
     */
    protected void reyTry() {

    }

    public void setDialogText(String text){
        // The text changes only while the loading dialog is showing; otherwise the call is
        // ignored.
        if(dialogLoading !=null && dialogLoading.isShowing()){
            dialogLoading.setText(text);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return super.getLoadingTargetView();
    }

    public static void fixInputMethodManagerLeak(Context destContext) {
    }

    @Override
    protected boolean isCustomBar() {
        return false;
    }
}
