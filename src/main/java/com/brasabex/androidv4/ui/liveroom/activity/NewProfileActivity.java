/*
 * Shows a user's profile by placing an InfoNewFragment in the frame container, handing it the
 * account from "EXTRA_OTHERINFOR_ACCOUNT". The activity registers itself on the default EventBus.
 * A type 3 MoreImageEvent then opens a ViewPagerFragment photo viewer in frame_photo over the
 * profile.
 */
package com.brasabex.androidv4.ui.liveroom.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.event.MoreImageEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.ui.main.fragment.InfoNewFragment;
import com.brasabex.androidv4.widget.enlargeimage.ViewPagerFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewProfileActivity extends MyAbsBaseActivity {
    public String account;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTextColor(true);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Null when the extra is missing; the value is passed to the fragment unchanged.
        account = getIntent().getStringExtra("EXTRA_OTHERINFOR_ACCOUNT");
        // This registration is what lets moreImageEvent receive events, which it handles on the
        // main thread.
        EventBus.getDefault().register(this);
        InfoNewFragment infoNewFragment = InfoNewFragment.newInstance();
        // The account is set on the instance before the transaction is committed.
        infoNewFragment.setAccount(account);
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frame, infoNewFragment);
        ft.show(infoNewFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void initViewBind() {
        setContentView(R.layout.activity_profile1);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moreImageEvent(MoreImageEvent event) {
        switch (event.getType()) {
            // Every other event type is ignored.
            case 3:
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                Fragment fragment = ViewPagerFragment.getInstance(event.getBundle());
                // The viewer goes on the back stack so that Back closes it;
                // commitAllowingStateLoss lets the commit succeed after state is saved, but the
                // change can be lost on restore.
                fragmentTransaction.replace(R.id.frame_photo, fragment, "ViewPagerFragment").addToBackStack(null).commitAllowingStateLoss();
                break;
        }

    }
}
