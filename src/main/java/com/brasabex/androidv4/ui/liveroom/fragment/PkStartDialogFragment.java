/*
 * Full-screen intro dialog for a PK start. It posts AudioStateUpdateEvent(false), plays a start
 * sound and a loading GIF, shows both contestants' names and avatars, and closes itself after a
 * delay. Callers set the top and bottom URLs and names before showing it; empty values give a
 * blank name or the default avatar. On close it posts AudioStateUpdateEvent(true) and, when hosted
 * by PlayActivity, calls setAnimFlag(false) on that activity.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.io.vellenor.anim.utils.PlayMusicUtils;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.AudioStateUpdateEvent;
import com.brasabex.androidv4.ui.liveroom.activity.PlayActivity;
import com.brasabex.androidv4.widget.TrapezoidLayout;

import org.greenrobot.eventbus.EventBus;

import wk.common.imageloader.GlideApp;
import wk.common.imageloader.ImageLoaderUtil;

public class PkStartDialogFragment extends DialogFragment {
    private Activity activity;
    private String topUrl;
    private String topName;
    private String bottomUrl;
    private String bottomName;
    Animation topAnimation;
    Animation bottomAnimation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialogStyle2);
        activity = getActivity();
        topAnimation = AnimationUtils.loadAnimation(activity, R.anim.left_to_center_return);
        bottomAnimation = AnimationUtils.loadAnimation(activity, R.anim.right_to_center_return);
        // These flags and the black status bar apply to the host activity's window, not to the
        // dialog's own window.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.BLACK);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pk_start, null, false);
        TrapezoidLayout trapezoidTop = view.findViewById(R.id.trapezoid_top);
        TrapezoidLayout trapezoidBottom = view.findViewById(R.id.trapezoid_bottom);
        ImageView topImage = view.findViewById(R.id.iv_icon_top);
        TextView TopName = view.findViewById(R.id.tv_name_top);
        ImageView bottomImage = view.findViewById(R.id.iv_icon_bottom);
        ImageView pkBitmap = view.findViewById(R.id.iv_pk_loading);
        TextView bottomName = view.findViewById(R.id.tv_name_bottom);
        // Posted as soon as the view is built; the matching true event is posted from the delayed
        // close below.
        EventBus.getDefault().post(new AudioStateUpdateEvent(false));
        GlideApp.with(this).asGif().load(R.drawable.pk_loading).into(pkBitmap);
        // The sound is registered under id 1 and played under the same id, so both calls must use
        // matching ids.
        PlayMusicUtils.getInstance().putSound(1, R.raw.bg_pk_start_dialog);
        PlayMusicUtils.getInstance().playSound(1, 0, 1f);
        TopName.setText(!TextUtils.isEmpty(topName) ? topName : "");
        bottomName.setText(!TextUtils.isEmpty(this.bottomName) ? this.bottomName : "");
        if (!TextUtils.isEmpty(topUrl)) {
            ImageLoaderUtil.getInstance().setImgView(topImage, topUrl, R.drawable.icon_default_avatar);
        } else {
            topImage.setImageResource(R.drawable.icon_default_avatar);
        }
        if (!TextUtils.isEmpty(bottomUrl)) {
            ImageLoaderUtil.getInstance().setImgView(bottomImage, bottomUrl, R.drawable.icon_default_avatar);
        } else {
            bottomImage.setImageResource(R.drawable.icon_default_avatar);
        }

        // The delay is 1000 ms inside PlayActivity and 2000 ms elsewhere. The audio event is
        // posted before the dismiss check, so it is sent in every case.
        bottomImage.postDelayed(() -> {
            EventBus.getDefault().post(new AudioStateUpdateEvent(true));
            if (topImage != null) {
                dismissAllowingStateLoss();
                if (activity instanceof PlayActivity) {
                    ((PlayActivity) activity).setAnimFlag(false);
                }
            }
        }, activity instanceof PlayActivity ? 1000 : 2000);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is set to the full display size and centered so the intro covers the screen.
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setLayout(dm.widthPixels, dm.heightPixels);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * All four setters are read only in onCreateView, so they must run before the dialog is shown.
     */
    public void setTopUrl(String topUrl) {
        this.topUrl = topUrl;
    }

    public void setTopName(String topName) {
        this.topName = topName;
    }

    public void setBottomUrl(String bottomUrl) {
        this.bottomUrl = bottomUrl;
    }

    public void setBottomName(String bottomName) {
        this.bottomName = bottomName;
    }
}
