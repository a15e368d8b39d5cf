/*
 * Opens a room ad's web page in a centred dialog; the close button ends it.
 */
package com.brasabex.androidv4.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;

/**
 * The ad URL comes from setAdvUrl. It is written to the saved state and read back in onCreate, so
 * a recreated dialog can still load it.
 */
public class LiveAdvDialogFragment extends DialogFragment {
    private String advUrl;
    private WebView webView;

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved value is read only when nothing was set on this instance, so a URL passed to
        // the setter takes precedence.
        if (savedInstanceState != null && advUrl == null) {
            advUrl = savedInstanceState.getString("advUrl");
        }
        // The style is set here in onCreate, before DialogFragment creates the dialog, for it to
        // take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingCenterDialogStyle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("advUrl", advUrl);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The window is 90% of the screen wide and 70% high; a 1080 × 2340 screen gives 972 ×
        // 1638. It is set in onStart because the dialog window exists by then.
        getDialog().getWindow().setLayout(dm.widthPixels * 9 / 10, dm.heightPixels * 7 / 10);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(requireContext());
        close.setImageResource(R.drawable.icon_close_advertising);
        close.setOnClickListener(v -> dismiss());
        // The close button is added after the WebView, so it is drawn on top, at the top-right
        // corner.
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        webView.loadUrl(advUrl);
        return root;
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super so its resources are released along with the view.
        webView.destroy();
        super.onDestroyView();
    }
}
