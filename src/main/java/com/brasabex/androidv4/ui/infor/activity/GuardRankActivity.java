/*
 * Shows the guard ranking in a RankFragment placed in contentFrame, with a back button. On devices
 * with a display cutout, it also pushes the header down by the cutout's safe top inset.
 * initViewBind sets the layout first, and initViewsAndEvents then adjusts the margin and adds the
 * fragment.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityGuardRankBinding;
import com.brasabex.androidv4.ui.web.RankFragment;
import com.brasabex.androidv4.util.FragmentUtils;

public class GuardRankActivity extends MyAbsBaseActivity {
    /**
     * Not read from the intent in this class; whatever value it holds when initViewsAndEvents runs
     * is passed to the fragment.
     */
    public String account;
    View decorView;
    private ActivityGuardRankBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        /**
         * 适配刘海屏
         */
        decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Posted so that it runs after the view is attached, when root window insets can be
            // read; with no cutout, getDisplayCutout returns null and the margin is left as laid
            // out.
            decorView.post(() -> {
                DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();

                if (displayCutout != null) {
                    int safeInsetTop = displayCutout.getSafeInsetTop();
                    if (binding != null) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rl1.getLayoutParams();
                        layoutParams.topMargin = safeInsetTop;
                        binding.rl1.setLayoutParams(layoutParams);
                    }
                }
            });
        }

        // After recreation the fragment manager already holds the fragment, so looking it up first
        // avoids adding a second copy.
        RankFragment fragment = (RankFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        if (fragment == null) {
            fragment = new RankFragment();
            fragment.setAccount(account);//观察者的account
            fragment.setRanking_type(5);//榜单 5 守护榜
            fragment.setInRoomOrAll(false);
            fragment.setInRoomOrOut(true);
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guard_rank);
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
