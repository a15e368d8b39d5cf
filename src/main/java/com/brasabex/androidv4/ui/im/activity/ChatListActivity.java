/*
 * Hosts the chat list screen by putting a fresh ChatListFragment into the layout's contentframe
 * container. It also sets the status-bar text colour.
 */
package com.brasabex.androidv4.ui.im.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.ui.im.fragment.ChatListFragment;
import com.brasabex.androidv4.util.FragmentUtils;

public class ChatListActivity extends MyAbsSwipeBackActivity {
    private FragmentManager fragmentManager;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ChatListFragment chatListFragment = ChatListFragment.newInstance();
        // Replace, not add, so a recreated activity ends up with one list fragment in the
        // container rather than a stacked copy.
        FragmentUtils.replaceFragmentToActivity(getSupportFragmentManager(), chatListFragment, R.id.contentframe);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTextColor(true);
    }

    @Override
    protected void initViewBind() {
        setContentView(R.layout.activity_chat_list);
    }
}
