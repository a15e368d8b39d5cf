/*
 * Shows a countdown screen on which a streamer confirms a pending PK match. The EnterPkInfoBean
 * passed in the arguments fills two avatars, and a Timer counts the confirm time down once per
 * second, with each update done on the UI thread. Tapping confirm disables the button and asks the
 * presenter to confirm, and confirmSuccess then relabels the button as waiting. The countdown
 * reaching its end, a PkConfirmEvent arriving on EventBus, or missing data all lead to finish,
 * which stops the timer and closes the host activity. onDestroyView unregisters from EventBus and
 * stops the timer.
 */
package com.brasabex.androidv4.ui.liveroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.EnterPkInfoBean;
import com.brasabex.androidv4.bean.event.PkConfirmEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentPkWaitConfirmBinding;
import com.brasabex.androidv4.ui.liveroom.presenter.PkWaitConfirmContract;
import com.brasabex.androidv4.ui.liveroom.presenter.PkWaitConfirmPresenter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

public class PkWaitConfirmFragment extends MyAbsBasePFragment<PkWaitConfirmPresenter> implements PkWaitConfirmContract.View {

    private static final String DATA = "data";
    private FragmentPkWaitConfirmBinding binding;
    private FragmentActivity activity;
    /**
     * Seconds still shown. It is set from the bean's confirm time and is changed only inside the
     * UI-thread runnable.
     */
    private int time;
    private EnterPkInfoBean data = null;
    private Timer waitTimer;
    private TimerTask waitTimerTask;

    public static PkWaitConfirmFragment newInstance(Bundle bundle) {
        PkWaitConfirmFragment args = new PkWaitConfirmFragment();
        args.setArguments(bundle);
        return args;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        activity = getActivity();
        binding = FragmentPkWaitConfirmBinding.bind(rootView);
        Bundle bundle = getArguments();
        // Reads the bean from the arguments only while none is held yet, so a bean that is already
        // set survives a second call of initViews.
        if (data == null && bundle != null) {
            data = (EnterPkInfoBean) bundle.getSerializable(DATA);
        }
        if (data != null) {
            // When this room is the one that applied, its own avatar goes on the left and the
            // receiver on the right; otherwise the two sides swap.
            boolean apply = data.getLive_id() == data.getApplyLiveId();
            // Registration happens only on this path, when data is present.
            EventBus.getDefault().register(this);
            ImageLoaderUtil.getInstance().setImgView(binding.ivPkLeft, apply ? data.getApplyAvatar() : data.getReceviceAvatar());
            ImageLoaderUtil.getInstance().setImgView(binding.ivPkRight, apply ? data.getReceviceAvatar() : data.getApplyAvatar());
            time = data.getConfirm_time();
            binding.tvWaitConfirmTime.setText(String.valueOf(time));
            waitTimer = new Timer();
            waitTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread. Without an activity nothing can be posted to the
                    // UI, so the countdown is stopped.
                    if (activity == null) {
                        finish(null);
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        // stopWaitTimer sets waitTimer to null, so a tick that was already queued
                        // before the timer stopped returns here without touching the views.
                        if (waitTimer == null) {
                            return;
                        }
                        // For example, with a confirm time of 3 the screen shows 3. The first tick
                        // shows 2, the second shows 1, and the third sees 1 and finishes, so the
                        // screen closes about 3 seconds after it opens.
                        if (time <= 1) {
                            finish(null);
                        } else {
                            binding.tvWaitConfirmTime.setText(String.valueOf(--time));
                        }
                    });
                }
            };
            // The first tick comes one second after start, then one tick each second.
            waitTimer.schedule(waitTimerTask, 1000, 1000);
        } else {
            dataException();
        }
        binding.tvConfirm.setOnClickListener(view -> confirm());
    }

    public void confirm() {
        // The button is disabled before the checks so that repeated taps send only one
        // confirmation. Nothing in this class re-enables it.
        binding.tvConfirm.setClickable(false);
        if (data == null || activity == null) {
            dataException();
            return;
        }
        // The activity is cast for the presenter call, so the host activity must be an
        // RxAppCompatActivity.
        mPresenter.pkConfirm((RxAppCompatActivity) activity, data.getLive_id(), data.getPk_suit_id());
    }

    /**
     * Shows the toast and closes only when data or activity is missing. Callers that already
     * checked get the same test again.
     */
    private void dataException() {
        if (data == null || activity == null) {
            ToastUtil.show("data exception");
            finish(null);
        }
    }

    @Override
    public void confirmSuccess() {
        binding.tvConfirm.setText(getString(R.string.waiting));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(PkConfirmEvent event) {
        stopWaitTimer();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Cancels the timer and the task and clears both references. The null waitTimer is what queued
     * UI ticks check before acting.
     */
    private void stopWaitTimer() {
        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer.purge();
            waitTimer = null;
        }
        if (waitTimerTask != null) {
            waitTimerTask.cancel();
            waitTimerTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        stopWaitTimer();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pk_wait_confirm;
    }

}
