/*
 * Plays the PK result animation in a full-screen transparent dialog, then closes it. onCreate
 * reads both avatar URLs and a state from the arguments, works out the horizontal slide distance
 * toX, and builds the winner's animations. onCreateView picks the layout path. With state 0, both
 * avatars are added as circle views that shrink and slide apart, and the winner group is hidden.
 * With any other state, the winner's avatar is shown in the layout group, which grows, shrinks and
 * slides toward its side, while the loser's circle view appears later and slides the other way. A
 * delayed runnable dismisses the dialog after 3 or 4.5 seconds and clears PlayActivity's animation
 * flag. onStart sizes the window from the display metrics gathered in onCreate, so onCreate must
 * run first.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.databinding.DialogPkWingBinding;
import com.brasabex.androidv4.ui.liveroom.activity.PlayActivity;
import com.brasabex.androidv4.util.CircleImageView;
import com.brasabex.androidv4.util.DisplayUtil;

import wk.common.imageloader.ImageLoaderUtil;

public class PkWineDialog extends DialogFragment {

    /**
     * Avatar radius in dp. Circle views are twice this wide and tall.
     */
    private static final int IMAGE_RADIUS = 40;
    private Activity activity;
    private DisplayMetrics dm;
    private float toX;
    private int imageSize;
    private AnimationSet animationSet;
    private String leftUrl;
    private String rightUrl;
    private DialogPkWingBinding binding;
    private boolean leftWin;
    private Animation wineAnimation;
    private int state;

    public static PkWineDialog newInstance(String leftUrl, String rightUrl, int state) {
        PkWineDialog windFragment = new PkWineDialog();
        Bundle bundle = new Bundle();
        bundle.putString("leftUrl", leftUrl);
        bundle.putString("rightUrl", rightUrl);
        bundle.putInt("state", state);
        windFragment.setArguments(bundle);
        return windFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialogStyle2);
        activity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            leftUrl = bundle.getString("leftUrl");
            rightUrl = bundle.getString("rightUrl");
            state = bundle.getInt("state", 0);
        }
        // State 1 makes the left side the winner. Any other nonzero state makes the right side the
        // winner, and 0 shows both avatars without the winner group.
        leftWin = state == 1;
        dm = new DisplayMetrics();
        // These display metrics are reused in onStart to size the window to the full display.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        imageSize = DisplayUtil.dip2px(activity, IMAGE_RADIUS * 2);
        // Slide distance in pixels, built from a quarter of the display's horizontal dpi
        // (truncated to int) treated as dp, with the avatar radius subtracted and then added back
        // through two separate conversions.
        int halfScreen = DisplayUtil.dip2px(activity, (int) (dm.xdpi / 4) - (IMAGE_RADIUS)) + DisplayUtil.dip2px(activity, IMAGE_RADIUS);
        // Pulls the target 55 px back toward the centre and sets the direction. For example, if
        // halfScreen is 300, a left win gives toX = -245 (the winner moves left) and a right win
        // gives 245.
        toX = leftWin ? 55 + halfScreen * -1 : -55 + halfScreen;
        // Winner group timeline: it grows from 0 to full size over 0–1 s, shrinks to half size
        // over 1.5–2 s, then slides by toX over 2–2.5 s. Fill-after keeps it at the final size and
        // position.
        if (state != 0) {
            animationSet = new AnimationSet(false);
            animationSet.setFillBefore(false);
            animationSet.setFillAfter(true);
            ScaleAnimation big = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            big.setDuration(1000);
            ScaleAnimation little = new ScaleAnimation(1f, .5f, 1f, .5f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            little.setDuration(500);
            little.setStartOffset(1500);
            TranslateAnimation transAnim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, toX, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
            transAnim.setDuration(500);
            transAnim.setStartOffset(2000);
            animationSet.addAnimation(big);
            animationSet.addAnimation(little);
            animationSet.addAnimation(transAnim);
            wineAnimation = AnimationUtils.loadAnimation(activity, R.anim.wine);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.dialog_pk_wing, null, false);
        binding = DialogPkWingBinding.bind(rootView);
        XLog.d("PkWineDialog  leftUrl : " + leftUrl + ", rightUrl : " + rightUrl + ", state : " + state);
        if (state == 0) {
            addCircleImageView(rootView, leftUrl, false);
            addCircleImageView(rootView, rightUrl, true);
        } else {
            // The winning side's URL. An empty URL leaves the layout's own image in place.
            String url = leftWin ? leftUrl : rightUrl;
            if (!TextUtils.isEmpty(url)) {
                ImageLoaderUtil.getInstance().setImgView(binding.ivImage, leftWin ? leftUrl : rightUrl);
            }
            // Only the loser gets a circle view here. Because state is nonzero, addCircleImageView
            // moves it by -toX, away from the winner's direction.
            addCircleImageView(rootView, leftWin ? rightUrl : leftUrl, leftWin);
        }
        if (state != 0) {
            binding.constraintParent.startAnimation(animationSet);
            binding.ivWin.setVisibility(View.VISIBLE);
            binding.ivWin.startAnimation(wineAnimation);
            // Hides the winner badge after 1.5 s, when the winner group starts to shrink.
            binding.ivWin.postDelayed(() -> {
                if (binding != null) {
                    binding.ivWin.setVisibility(View.GONE);
                }
            }, 1500);
        } else {
            binding.constraintParent.setVisibility(View.GONE);
        }
        // Closes after 3 s for state 0 and 4.5 s otherwise, which is after every animation has
        // ended (the last one finishes at 2.5 s). dismissAllowingStateLoss lets this run even
        // after the activity has saved its state.
        binding.constraintParent.postDelayed(() -> {
            if (binding != null) {
                binding.ivWin.setVisibility(View.GONE);
                dismissAllowingStateLoss();
                if (activity != null && activity instanceof PlayActivity) {
                    ((PlayActivity) activity).setAnimFlag(false);
                }
            }
        }, state == 0 ? 3000L : 4500L);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is non-null here because the fragment is shown as a dialog. Its window is
        // resized to cover the whole display.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        window.setLayout(dm.widthPixels, dm.heightPixels);
        windowLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(windowLayoutParams);
    }

    /**
     * Adds one round avatar built in code, centred in the parent and then moved by the animation
     * below. The flag picks its slide direction only when state is 0.
     */
    private void addCircleImageView(ViewGroup rootView, String url, boolean flag) {
        XLog.d("orient : " + (flag ? toX : toX * -1));
        CircleImageView circleImageView = new CircleImageView(activity);
        circleImageView.setImageResource(R.drawable.gray_placeholder);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(imageSize, imageSize);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topMargin = DisplayUtil.dip2px(activity, 35);
        // The top margin and a vertical bias of about one third raise the avatar above the
        // vertical centre.
        params.verticalBias = .338f;
        circleImageView.setLayoutParams(params);
        circleImageView.setBorderWidth(5);
        circleImageView.setBorderColor(getResources().getColor(R.color.transparent_white_700));
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtil.getInstance().setImgView(circleImageView, url);
        }
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillBefore(false);
        animationSet.setFillAfter(true);
        // With state 0, flag true slides by toX and flag false by -toX, so the two avatars part in
        // opposite directions. With any other state the slide is always -toX, opposite to the
        // winner group.
        TranslateAnimation transAnim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, state == 0 && flag ? toX : toX * -1, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        transAnim.setDuration(500);
        transAnim.setFillBefore(false);
        transAnim.setFillAfter(true);
        // With state 0 the avatar first shrinks from double size over 0.5 s, then slides during
        // 0.5–1 s.
        if (state == 0) {
            transAnim.setStartOffset(500);
            ScaleAnimation scale = new ScaleAnimation(2f, 1f, 2f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            scale.setDuration(500);
            animationSet.addAnimation(scale);
        }
        animationSet.addAnimation(transAnim);
        // Kept hidden until its animation starts. That is immediate for state 0, and 2 s later
        // otherwise, when the winner group begins sliding.
        circleImageView.setVisibility(View.GONE);
        circleImageView.postDelayed(() -> {
            circleImageView.startAnimation(animationSet);
            circleImageView.setVisibility(View.VISIBLE);
        }, state == 0 ? 0L : 2000L);
        // Index 0 puts the avatar first among the root's children, so it is drawn beneath the
        // existing views.
        rootView.addView(circleImageView, 0);
    }
}
