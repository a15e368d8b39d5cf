/*
 * Shows a prompt that a followed user's live stream has started and, if the user confirms, routes
 * to it. The live item, title and message come from the launch intent, or from the static C.MyLive
 * fields when the intent carries none of them. go_to then picks the route from the app's state.
 * With no app context or a logged-out user it opens the startup screen. Live type 10 posts an
 * event, a privacy live opens the owner's info page, and any other live opens the player.
 */
package com.brasabex.androidv4.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.event.NotificationLiveEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityFollowNotificationBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注开播通知
 * */
public class FollowNotificationActivity extends MyAbsBaseActivity {


    private ActivityFollowNotificationBinding binding;

    private LiveItemBean liveListItem;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        //截获数据
        if (getIntent() == null) {
            return;
        } else {
            liveListItem = getIntent().getParcelableExtra("liveItem");
            String title = getIntent().getStringExtra("title");
            String message = getIntent().getStringExtra("message");

            // The fallback is used only when all three extras are missing. The static fields are
            // cleared after copying, so a later launch without extras finds nothing.
            if (liveListItem == null && title == null && message == null) {
                liveListItem = C.MyLive.live;
                title = C.MyLive.title;
                message = C.MyLive.message;
                C.MyLive.live = null;
                C.MyLive.title = null;
                C.MyLive.message = null;
            }
            // binding is set in initViewBind, which must run before this method.
            binding.tvNickname.setText(message);
            binding.tvTitle.setText(title);
        }
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follow_notification);
        binding.tvNogoto.setOnClickListener(v -> finish());
        binding.tvGoto.setOnClickListener(v -> {
            go_to();
        });
    }

    /**
     * usage: 跳转到直播页
     */
    public void go_to(){
        // Without a live item the prompt stays open.
        if (liveListItem == null) { return; }

        if (App.getAppContext() == null){
            Intent intent = new Intent(this, AdvertisementActivity.class);
            // With no app context the startup screen is started in a new task and given the item.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("liveItem",liveListItem);
            startActivity(intent);
        } else if (App.mApp.isLoginOut()){
            Intent intent = new Intent(this, AdvertisementActivity.class);
            intent.putExtra("liveItem",liveListItem);
            startActivity(intent);
        } else {
            if (liveListItem.getLive_type() == 10){
                EventBus.getDefault().post(new NotificationLiveEvent(liveListItem));
            } else {
                // The user's own live is never opened, and in that case the prompt stays open.
                if (TextUtils.equals(SpUtil.getStringValue("ACCOUNT",""),liveListItem.getAccount())){
                    return;
                }
                if (liveListItem.isPrivacyLive()){
                    WkRouterUtils.go("OTHERINFOR", new com.brasabex.androidv4.bean.ExtraData("EXTRA_OTHERINFOR_ACCOUNT", liveListItem.account).build());
                } else {
                    // Non-private lives open the player with a start time of 0.
                    WkRouterUtils.go("PLAY_LIVE", new com.brasabex.androidv4.bean.ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", liveListItem)
                            .add("EXTRA_INFOR_LIVE_TIME", 0).build());
                }
            }
        }
        // Every route that reaches this line closes the prompt.
        finish();
    }

}
