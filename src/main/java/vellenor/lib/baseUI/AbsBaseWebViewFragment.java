/*
 * Fragment that shows a single WebView page whose address comes from the LOAD_URI argument.
 * initViews reads that argument and binds the WebView, then initView sets up its settings, clients
 * and back-key handling and loads the page, or shows the empty screen when no address was given. A
 * page title containing 404 replaces the page with the same empty screen, retry() reloads the
 * stored address, and onDestroy detaches and destroys the WebView.
 */
package vellenor.lib.baseUI;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import vellenor.lib.utils.LogUtils;

public abstract class AbsBaseWebViewFragment extends AbsBaseFragment {
    public WebView mRankWeb;
    public static String LOAD_URI = "LOAD_URI";

    /**
     * Set from the arguments in initViews and read again by retry to reload the page.
     */
    private String mLoadUri;// 要加载的地址


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_web_view;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void retry() {
        super.retry();
        // restoreView throws unless a subclass has set mVaryViewHelperController.
        if(!TextUtils.isEmpty(mLoadUri)){
            restoreView();
            mRankWeb.setVisibility(View.VISIBLE);
            mRankWeb.loadUrl(mLoadUri);
        }else {
            showError();
        }
    }

    protected void showError(){
        showEmpty(getString(R.string.live_list_no_data),R.drawable.msg_network);
    }

    @Override
    protected View getLoadingTargetView() {
        return mRankWeb;
    }

    @Override
    protected void initViews(View view,Bundle savedInstanceState) {
        // Unlike AbsBaseFragment.onCreate, this does not check for missing arguments, so
        // getArguments() must be non-null here.
        mLoadUri = getArguments().getString(LOAD_URI);
        mRankWeb = view.findViewById(R.id.my_rank_web);
        initView();
    }

    private void destroyWebView() {
        if (mRankWeb != null) {
            // The WebView is removed from its parent before it is torn down and destroyed.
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
                mRankWeb.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    public WebView getWebView(){
        return mRankWeb;
    }
    protected void initView() {
        // 页面自适应屏幕
        mRankWeb.getSettings().setUseWideViewPort(true);
        mRankWeb.getSettings().setLoadWithOverviewMode(true);
        // 使WebView支持js脚本
        mRankWeb.getSettings().setJavaScriptEnabled(true);
        mRankWeb.getSettings().setGeolocationEnabled(true);
        mRankWeb.getSettings().setDomStorageEnabled(true);

        // getJSHook() returns null by default; an override exposes its object to page script under
        // the name WKPushAboutUs.
        if (getJSHook() != null){
            mRankWeb.addJavascriptInterface(getJSHook(), "WKPushAboutUs");
        }
        mRankWeb.getSettings().setMixedContentMode(
                WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mRankWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // With no address the settings stay in place, but no clients or key handler are installed
        // and nothing loads.
        if (TextUtils.isEmpty(mLoadUri)){
            showError();
            return;
        }
        mRankWeb.setWebViewClient(new WebViewClient() {// 重载WebViewClient,当需要从一个网页跳到另一个网页时,目标网页仍然在当前WebView中显示
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView webView, String url) {
            }
        });
        mRankWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        mRankWeb.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {// 只处理按下事件
                    // Back is consumed only while the WebView has history to go back to; returning
                    // false lets the host handle back otherwise.
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && mRankWeb.canGoBack()) {// 点击返回键的事件
                        mRankWeb.goBack();// 返回上一页面
                        return true;
                    }
                }
                return false;
            }
        });
        mRankWeb.loadUrl(mLoadUri);
        LogUtils.d("LoadUri  111   "+ mLoadUri);
        // initError installs a new WebChromeClient, which replaces the one set just above.
        initError();
        mRankWeb.setVisibility(View.VISIBLE);
    }

    private void initError() {
        mRankWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Hides the WebView and stops loading so that only the empty screen remains
                // visible.
                if (title.contains("404")) {
                    showError();
                    mRankWeb.setVisibility(View.INVISIBLE);
                    view.stopLoading();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    public JSHook getJSHook(){
        return null;
    }

    public class JSHook {

    }
}
