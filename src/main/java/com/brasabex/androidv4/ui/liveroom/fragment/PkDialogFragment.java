/*
 * Full-screen dialog that briefly shows two avatars moving in opposite directions around a scaling
 * center image, then closes itself. Callers set the left and right avatar URLs before showing it;
 * a null or empty URL falls back to the default avatar. The animations are loaded in onCreate and
 * started as soon as the views are inflated.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.app.Activity;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.LeftImageView;
import com.brasabex.androidv4.widget.RightImageView;

import wk.common.imageloader.ImageLoaderUtil;

public class PkDialogFragment extends DialogFragment {
    /**
     * Captured in onCreate and used as the context for loading the three animations.
     */
    private Activity activity;
    private String left;
    private String right;
    private String anchorAccount;
    Animation animation;
    Animation rightAnimation;
    Animation scal_pk;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialogStyle2);
        activity = getActivity();
        // left_right and right_left drive the two avatars in opposite directions; scal_pk is
        // applied to the center image.
        animation = AnimationUtils.loadAnimation(activity, R.anim.left_right);
        rightAnimation = AnimationUtils.loadAnimation(activity, R.anim.right_left);
        scal_pk = AnimationUtils.loadAnimation(activity, R.anim.scal_pk);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pk, null, false);
        LeftImageView pkLeft = view.findViewById(R.id.iv_pk_left);
        RightImageView pkRight = view.findViewById(R.id.iv_pk_right);
        ImageView pk = view.findViewById(R.id.iv_pk);

        pk.startAnimation(scal_pk);
        pkLeft.startAnimation(animation);
        pkRight.startAnimation(rightAnimation);
        if (!TextUtils.isEmpty(left)) {
            ImageLoaderUtil.getInstance().setImgView(pkLeft, left, R.drawable.icon_default_avatar);
        } else {
            pkLeft.setImageResource(R.drawable.icon_default_avatar);
        }
        if (!TextUtils.isEmpty(right)) {
            ImageLoaderUtil.getInstance().setImgView(pkRight, right, R.drawable.icon_default_avatar);
        } else {
            pkRight.setImageResource(R.drawable.icon_default_avatar);
        }
        // Auto-closes after 2000 ms. The state-loss variant avoids an exception if the host has
        // already saved its state by then.
        pkRight.postDelayed(() -> {
            dismissAllowingStateLoss();
        }, 2000);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is stretched to the full display size and centered, so the animation covers
        // the whole screen.
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setLayout(dm.widthPixels, dm.heightPixels);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    /**
     * Read only in onCreateView, so these must be set before the dialog is shown; later calls do
     * not change the displayed image.
     */
    public void setLeft(String left) {
        this.left = left;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
