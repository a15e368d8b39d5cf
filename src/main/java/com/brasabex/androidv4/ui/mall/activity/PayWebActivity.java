/*
 * Opens a payment page in a WebView and hands it the order data from the PostData extra. binding
 * is created in initViewBind, which has to run before initViewsAndEvents uses it. When the data is
 * non-empty the page at C.PAY_URL loads and, once it finishes, a JavaScript call to submit
 * receives the data.
 */
package com.brasabex.androidv4.ui.mall.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityPayWebBinding;

public class PayWebActivity extends MyAbsBaseActivity {


    private ActivityPayWebBinding binding;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        binding.rl1.textViewTitle.setText(getResources().getString(R.string.order_commit));
        binding.rl1.imageViewTitleLeft.setImageResource(R.drawable.arrow);
        binding.rl1.imageViewTitleLeft.setOnClickListener(v -> finish());
        binding.rl1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        setWebView(getIntent().getStringExtra("PostData"));

    }

    private void setWebView(String data) {
        WebSettings settings = binding.webView.getSettings();
       //是否允许WebView使用缓存数据
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setUseWideViewPort(true);
        //是否允许执行js
        settings.setJavaScriptEnabled(true);
        //缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.resumeTimers();
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!TextUtils.isEmpty(data)) {
                    if (binding.webView != null) {
                        // The data is inserted raw into the script, so it must already be a valid
                        // JavaScript expression such as a JSON object; this runs after every page
                        // that finishes loading, not only the first.
                        binding.webView.loadUrl("javascript:submit("+data+ ")");
                    }
                }
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return super.shouldOverrideUrlLoading(view, url);
            }

            // Load errors are ignored and leave the view as it is.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            }
        });
        // With empty data no page is loaded and the view stays blank.
        if (!TextUtils.isEmpty(data)) {
            binding.webView.loadUrl(C.PAY_URL);
        }
    }
    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_web);

    }
}
