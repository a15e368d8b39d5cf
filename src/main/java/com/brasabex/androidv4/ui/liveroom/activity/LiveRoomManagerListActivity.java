/*
 * Hosts a LiveRoomManagerListFragment for one live room, under a title bar whose content depends
 * on type. A type of 0 shows the managers list with an add button, and any other value shows the
 * muted-users list. initViewBind must run before initViewsAndEvents, because the latter writes
 * into the binding the former creates. initViewsAndEvents then attaches the fragment built from
 * live_stream_id, live_id and type.
 */
package com.brasabex.androidv4.ui.liveroom.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityLiveRoomManagerBinding;
import com.brasabex.androidv4.ui.liveroom.fragment.LiveRoomManagerListFragment;
import com.brasabex.androidv4.util.FragmentUtils;
import com.brasabex.androidv4.util.WkRouterUtils;

public class LiveRoomManagerListActivity extends MyAbsSwipeBackActivity {


    /**
     * These are public and never assigned in this class, so the fragment receives them as they
     * stand: null and 0 unless they are set from outside.
     */
    public           String                       live_stream_id;
    public           int                          live_id;
    public               int            type  = 0;
    private              ActivityLiveRoomManagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTextColor(true);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        binding.titleNo.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);

        if (type==0){
            binding.titleNo.textViewTitle.setText(R.string.live_manage);
            binding.titleNo.imageViewTitleRight.setVisibility(View.VISIBLE);
            binding.titleNo.imageViewTitleRight.setImageResource(R.drawable.icon_add_manager);
        }else{
            binding.titleNo.textViewTitle.setText(getString(R.string.silent_manage));
        }

        showInfoFragment();
    }

    private void showInfoFragment() {
        LiveRoomManagerListFragment listFragment = LiveRoomManagerListFragment.newInstance(live_stream_id, live_id, type);
        // Places the fragment in the list_frame container.
        FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), listFragment, R.id.list_frame);
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_room_manager);
        binding.titleNo.imageViewTitleLeft.setOnClickListener(v -> finish());

        // The listener is attached whatever type is, even though the icon is made visible only for
        // type 0.
        binding.titleNo.imageViewTitleRight.setOnClickListener(v -> imageView_title_right());
    }



    public void imageView_title_right() {
            // Opens the search route with EXTRA_LIVE_SEEK_MANAGER set to 1.
            WkRouterUtils.go("LIVE_SEEK", new com.brasabex.androidv4.bean.ExtraData("EXTRA_LIVE_SEEK_MANAGER",1).build());
    }


}
