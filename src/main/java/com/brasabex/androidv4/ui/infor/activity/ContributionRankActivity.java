/*
 * Shows a web page inside a WebView with a loading progress bar. The page's title, address and
 * header mode come from the launching Intent. initViewBind inflates the layout and wires the
 * header buttons, and initViewsAndEvents then fills the header and configures the WebView, so
 * binding must be set before either helper runs. Scripts on the page can call into the app through
 * a bridge object that opens other screens by route name. The back key walks the WebView's history
 * before leaving, and onDestroy detaches and tears down the WebView.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityContributionRankBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.dialog.ShareBottomDialog;

import vellenor.lib.utils.LogUtils;

public class ContributionRankActivity extends MyAbsSwipeBackActivity {
    private ActivityContributionRankBinding binding;
    /**
     * Header mode: 1 shows the share icon and any other value hides it. Read from the extras with
     * a default of 2.
     */
    public int type;
    public String title;
    public String url;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
        // initView must run first because it fills url, which initDate loads.
        initDate();
    }

    private void initDate() {
        // url is only read from the Intent when a title extra is present, so without one this call
        // receives null.
        binding.contributionWb.loadUrl(url);
        //Set the webchromeclient to implement the progress bar
        binding.contributionWb.getSettings().setJavaScriptEnabled(true);
        // Exposes a JSHook instance to page scripts under the name WKPushOhterHomePage; only its
        // @JavascriptInterface methods are callable from JavaScript.
        binding.contributionWb.addJavascriptInterface(new JSHook(), "WKPushOhterHomePage");
        binding.contributionWb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar, and any lower value shows it with that value, so the
                // bar reappears for each new navigation.
                if (newProgress == 100) {
                    if (binding != null) {
                        binding.progressBar1.setVisibility(View.GONE);
                    }
                } else {
                    if (binding != null) {
                        binding.progressBar1.setVisibility(View.VISIBLE);
                        binding.progressBar1.setProgress(newProgress);
                    }
                }
            }
        });

        binding.contributionWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loads every requested address in this same WebView and returns true, so links
                // stay inside the activity.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {

            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {

            }
        });
    }

    private void initView() {
        // All three extras are read together only when a title exists; otherwise title and url
        // stay null and type keeps its field default 0, which hides the share icon.
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
            type = getIntent().getIntExtra("type", 2);
        }

        if (type == 1) {
            binding.head1.imageViewTitleRight.setImageResource(R.drawable.icon_fenxiang);
        } else {
            // INVISIBLE hides the icon but keeps its layout space, and an invisible view receives
            // no taps, so share cannot be triggered.
            binding.head1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        }
        binding.head1.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.head1.textViewTitle.setText(title);
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contribution_rank);
        binding.head1.imageViewTitleLeft.setOnClickListener(view -> finish());

        binding.head1.imageViewTitleRight.setOnClickListener(view -> share());

    }

    public void share() {
        // Shares the current title and url; the image argument is the stored string under
        // HEAD_LOW_URL, or empty when none is stored.
        ShareBottomDialog shareBottomDialog = new ShareBottomDialog(this, title, "", SpUtil.getStringValue("HEAD_LOW_URL", ""), "", url, 1);
        shareBottomDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Web teardown runs after the base class has finished its own destroy work.
        destroyWebView();
    }

    private void destroyWebView() {
        if (binding != null) {
            // Removing the WebView from its parent before destroy means it is no longer attached
            // to the window when destroyed.
            final ViewParent parent = binding.contributionWb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.contributionWb);
            }
            binding.contributionWb.stopLoading();
            binding.contributionWb.getSettings().setJavaScriptEnabled(false);
            binding.contributionWb.clearHistory();
            binding.contributionWb.clearView();
            binding.contributionWb.removeAllViews();
            // Any failure from destroy is swallowed so onDestroy always completes.
            try {
                binding.contributionWb.destroy();
            } catch (Throwable ex) {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history and consumes the key while history remains; on the
        // first page it returns RESULT_OK with the launching Intent, finishes, and still hands the
        // key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //Determine when the web page can return to the previous state
            if (binding.contributionWb.canGoBack()) {
                //Call the method to go back
                binding.contributionWb.goBack();
                return true;
            } else {
                setResult(RESULT_OK, getIntent());
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bridge methods called from page JavaScript; WebView invokes them on its own background
     * thread, not the UI thread.
     */
    public class JSHook {
        @JavascriptInterface
        public void showInfoMessage(String account) {
            // Opens the OTHERINFOR route with the account passed under EXTRA_OTHERINFOR_ACCOUNT.
            WkRouterUtils.go("OTHERINFOR", new com.brasabex.androidv4.bean.ExtraData("EXTRA_OTHERINFOR_ACCOUNT", account).build());
        }

        @JavascriptInterface
        public void showGameList(String actionTypeValue) {
            // Opens the ACTION_LIST route with the value passed under EXTRA_ACTION_TYPE_VALUE.
            WkRouterUtils.go("ACTION_LIST", new com.brasabex.androidv4.bean.ExtraData("EXTRA_ACTION_TYPE_VALUE", actionTypeValue).build());
        }

        @JavascriptInterface
        public void orderPayNum(String tradeNo) {
            // Only logs the trade number; nothing else happens.
            LogUtils.d("\u7535\u5546\u652f\u4ed8 pay_sn==========" + tradeNo);
        }
    }

}
