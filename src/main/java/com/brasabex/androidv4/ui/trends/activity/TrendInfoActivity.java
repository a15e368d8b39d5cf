/*
 * Opens TrendInfoDialog over an empty layout and stays open until a TrendInfoCloseEvent arrives on
 * the main thread, then finishes. It registers with EventBus when it starts and unregisters in
 * onDestroy, so the close event only reaches a live activity.
 */
package com.brasabex.androidv4.ui.trends.activity;

import android.os.Bundle;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.TrendInfoCloseEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.ui.trends.fragment.TrendInfoDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrendInfoActivity extends MyAbsBaseActivity {

    public static final String TREND_MSG = "TREND_MSG";
    private int post_id;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Defaults to 0 when the TREND_MSG extra is missing.
        post_id = getIntent().getIntExtra(TREND_MSG, 0);
        TrendInfoDialog dialog = new TrendInfoDialog();
        dialog.show(getSupportFragmentManager(), "trend");
    }

    @Override
    protected void initViewBind() {
        setContentView(R.layout.activity_trend_info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(TrendInfoCloseEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops further close events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
