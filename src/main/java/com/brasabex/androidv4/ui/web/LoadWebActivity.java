/*
 * Shows a web page under a title bar with a progress bar, and an optional share button when `type`
 * is 1. `initViewsAndEvents` reads the launch extras before building the title and the WebView,
 * then loads the URL either as a GET or as a POST carrying a `data` form field. Cookies seen while
 * navigating are kept in the shared `C.Cookies` and written back before a POST load. Share
 * results, including the Facebook path through `callbackManager` and `onActivityResult`, post a
 * `SharePwdSuccessEvent` and close the screen. Back steps through web history before finishing
 * with `RESULT_OK`.
 */
package com.brasabex.androidv4.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import cn.velteVo.onekeyshare.SimplePlatformActionListener;
import cn.sharesdk.framework.Platform;

import com.facebook.CallbackManager;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.SharePwdSuccessEvent;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityMyRankBinding;
import com.brasabex.androidv4.util.loginmethod.FaceBookShareUtils;
import com.brasabex.androidv4.widget.dialog.ShareBottomDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.utils.LogUtils;

public class LoadWebActivity extends MyAbsSwipeBackActivity {
    private WebView mRankWeb;
    private String LoadUri;
    private String postData;
    /**
     * Only the value 1 shows the share button, in `initTitle`.
     */
    private int type = 0;
    /**
     * When true, `initWeb` POSTs `postData` instead of calling `loadUrl`. It is read from the
     * `isPostOrGet` extra, which `startAction` does not set.
     */
    private boolean isPostOrGet = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTextColor(true);
    }

    private String share_title;
    private String share_text;
    private String share_image;
    private String share_link;

    private final static String SHARE_TITLE = "SHARE_TITLE";
    private final static String SHARE_TEXT = "SHARE_TEXT";
    private final static String SHARE_IMAGE = "SHARE_IMAGE";
    private final static String SHARE_LINK = "SHARE_LINK";

    /**
     * `loadUriTitle` becomes the title text. Passing `type` 1 enables sharing with the four share
     * values.
     */
    public static void startAction(Activity activity, String share_title, String share_image, String share_text, String share_link, String loadUri, int type, String loadUriTitle) {
        Intent intent = new Intent(activity, LoadWebActivity.class);
        intent.putExtra(SHARE_TITLE, share_title);
        intent.putExtra(SHARE_TEXT, share_text);
        intent.putExtra(SHARE_IMAGE, share_image);
        intent.putExtra(SHARE_LINK, share_link);
        intent.putExtra("EXTRA_LAOD_WEB_URI", loadUri);
        intent.putExtra("type", type);
        intent.putExtra("EXTRA_LAOD_WEB_URI_TITLE", loadUriTitle);
        activity.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // `initDate` must come first because `initTitle` reads `type` and `initWeb` reads
        // `LoadUri` and `isPostOrGet`. `initView` must precede `initWeb`, which uses `mRankWeb`.
        initDate();
        initTitle();
        initView();
        initWeb();
    }

    private ActivityMyRankBinding binding;

    private void initView() {
        mRankWeb = findViewById(R.id.my_rank_web);
        mRankWeb.getSettings().setJavaScriptEnabled(true);
        mRankWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private CallbackManager callbackManager;

    private void initWeb() {
        // Without a URL nothing is loaded and the WebView keeps its default clients.
        if (LoadUri == null) {
            return;
        }
        mRankWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dialogDismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("shouldOverrideUrlLoading url  111   " + url);
                view.loadUrl(url);
                // Runs after the load has started and overwrites the shared `C.Cookies` with this
                // URL's cookies, which `synCookies` later replays.
                C.Cookies = CookieManager.getInstance().getCookie(url);
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.d("onPageStarted url  111   " + url);
                super.onPageStarted(view, url, favicon);
            }
        });
        mRankWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at exactly 100, and any lower value shows it again.
                if (newProgress == 100) {
                    binding.progressBar1.setVisibility(View.GONE);
                } else {
                    binding.progressBar1.setVisibility(View.VISIBLE);
                    binding.progressBar1.setProgress(newProgress);
                }
            }
        });
        if (isPostOrGet) {
            try {
                synCookies(getApplicationContext(), LoadUri);
                // Builds a form body with one field. For example, `postData` of `a b` is sent as
                // `data=a+b`. The cookies are synced first, so the POST carries them.
                mRankWeb.postUrl(LoadUri, ("data=" + URLEncoder.encode(postData, "utf-8")).getBytes());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            mRankWeb.loadUrl(LoadUri);
        }

    }

    private void initDate() {
        LoadUri = getIntent().getStringExtra("EXTRA_LAOD_WEB_URI");
        type = getIntent().getIntExtra("type", 0);
        isPostOrGet = getIntent().getBooleanExtra("isPostOrGet", false);
        if (isPostOrGet) {
            postData = getIntent().getStringExtra("postData");
        }

        share_title = getIntent().getStringExtra(SHARE_TITLE);
        share_text = getIntent().getStringExtra(SHARE_TEXT);
        share_link = getIntent().getStringExtra(SHARE_LINK);
        share_image = getIntent().getStringExtra(SHARE_IMAGE);
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_rank);
        binding.rl1.imageViewTitleLeft.setOnClickListener(v -> back());
        binding.rl1.imageViewTitleRight.setOnClickListener(v -> share());
    }



    public void back() {
        if (mRankWeb.canGoBack()) {
            mRankWeb.goBack();
        } else {
            // Returns the launching intent unchanged as the result data.
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }


    public void share() {
        // Passes the share values collected by `initDate`, and `sharetoOk` runs when the dialog
        // reports success.
        ShareBottomDialog shareBottomDialog = new ShareBottomDialog(this, share_text, share_title, share_image, "", share_link, 3);
        shareBottomDialog.setPlayerShareToOk(this::sharetoOk);

        // The lambda parameters shadow the fields of the same names, so the Facebook share uses
        // the values the dialog supplies.
        shareBottomDialog.setPlayerShareToFaceBook((share_text, share_image, share_link, share_title) -> {
            // A new manager is stored per share attempt so that `onActivityResult` can forward the
            // Facebook result to it.
            callbackManager = CallbackManager.Factory.create();
            faceBookShareUtils = new FaceBookShareUtils(LoadWebActivity.this, callbackManager, new SimplePlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                    LogUtils.d("facebook分享   onSuccess");
                    LoadWebActivity.this.sharetoOk("facebook");
                    shareBottomDialog.dismiss();
                }
            });
            faceBookShareUtils.share(share_text, share_image, share_link, share_title);
        });
        shareBottomDialog.show();
    }

    /**
     * Any successful share ends the screen after broadcasting which platform was used.
     */
    private void sharetoOk(String platWorm) {
        EventBus.getDefault().post(new SharePwdSuccessEvent(platWorm));
        finish();
    }

    private void initTitle() {
        binding.rl1.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.rl1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        // The right icon is set invisible above and then set again in both branches, so `type`
        // alone decides its state.
        if (type == 1) {
            binding.rl1.imageViewTitleRight.setVisibility(View.VISIBLE);
            binding.rl1.imageViewTitleRight.setImageResource(R.drawable.icon_fenxiang);
        } else {
            binding.rl1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        }
        binding.rl1.textViewTitle.setText(getIntent().getStringExtra("EXTRA_LAOD_WEB_URI_TITLE"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Matches `back()`: web history first, otherwise finish with `RESULT_OK`.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mRankWeb.canGoBack()) {
                mRankWeb.goBack();
                return true;
            } else {
                setResult(RESULT_OK, getIntent());
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Writes the shared `C.Cookies` string for `url` into the WebView cookie store.
     * `createInstance` must run before `CookieSyncManager.getInstance`.
     */
    public void synCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, C.Cookies);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    private void destroyWebView() {
        if (mRankWeb != null) {
            // Detaches the WebView from its layout before tearing it down and destroying it.
            ViewParent parent = mRankWeb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mRankWeb);
            }
            mRankWeb.stopLoading();
            mRankWeb.getSettings().setJavaScriptEnabled(false);
            mRankWeb.clearHistory();
            mRankWeb.clearView();
            mRankWeb.removeAllViews();

            try {
                // Any exception from `destroy` is swallowed so that `onDestroy` completes.
                mRankWeb.destroy();//销毁webview
            } catch (Throwable ex) {

            }
        }
    }

    private FaceBookShareUtils faceBookShareUtils;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The manager exists only after a Facebook share was started, so other results pass
        // through untouched.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
