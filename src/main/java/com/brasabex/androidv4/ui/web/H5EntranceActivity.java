/*
 * Hosts a bridge-enabled web page (the app's own H5 pages, local or on its server) under a native
 * title bar. Static launchers put the target URL and optional JSON into the intent, and
 * `initViewsAndEvents` wires the `DWebView` to a `BaseWebApi` that reads that JSON and can drive
 * the title bar, close the screen and take over back presses. Page file inputs go through the
 * `imageLength` bridge handler and an image picker. The pending `mUploadCallbackAbove` is held
 * until `onActivityResult` answers it with the picked URIs or `null`. EventBus events registered
 * on start and unregistered in `onDestroy` can close the screen from elsewhere.
 */
package com.brasabex.androidv4.ui.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.CVSShopMapCallbackEvent;
import com.brasabex.androidv4.bean.event.FinishActivityEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityTestH5Binding;
import com.brasabex.androidv4.util.Action;
import com.brasabex.androidv4.util.BaseWebApi;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.impl.GifSizeFilter;

import io.vellenor.common.util.FileUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.DirectoryUtil;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wendu.dsbridge.DWebView;

public class H5EntranceActivity extends MyAbsBaseActivity {

    private DWebView dWebView;
    private BaseWebApi webApi;
    private ActivityTestH5Binding binding;

    private CommonTitleAdapter adapter;

    /**
     * Launches with no query string and no JSON payload.
     */
    public static void startAction(Activity activity, String loadUrl){
        startAction(activity, loadUrl, "");
    }

    /**
     * Adds `?param` only when `param` is non-empty. For example, `a/index.html` with `id=5` loads
     * `a/index.html?id=5`, while `a/index.html` with `""` loads it unchanged.
     */
    public static void startAction(Activity activity, String loadUrl, String param){

        startAction(activity, loadUrl+(TextUtils.isEmpty(param)? "" : "?"+param), (JSONObject) null);
    }

    /**
     * Only the `url` extra is always set. The `jsonObject` extra is what `BaseWebApi` and
     * `cvsShopMapCallbackEvent` read later, and it is absent when `data` is null.
     */
    public static void startAction(Activity activity, String loadUrl,JSONObject data) {
        Intent intent = new Intent(activity, H5EntranceActivity.class);
        if (data!=null) {
            intent.putExtra("jsonObject",data.toString());
        }
        intent.putExtra("url",loadUrl);
        activity.startActivity(intent);
    }

    /**
     * Absolute directory of the downloaded H5 widget bundle, computed once when the class loads.
     * The `startLocalHtml` variants resolve their relative `url` against it.
     */
    private static final String base_url = new File(DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS) + C.Download.COMPLETE_FLIE+"/H5_RESOURCE/Widget" ).getAbsolutePath();

    public static void startLocalHtml(Context context, String url){
        startLocalHtml(context, url, "");
    }

    /**
     * The file-exists check uses the path without the query, so `index.html` with `id=5` is
     * checked as `<base>/index.html` but loaded as `<base>/index.html?id=5`. `params` is stored
     * whenever `param` is non-null, even when it is empty.
     */
    public static void startLocalHtml(Context context, String url, String param){
        if (!FileUtil.exists(base_url +File.separator+url)) {
            ToastUtil.show(R.string.not_fount_page);
            return;
        }
        Intent intent = new Intent(context,H5EntranceActivity.class);
        if (param != null) intent.putExtra("params",param);
        intent.putExtra("url",base_url+File.separator+url+ (TextUtils.isEmpty(param)?"":"?"+param));
        context.startActivity(intent);
    }

    /**
     * Same existence check as above, but the JSON goes into the `jsonObject` extra and no query is
     * appended.
     */
    public static void startLocalHtml(Context context, String url, JSONObject data) {
        if (!FileUtil.exists(base_url +File.separator+url)) {
            ToastUtil.show(R.string.not_fount_page);
            return;
        }
        Intent intent = new Intent(context,H5EntranceActivity.class);
        if (data!=null) {
            intent.putExtra("jsonObject",data.toString());
        }
        intent.putExtra("url",base_url+File.separator+url);
        context.startActivity(intent);
    }

    /**
     * Dereferences `binding`, so `initViewBind` must already have run.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.titleLayout.getRoot().getLayoutParams();
        // Pushes the title bar below the status bar, which `updateStateBarColor` makes transparent
        // and draws the layout behind.
        layoutParams.topMargin = Util.getStatusBarHeight(this);

        adapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        adapter.setLeftIconClickListener(v -> H5EntranceActivity.this.onBackPressed());
        adapter.setTitleTextSize(14);
        adapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        adapter.setConfirmLayoutVisibility(false);

        updateStateBarColor(true);
        dWebView = findViewById(R.id.dWebView);
        // The bridge object gets the launch JSON, which may be null when the launcher passed none.
        webApi = new BaseWebApi(this,dWebView,getIntent().getStringExtra("jsonObject"));
        webApi.setCloseAction(new Action.Void() {
            @Override
            public void invoke() {
                finish();
            }
        });
        webApi.setTitleAdapter(adapter);
        DWebView.setWebContentsDebuggingEnabled(false);
        dWebView.getSettings().setAllowFileAccess(true);
        dWebView.getSettings().setAllowContentAccess(true);
        dWebView.getSettings().setDomStorageEnabled(true);

        // Exposes `webApi`'s methods to the page's JavaScript, and `showFileChooser` calls back
        // into the page through the same bridge.
        dWebView.addJavascriptObject(webApi,null);
        dWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url) && view != null) {
                    // Only the app's own pages load here, where the bridge is; any other site
                    // opens in the browser.
                    Uri uri = Uri.parse(url);
                    if ("file".equals(uri.getScheme()) || Util.isOwnServerUrl(url)) {
                        view.loadUrl(url);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } catch (ActivityNotFoundException ignored) {
                            // No app on the device opens the link; the page stays as it is.
                        }
                    }
                }
                // Returning true for every URL stops the WebView's default handling, so each
                // navigation goes only through the branch above.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                XLog.e("onReceivedError : "+(error!=null?error.getDescription():""));
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default implementation cancels the request, so pages with certificate errors
                // are not loaded and the error is only logged.
                super.onReceivedSslError(view, handler, error);
                XLog.e("onReceivedSslError :  " + (error != null ? error.getPrimaryError():""));
            }
        });

        dWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (adapter!=null){
                    adapter.setTitleText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAbove = filePathCallback;
                showFileChooser();
                return true;
            }
        });

        XLog.e("loadUrl : "+getIntent().getStringExtra("url"));
        dWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    private ValueCallback<Uri[]> mUploadCallbackAbove;

    /**
     * Asks the page how many images it accepts. A positive count opens the picker limited to that
     * many images, with the result arriving under `SELECT_PHOTO`. A null or non-positive count
     * releases the pending callback at once with `null`, so the page's file input is not left
     * waiting.
     */
    private void showFileChooser() {
        dWebView.callHandler("imageLength", (Integer result) -> {

            LogUtils.e("showFileChooser imageLength : "+result);
            if (result != null && result > 0){
                int maxSize = result;
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .showSingleMediaType(true)
                        .countable(false)
                        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                        .originalEnable(true)
                        .maxSelectable(maxSize)
                        .maxOriginalSize(1)
                        .imageEngine(new GlideEngine())
                        .forResult(SELECT_PHOTO);
            } else {
                clearUploadCallback();
            }
        });

    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_test_h5);
    }

    /**
     * `isShown` only toggles the title bar. The status bar is always made transparent with dark
     * icons. The second `setSystemUiVisibility` replaces the first one's flags, so the final flags
     * are light status bar plus layout fullscreen.
     */
    public void updateStateBarColor(boolean isShown) {
        if (binding != null ) binding.titleLayout.getRoot().setVisibility(isShown ? View.VISIBLE : View.GONE);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        //状态栏图标变黑
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }


    @Override
    public void onBackPressed() {
        // While `webApi` reports that the page handles back navigation, the press goes to the page
        // instead of closing the screen.
        if (webApi != null && webApi.isBackFlag()) {
            webApi.backPage();
            return;
        }
        finish();
    }

    /**
     * Matches by class name, so every open instance of this activity finishes when such an event
     * is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(FinishActivityEvent event){
        if (TextUtils.equals(event.getActivityName(),H5EntranceActivity.class.getName())){
            finish();
        }
    }

    /**
     * Closes only screens launched with `isCvsShopMap` true in their JSON. A missing key reads as
     * false, and unparseable JSON is printed and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cvsShopMapCallbackEvent(CVSShopMapCallbackEvent event){
        if (getIntent()!=null){
            String json = getIntent().getStringExtra("jsonObject");
            if (!TextUtils.isEmpty(json)){
                try {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    boolean isCvsShopMap = jsonObject.getBooleanValue("isCvsShopMap");
                    if (isCvsShopMap){
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the `register` in `initViewsAndEvents`, so no events reach a destroyed
        // instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request code that `showFileChooser` passes to the picker and that `onActivityResult`
     * matches.
     */
    private static final int SELECT_PHOTO = 17;//选择图片请求码

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            if (mUploadCallbackAbove != null) {
                // Both lists come from the same result. The URIs answer the WebView, and the file
                // paths are handed to `webApi` as a JSON array.
                List<Uri> uris = Matisse.obtainResult(data);
                List<String> pathResult = Matisse.obtainPathResult(data);
                if (uris != null && !uris.isEmpty()) {
                    try {
                        Uri[] valus = new Uri[uris.size()];
                        for (int i = 0; i < uris.size(); i++){
                            valus[i] = uris.get(i);
                        }

                        mUploadCallbackAbove.onReceiveValue(valus);
                        // Nulling the callback here makes the `clearUploadCallback` call at the
                        // end a no-op after a successful delivery.
                        mUploadCallbackAbove = null;
                        if (webApi!=null){
                            webApi.saveImagesPath(JSONObject.toJSONString(pathResult));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Runs for every result, including cancel, empty picks and other request codes, so any
        // callback still pending receives `null`.
        clearUploadCallback();
    }

    /**
     * Answers the pending file chooser with `null`, meaning nothing was chosen, and drops it so it
     * is answered only once.
     */
    private void clearUploadCallback(){
        if (mUploadCallbackAbove != null) {
            mUploadCallbackAbove.onReceiveValue(null);
            mUploadCallbackAbove = null;
        }
    }
}
