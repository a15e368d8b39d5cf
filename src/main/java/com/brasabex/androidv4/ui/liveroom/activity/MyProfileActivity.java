/*
 * Forwards to UserInfoActivity for the account in "EXTRA_OTHERINFOR_ACCOUNT" and then closes
 * itself at once. moreImageEvent swaps a photo viewer into frame_photo when a type 3
 * MoreImageEvent reaches it on the main thread.
 */
package com.brasabex.androidv4.ui.liveroom.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.MoreImageEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.ui.user.activity.UserInfoActivity;
import com.brasabex.androidv4.widget.enlargeimage.ViewPagerFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.ToastUtil;

public class MyProfileActivity  extends MyAbsBaseActivity {

    public String account;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTextColor(true);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // An account already set on the field takes priority; the extra is read only while the
        // field is still null.
        if (account==null){
            account= getIntent().getStringExtra("EXTRA_OTHERINFOR_ACCOUNT");

        }
        // A null or empty account ends in the data_error toast instead of a launch.
        if (!TextUtils.isEmpty(account)) {
            UserInfoActivity.startAction(this, account);
        } else {
            ToastUtil.show(R.string.data_error);
        }
        // Runs on both branches, so this screen never stays open.
        finish();
    }

    @Override
    protected void initViewBind() {
        setContentView(R.layout.activity_profile1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moreImageEvent(MoreImageEvent event) {
        switch (event.getType()) {
            case 3:
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                Fragment fragment = ViewPagerFragment.getInstance(event.getBundle());
                // The viewer is added to the back stack so that Back removes it;
                // commitAllowingStateLoss lets the commit go through even after state is saved, at
                // the cost of losing it on restore.
                fragmentTransaction.replace(R.id.frame_photo, fragment, "ViewPagerFragment").addToBackStack(null).commitAllowingStateLoss();
                break;
        }

    }
}
