/*
 * Base fragment that, in onCreate, reads the url and title arguments, calls initPresenter and
 * records the display size. Its view comes from getLayoutView() or else getLayoutId(), and once
 * the view exists initViews runs, then loadData. Loading, empty and network-error screens go
 * through mVaryViewHelperController, which a subclass must set before use, and their buttons run
 * retry(). Helpers read the status bar height and guess the device's system UI from build.prop
 * keys, from a system property or from Build.MANUFACTURER.
 */
package vellenor.lib.baseUI;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

import vellenor.lib.baseUI.dialog.IVaryViewHelperController;

/**
 * Fragment 的基类，用于实现Fragment的默认操作
 */
public abstract class AbsBaseFragment extends Fragment {
    /**
     * Static, so it is shared by all fragments and holds the simple class name of the one created
     * last.
     */
    protected static String TAG_LOG;
    private WindowManager manager;
    protected int mWidth;
    protected int mHeight;

    protected IVaryViewHelperController mVaryViewHelperController;

    //MIUI相关
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    //EMUI 相关
    private static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";
    private static final String KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion";

    /**
     * Possible results of getSystem(); it returns null when none of them applies.
     */
    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_FLYME = "sys_flyme";

    public static String EXTRA_TITLE = "title";
    /**
     * fragment的url链接
     */
    private String mUrl;
    public static String EXTRA_URL = "url";
    /**
     * fragment的Title链接
     */
    private String mTitle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwritten for every new fragment instance, not only the first one.
        TAG_LOG = getClass().getSimpleName();
        // Arguments are optional here; without them mUrl and mTitle stay null.
        if (getArguments() != null) {
            mUrl = getArguments().getString(EXTRA_URL);
            mTitle = getArguments().getString(EXTRA_TITLE);
        }
        // Runs after the arguments are read but before any view exists, so presenter setup must
        // not touch views.
        initPresenter();
        // getContext() is used during onCreate, while the fragment is attached to its activity.
        manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mHeight = manager.getDefaultDisplay().getHeight();
        mWidth = manager.getDefaultDisplay().getWidth();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A non-null getLayoutView() wins over getLayoutId(); an id of 0 falls back to the default
        // Fragment view. The id is inflated with a null root, so the layout is not attached to
        // container here.
        if (getLayoutView() != null)return getLayoutView();
        if (getLayoutId() != 0)return inflater.inflate(getLayoutId(),null);
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before loadData so that data loading can use the views it bound.
        initViews(view,savedInstanceState);
        loadData();
    }

    /**
     * 返回加载视图，如果不为null则拿这个布局加载
     */
    public View getLayoutView(){
        return null;
    }

    /**
     * 返回视图id，如果不为0则拿id加载布局
     */
    protected abstract int getLayoutId();

    /**
     * 设置fragment布局后，就要加载数据
     */
    protected abstract void loadData();

    /**
     * 初始化、绑定Fragment的Views
     *
     * @param view               the View returned by onCreateView()
     * @param savedInstanceState parent Fragment savedInstance = OnCreateView() -> savedInstanceState Data
     */
    protected abstract void initViews(View view, Bundle savedInstanceState);

    //获取页面用于加载dialog的控件,如果没有特定，返回的结果是null
    protected View getLoadingTargetView() {
        return null;
    }

    protected View getLoadingTargetViewChild() {
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        if (getLoadingTargetView() == null) {
            return null;
        }
        ViewGroup parent = ((ViewGroup) getLoadingTargetView().getParent());
        if (parent == null)
            return null;
        // getActivity() is used, so this needs the fragment to be attached; otherwise it matches
        // the activity version and adds one view to the target's parent on each call.
        View view = new View(getActivity().getApplication());
        view.setLayoutParams(params);
        parent.addView(view);
        return view;
    }

    /**
     * 如果子类中需要在onCreate中做一些初始化的事情，请重写此方法
     * <p>执行时间：onCreate中读取参数之后调用</p>
     */
    protected void initPresenter() {
    }

    /**
     * 显示加载界面
     */
    public void showLoading() {
        if (null == mVaryViewHelperController)throw new IllegalStateException("no ViewHelperController");
        mVaryViewHelperController.showLoading();
    }

    /**
     * 关闭加载界面
     */
    public void restoreView() {
        if (null == mVaryViewHelperController)throw new IllegalStateException("no ViewHelperController");
        mVaryViewHelperController.restore();
    }
    /**
     * 根据网络错误，显示出错界面
     */
    public void showNetError() {
        if (null == mVaryViewHelperController)throw new IllegalStateException("no ViewHelperController");
        // A click clears the error screen with restoreView and then calls retry.
        mVaryViewHelperController.showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restoreView();
                retry();
            }
        });
    }

    /**
     * Empty by default; the network-error and empty-screen buttons call it, so a subclass
     * overrides it to reload.
     */
    protected void retry() {
    }

    /**
     * 显示空界面，根据需求重新加载方法
     * @param msg 对应空信息的文本
     * @param imageRes 对应空图片的资源
     * @param buttonRes 对应button的文字
     */
    public void showEmptyButtonRes(String msg, int imageRes, int buttonRes) {
        if (null == mVaryViewHelperController)throw new IllegalStateException("no ViewHelperController");
        mVaryViewHelperController.showEmptyImg(imageRes, buttonRes, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
    }

    /**
     * 显示空界面，可以根据需求，设置按钮点击逻辑
     * @param msg 对应空信息的文本
     * @param imageRes 空图片的资源
     * @param buttonRes 对应button的文字
     * @param onClickListener 对应button的点击逻辑
     */
    public void showEmptyButtonRes(String msg, int imageRes, int buttonRes,View.OnClickListener onClickListener) {
        if (null == mVaryViewHelperController)throw new IllegalStateException("no ViewHelperController");
        mVaryViewHelperController.showEmptyImg(imageRes, buttonRes, msg, onClickListener);
    }

    /**
     * 显示空视图界面
     *
     * @param msg 对应空信息的文本
     */
    public void showEmpty(String msg) {
        showEmpty(msg, 0);
    }

    /**
     * 显示空视图界面
     *
     * @param msg      空信息的文本
     * @param imageRes 空图片的资源
     */
    public void showEmpty(String msg, int imageRes) {
        if (null == mVaryViewHelperController)throw new IllegalStateException("no ViewHelperController");
        mVaryViewHelperController.showEmpty(msg, imageRes,false);
    }

    /**
     * 显示空界面，根据需求重新加载方法
     * @param msg 对应空信息的文本
     * @param buttonText 对应button的文字
     * @param imageRes 对应空图片的资源
     */
    public void showEmpty(String msg, String buttonText, int imageRes) {
        if (null == mVaryViewHelperController)throw new IllegalStateException("no ViewHelperController");
                mVaryViewHelperController.showEmpty(msg, buttonText, imageRes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
    }

    /**
     * 显示空界面，可以根据需求，设置按钮点击逻辑
     * @param msg 对应空信息的文本
     * @param buttonText 对应button的文字
     * @param imageRes 对应空图片的资源
     * @param onClickListener 对应button的点击逻辑
     */
    public void showEmpty(String msg, String buttonText, int imageRes,View.OnClickListener onClickListener){
        if (null == mVaryViewHelperController)throw new IllegalStateException("no ViewHelperController");
        mVaryViewHelperController.showEmpty(msg, buttonText, imageRes, onClickListener);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获得fragment的链接
     */
    public String getFragmentUrl() {
        return mUrl;
    }

    public void setFragmentUrl(String url) {
        mUrl = url;
    }

    /**
     * 获取statusbar的高度
     */
    protected int getStatusBarHeight(Context context) {
        // Looks up the platform dimen named status_bar_height; when it is not found the id is 0
        // and the result stays 0.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Reads build.prop from the system root directory. MIUI keys are tried first, then EMUI keys,
     * then a Flyme display id, and the first match wins. Returns null when nothing matches or when
     * the file cannot be read.
     */
    protected String getSystem() {
        String systemStr = null;
        try {
            Properties prop = new Properties();
            FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            try {
                prop.load(in);
            } finally {
                in.close();
            }
            if (prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null
                    || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null
                    || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null) {
                systemStr = SYS_MIUI;
            }
            else if (prop.getProperty(KEY_EMUI_API_LEVEL, null) != null
                    || prop.getProperty(KEY_EMUI_VERSION, null) != null
                    || prop.getProperty(KEY_EMUI_CONFIG_HW_SYS_VERSION, null) != null) {
                systemStr = SYS_EMUI;
            }
            else if ((getMeizuFlymeOSFlag().toLowerCase()).contains("flyme")) {
                systemStr = SYS_FLYME;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return systemStr;
    }

    public static String getMeizuFlymeOSFlag() {
        return getSystemProperty("ro.build.display.id", "");
    }

    /**
     * Calls the static SystemProperties.get(String, String) by reflection; the receiver passed to
     * invoke is ignored for a static method. Any failure, such as a missing class or method, is
     * swallowed and defaultValue is returned.
     */
    private static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(clazz, propName, defaultValue));
        }
        catch (Exception e) { }
        return value;
    }

    protected boolean isMIUI() {
        // Checks only Build.MANUFACTURER and does not use getSystem(), so its answer can differ
        // from that build.prop check.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    protected boolean isHuaweiUI() {
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    protected boolean isVivoUI() {
        if ("vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }
}
