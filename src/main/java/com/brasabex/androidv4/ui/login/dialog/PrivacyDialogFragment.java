/*
 * Shows a centered consent dialog over AdvertisementActivity whose text carries one tappable,
 * colored link that opens the agreement page in LoadWebActivity. Declining finishes the host
 * activity and exits the app. Agreeing calls the host's requestForAccess, stores PRIVACY as true
 * and dismisses. onCreate must run before onCreateView because it captures the host and the
 * localized link word that the span code depends on. onStart then sizes the window to a share of
 * the screen.
 */
package com.brasabex.androidv4.ui.login.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.databinding.DialogPrivacyBinding;
import com.brasabex.androidv4.ui.login.activity.AdvertisementActivity;
import com.brasabex.androidv4.ui.web.LoadWebActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;

public class PrivacyDialogFragment extends DialogFragment {

    private AdvertisementActivity  activity;
    private DialogPrivacyBinding   binding;

    /**
     * This default is replaced in onCreate by the localized string; the link span is placed
     * wherever this exact text occurs in the full text.
     */
    String agreementWord = "《用户协议》";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (AdvertisementActivity) getActivity();
        agreementWord = getString(R.string.user_agreement);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, so the root's layout size is not applied; the
        // window size comes from onStart instead.
        View view = inflater.inflate(R.layout.dialog_privacy,null,false);
        binding = DialogPrivacyBinding.bind(view);

        //设置超链接
        try {
            String fullText = getString(R.string.little_link);
            SpannableStringBuilder linkText = new SpannableStringBuilder(fullText);
            // If the link word is absent, indexOf gives -1 and setSpan throws; the catch below
            // then skips setText, so the view keeps the layout's own text.
            int agreementStart = fullText.indexOf(agreementWord);
            int agreementEnd = agreementStart + agreementWord.length();

            linkText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(activity, LoadWebActivity.class);
                    intent.putExtra("EXTRA_LAOD_WEB_URI",
                            String.format(C.WebUri.WEB_AGREEMENT, activity.reaschLanguage(), System.currentTimeMillis()));
                    intent.putExtra("EXTRA_LAOD_WEB_URI_TITLE", getResources().getString(R.string.login_agreement));
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws the link in a fixed yellow without an underline, overriding the
                    // default link style set by super.
                    ds.setColor(Color.parseColor("#ffc600"));
                    ds.setUnderlineText(false);
                }
            }, agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.tvLittleLink.setText(linkText);
        }catch (Exception e){

        }

        // Without LinkMovementMethod the ClickableSpan never receives taps; a highlight color of 0
        // is transparent, so a pressed link shows no background.
        binding.tvLittleLink.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLittleLink.setHighlightColor(0);

        // Decline path: dismiss, finish the host, then ask the App to exit.
        binding.btnAgreeNor.setOnClickListener(v -> {
            killAppProcess();
            App.getAppContext().exitApp();
        });

        binding.btnAgree.setOnClickListener(v -> {
            // The null check guards only this call; the preference is still written and the dialog
            // dismissed.
            if (activity != null)  activity.requestForAccess();
            SpUtil.setBooleanValue("PRIVACY",true);
            dismissAllowingStateLoss();
        });

        return view;
    }
    /**
     * The dialog and its window exist by the time onStart runs, so sizing happens here after
     * super. For example, a 1080 by 1920 window gives a 972 by 1536 dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        int width = Util.getWindowWidth(activity);
        int height = Util.getWindowHeight(activity);
        attributes.height = (int) (height * 0.8);
        attributes.width = (int) (width * 0.9);


        window.setAttributes(attributes);
    }

    /**
     * Uses activity without a null check, unlike the agree handler.
     */
    public void killAppProcess() {
        dismissAllowingStateLoss();
        activity.finish();
    }
}
