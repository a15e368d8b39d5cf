/*
 * Base activity that records the display width and height in onCreate, then runs subclass hooks in
 * a fixed order: initViewBind, status bar styling when isCustomBar() is true, initPresenter,
 * initViewsAndEvents and initData. The loading, empty and network-error screens all go through
 * mVaryViewHelperController, which a subclass must assign before calling them or an
 * IllegalStateException is thrown. A separate loading dialog is reference-counted so overlapping
 * requests share it: showLoadingDialog raises a counter and dialogDismiss hides the dialog only
 * once the counter falls back to zero. Buttons on the error and empty screens call the overridable
 * retry().
 */
package vellenor.lib.baseUI;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import vellenor.lib.baseUI.baseFragment.StatusBarUtils;
import vellenor.lib.baseUI.dialog.IVaryViewHelperController;
import vellenor.lib.baseUI.dialog.LoadingCenterDialog;
import vellenor.lib.utils.StatusBarUtil;
import vellenor.lib.utils.link.Action;

/**
 * Activity 的基类，用于实现Activity的默认操作
 */
public abstract class AbsBaseActivity extends RxAppCompatActivity {
    /**
     * loading的dialog
     */
    protected LoadingCenterDialog dialogLoading;

    /**
     * Set to this at the start of init, so every subclass hook already sees it.
     */
    protected Context mContext = null;
    /**
     * Count of showLoadingDialog calls not yet matched by dialogDismiss; reset to 0 by a forced
     * dismiss or by the dismiss listener.
     */
    private int showDialogCount = 0;
    protected int mWidth;
    protected int mHeight;
    /**
     * Static, so it is shared by all activities and holds the simple class name of whichever
     * activity ran init last.
     */
    protected static String TAG_LOG;

    protected IVaryViewHelperController mVaryViewHelperController;

    /**
     * 是否具有沉浸式状态栏
     */
    protected abstract boolean isCustomBar();

    //获取页面用于加载dialog的控件,如果没有特定，返回的结果是null
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Builds an empty full-size view and appends it to the parent of getLoadingTargetView();
     * returns null when there is no target or the target has no parent. Each call adds one more
     * view to that parent.
     */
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
        View view = new View(getApplication());
        view.setLayoutParams(params);
        parent.addView(view);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes are read before init so that the subclass hooks can already use mWidth and
        // mHeight.
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mWidth = manager.getDefaultDisplay().getWidth();
        mHeight = manager.getDefaultDisplay().getHeight();
        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        mContext = this;
        initViewBind();
        TAG_LOG = getClass().getSimpleName();
        // Status bar styling runs after the views are bound and before the presenter and views are
        // set up.
        if (isCustomBar()){
            StatusBarUtils.setImage(this);
        }
        initPresenter();
        initViewsAndEvents(savedInstanceState);
        initData();
    }

    /**
     * 初始化绑定view的操作
     */
    protected abstract void initViewBind();

    /**
     * 初始化Presenter，在initViewBind之后、initViewsAndEvents之前调用
     */
    protected void initPresenter() {
    }

    /**
     * 提供初始化函数，该方法在<code>onCreate(android.os.Bundle)</code>中调用。
     *
     * @param savedInstanceState <code>onCreate(android.os.Bundle)</code>收到的原始savedInstanceState。
     */
    protected abstract void initViewsAndEvents(Bundle savedInstanceState);

    /**
     * 在initViewsAndEvents()之后初始化数据
     */
    protected void initData() {
    }

    @Override
    public void finish() {
        super.finish();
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
        // A click first clears the error screen with restoreView and only then calls retry, so
        // retry starts from the normal content.
        mVaryViewHelperController.showNetworkError(v -> {
            restoreView();
            retry();
        });
    }

    /**
     * 重新加载的方法，按需子类进行重写，特别提醒：用showNetError的话，点击【重试】按钮直接加载这个方法
     * 如果特殊加载，需要自己实现点击事件，和初始化一样的逻辑
     */
    protected void retry(){}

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

    /**
     * 显示加载框
     */
    public synchronized void showLoadingDialog() {
        // The count rises on every call, even when the dialog is already showing, so each call
        // needs its own dialogDismiss. Example: two requests call this, giving 2; the first
        // dialogDismiss leaves 1 and the dialog visible, the second reaches 0 and hides it.
        showDialogCount++;
        if (dialogLoading == null) {
            // Created once on first use and reused after that.
            dialogLoading = new LoadingCenterDialog((this));
        }
        if (dialogLoading.isShowing()) {
            return;
        }
        dialogLoading.show();
    }

    /**
     * 关闭加载框
     */
    public void dialogDismiss() {
        // With no pending show, the count goes from 0 to -1, which is not above 0, so the dialog
        // is hidden and the count is set back to 0.
        showDialogCount--;
        if (showDialogCount > 0) {
            return;
        }
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
        showDialogCount = 0;
    }

    /**
     * 不理是否同时进行多少个网络请求，避免激活不了dismiss时间
     */
    public void dialogDismissStill(){
        // Ignores the counter: hides the dialog at once however many requests are still pending
        // and starts counting from zero again.
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
        showDialogCount = 0;
    }

    /**
     * 设置dialog关闭的事件。
     */
    protected void setOnDismissListener(final Action.One<DialogInterface> listener) {
        // The listener is attached only if the dialog already exists, that is after
        // showLoadingDialog has run at least once; an earlier call registers nothing.
        if (this.dialogLoading != null)
            this.dialogLoading.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Any dismissal, including one that bypasses dialogDismiss, clears the count
                    // so the next show and dismiss pair starts from zero.
                    AbsBaseActivity.this.showDialogCount = 0;
                    listener.invoke(dialog);
                }
            });
    }

    /**
     * 重新加载界面
     */
    public void reload(){
        // Restarts this screen with its own intent; transitions are turned off both around finish
        // and for the new start, so the swap shows no animation.
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    protected void setStatusBarColor(int color) {
        StatusBarUtil.setColor(this, color);
    }

    /**
     * Shortcut that starts another AbsBaseActivity subclass with a plain explicit intent and no
     * extras.
     */
    public void startActivity(Class<? extends AbsBaseActivity> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    @Override
    protected void onResume() {
        super.onResume();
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

    @Override
    protected void onDestroy() {
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Scans the running processes for one whose name equals the package name and whose importance
     * is foreground. Returns false when the system gives no list or nothing matches; a process
     * with a name other than the package name never counts.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (final ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
