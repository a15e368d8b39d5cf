/*
 * Shows a web page in a white bottom sheet covering 60% of the screen height. The url and optional
 * JSON params travel in the arguments. onCreateView builds a DSBridge web view and wires a
 * BaseWebApi whose callbacks let the page dismiss the sheet, set the top corner radius of the
 * shared background drawable, and set backFlag. The key listener from onCreateDialog reads that
 * flag, and onStart applies the background and the window size.
 */
package com.brasabex.androidv4.ui.web;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.brasabex.androidv4.util.Action;
import com.brasabex.androidv4.util.BaseWebApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import wendu.dsbridge.DWebView;

/**
 * An H5 page in a bottom sheet over the room (lottery, rankings). The page gets params through
 * BaseWebApi and may close the sheet, round its top corners, or claim the back key for its history.
 */
public class H5EntranceDialogFragment extends DialogFragment {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_PARAMS = "jsonObject";
    /** Share of the screen height the sheet takes. */
    private static final float HEIGHT_RATIO = 0.6f;

    private DWebView webView;
    /**
     * Created once and installed as the window background in onStart, so radius changes from the
     * page reach the visible sheet.
     */
    private final GradientDrawable background = new GradientDrawable();
    /**
     * Set by the page; when true, back walks the page's history before the sheet closes.
     */
    private boolean backFlag;

    public static void showDialog(FragmentManager manager, String url, JSONObject params) {
        H5EntranceDialogFragment fragment = new H5EntranceDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);
        if (params != null) {
            // Stored as a JSON string because a Bundle cannot hold the object. Without params the
            // key stays unset and BaseWebApi receives null.
            args.putString(EXTRA_PARAMS, params.toJSONString());
        }
        fragment.setArguments(args);
        fragment.show(manager, "H5EntranceDialogFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new DWebView(requireContext());
        webView.getSettings().setDomStorageEnabled(true);
        // Transparent so the window background, with its rounded corners, shows through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The host activity must be an RxAppCompatActivity, or this cast throws.
        BaseWebApi webApi = new BaseWebApi((RxAppCompatActivity) requireActivity(), webView, requireArguments().getString(EXTRA_PARAMS));
        webApi.setCloseAction(new Action.Void() {
            @Override
            public void invoke() {
                // Posting to the view runs the dismiss on the UI thread, whichever thread the
                // bridge calls from.
                webView.post(() -> dismissAllowingStateLoss());
            }
        });
        webApi.setRadiusAction(new Action.One<Integer>() {
            @Override
            public void invoke(Integer radius) {
                webView.post(() -> {
                    // The page gives the radius in dp, so 12 at density 3 becomes 36 px. The eight
                    // values are x/y pairs for top-left, top-right, bottom-right and bottom-left,
                    // so only the top corners are rounded.
                    float px = radius * getResources().getDisplayMetrics().density;
                    background.setCornerRadii(new float[]{px, px, px, px, 0, 0, 0, 0});
                });
            }
        });
        webApi.setBackFlagListener(new Action.One<Boolean>() {
            @Override
            public void invoke(Boolean flag) {
                backFlag = flag;
            }
        });
        // A null namespace registers the API in DSBridge's default namespace.
        webView.addJavascriptObject(webApi, null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this web view instead of being handed to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(requireArguments().getString(EXTRA_URL));
        return webView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            // Acts only on key up, and only when the page has claimed back and has history.
            // Otherwise the event goes to the dialog's default back handling, which closes it.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backFlag && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        background.setColor(Color.WHITE);
        window.setBackgroundDrawable(background);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // For example, a 2400 px screen gives a 1440 px sheet; the cast truncates any fraction.
        params.height = (int) (getResources().getDisplayMetrics().heightPixels * HEIGHT_RATIO);
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        // Releases the web view's resources when the sheet's view goes away.
        webView.destroy();
        super.onDestroyView();
    }
}
