/*
 * Shows a centred gift box dialog with a background that spins continuously. Tapping the box or
 * the obtain button closes it and opens a LiveAdvRewardDialogFragment that shows the reward from
 * the TrendGiftBoxResult. setResult must come before any tap, since obtainAmount reads the result
 * without a null check. Work follows the DialogFragment lifecycle: the style is set in onCreate,
 * the layout and animation in onCreateView, and the window size in onStart.
 */
package com.brasabex.androidv4.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.TrendGiftBoxResult;
import com.brasabex.androidv4.databinding.TrendGiftBoxDialogLayoutBinding;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class TrendGiftBoxDialogFragment extends DialogFragment {
    private TrendGiftBoxResult result;

    public TrendGiftBoxResult getResult() {
        return this.result;
    }

    public void setResult(TrendGiftBoxResult result) {
        this.result = result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for no-title and
        // LoadingCenterDialogStyle to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingCenterDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        //设置布局宽度为屏幕宽度减去30dp
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = getActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the screen width minus 30dp converted to pixels; at density 3 on a 1080 px
        // screen that is about 1080 - 90 = 990 px. The height wraps the content.
        window.setLayout(dm.widthPixels - UIUtil.dip2px(getContext(), 30), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // Writes the params back so that centre gravity takes effect.
        window.setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.trend_gift_box_dialog_layout, null);
        TrendGiftBoxDialogLayoutBinding binding = TrendGiftBoxDialogLayoutBinding.bind(rootView);

        //旋转动画
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.game_qian_dao_rotate_bg);
        // A linear interpolator keeps the rotation at constant speed between repeats instead of
        // easing in and out.
        LinearInterpolator lin = new LinearInterpolator();//设置动画匀速运动
        animation.setInterpolator(lin);
        binding.ivBg.setAnimation(animation);
        binding.ivBg.startAnimation(animation);

        //领取奖励
        binding.ivBox.setOnClickListener(v -> obtainAmount());
        binding.ivObtain.setOnClickListener(v -> obtainAmount());
        return rootView;
    }

    private void obtainAmount() {
        // This dialog closes before the reward dialog opens. describe_task becomes the reward
        // count, and the gift_box_trend string becomes the message.
        dismiss();
        LiveAdvRewardDialogFragment liveAdvRewardDialogFragment = new LiveAdvRewardDialogFragment();
        liveAdvRewardDialogFragment.setEmo_count(result.getDescribe_task());
        liveAdvRewardDialogFragment.setMsg(getResources().getString(R.string.gift_box_trend));
        liveAdvRewardDialogFragment.show(getFragmentManager(), "liveAdvRewardDialogFragment");
    }
}
