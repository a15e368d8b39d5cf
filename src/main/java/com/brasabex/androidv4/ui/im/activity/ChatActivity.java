/*
 * Shows one chat conversation, first checking that the user is logged in. The activity works out
 * which Friend to chat with, from the "friend" parcel in the intent or else from the local
 * database by the "account" extra. It then attaches a ChatMsgFragment for that friend and type,
 * only if the container is still empty. Leaving the screen opens AdvertisementActivity when the
 * main screen was never set up or the app is logged out.
 */
package com.brasabex.androidv4.ui.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.ui.im.fragment.ChatMsgFragment;
import com.brasabex.androidv4.ui.login.activity.AdvertisementActivity;
import com.brasabex.androidv4.util.FragmentUtils;

import io.vellenor.common.im.db.DbManager;
import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.enums.FriendType;

/**
 * Chat window.
 */

public class ChatActivity extends MyAbsSwipeBackActivity {

    private static final String TAG = "ChatActivity";
    public Friend friend;
    public FriendType friendType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTextColor(true);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        try {
            if (!C.is_login) {
                onBackPressed();
                return;
            }
            if (getIntent() != null) {
                // The friend type comes from the "friendtype" int extra and falls back to 0 when
                // the extra is absent.
                friend = getIntent().getParcelableExtra("friend");
                friendType = FriendType.valueOf(getIntent().getIntExtra("friendtype", 0));

                // A parcel that is missing or has no account is replaced by a database lookup. An
                // empty "account" extra is turned into "0", so the lookup always gets a non-empty
                // key.
                if (friend == null || TextUtils.isEmpty(friend.getAccount())) {
                    String account = getIntent().getStringExtra("account");
                    DbManager dbManager = new DbManager(mContext);
                    if (TextUtils.isEmpty(account))
                        account = "0";
                    friend = dbManager.getFriend(account);
                }
                // The chat cannot open without a friend, so the screen closes here without
                // attaching a fragment.
                if (friend == null) {
                    finish();
                    return;
                }
            }

            // The friend's stored type wins over the intent value, unless it is NotFriend, in
            // which case the extra's type is kept.
            if (friend.getType() != FriendType.NotFriend) {
                friendType = friend.getType();
            }

            // After recreation the fragment manager already holds the fragment, so it is reused
            // rather than added a second time.
            ChatMsgFragment chatMsgFragment = (ChatMsgFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
            if (chatMsgFragment == null) {
                chatMsgFragment = ChatMsgFragment.newInstance(friend, friendType);
                FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), chatMsgFragment, R.id.contentFrame);
            }
        } catch (Exception e) {
            // Any failure while resolving the friend or building the fragment is logged and
            // treated like pressing back.
            XLog.e("e : " + e.getMessage());
            onBackPressed();
        }
    }

    @Override
    protected void initViewBind() {
        setContentView(R.layout.activity_chat);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When there is no main screen to return to, or the session has ended, the user is sent to
        // AdvertisementActivity instead of just closing the chat.
        if (!C.isInitMain || App.getAppContext().isLoginOut()) {
            Intent intent = new Intent(ChatActivity.this, AdvertisementActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
