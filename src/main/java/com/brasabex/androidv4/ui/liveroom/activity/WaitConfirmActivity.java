/*
 * Holds the PK wait-confirmation panel in a full-screen window that keeps the screen on. It reads
 * an EnterPkInfoBean from the launching intent's "data" extra and passes it to
 * PkWaitConfirmFragment in waitFrame.
 */
package com.brasabex.androidv4.ui.liveroom.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.EnterPkInfoBean;
import com.brasabex.androidv4.ui.liveroom.fragment.PkWaitConfirmFragment;
import com.brasabex.androidv4.util.FragmentUtils;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.utils.ToastUtil;

/**
 * 等待对方确认Pk请求
 */
public class WaitConfirmActivity extends BaseLiveRoomActivity {
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        EventBus.getDefault().register(this);

        // With no intent, or no "data" extra, the user sees an error toast and the activity
        // finishes without showing the panel.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = new Bundle();
            EnterPkInfoBean dataBean = (EnterPkInfoBean) intent.getSerializableExtra("data");
            if (dataBean != null) {

                // The bean is placed in a fresh Bundle under the same key and becomes the
                // fragment's arguments.
                bundle.putSerializable("data", dataBean);
                FragmentUtils.replaceFragmentToActivity(getSupportFragmentManager(), PkWaitConfirmFragment.newInstance(bundle), R.id.waitFrame);

            } else {
                ToastUtil.show("get data error");
                finish();
            }
        } else {
            ToastUtil.show("get data error");
            finish();

        }


    }


    @Override
    protected void initViewBind() {
        setContentView(R.layout.activity_wait_confirm);
    }

    /**
     * Empty, so going to the background posts no event from this screen.
     */
    @Override
    public void beforeOnBackground() {

    }
}
