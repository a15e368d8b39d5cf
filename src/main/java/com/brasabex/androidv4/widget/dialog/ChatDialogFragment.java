/*
 * A chat window for the messaging screens, shown either as the conversation list or as a single
 * conversation with one friend. The static entry points create it with arguments. Opening by
 * account first fetches the profile over HTTP, then applies an anchor rule that can refuse the
 * chat with a toast. Once it is running, EventBus events drive it: ChateEvent swaps in a
 * conversation and CloseChatEvent closes everything. The subscription lasts from onCreateView to
 * onDestroyView. Dismissing resets the status bar colour and asks listeners to refresh unread
 * counts.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.InforApi;
import com.brasabex.androidv4.bean.InforResult;
import com.brasabex.androidv4.bean.event.ChateEvent;
import com.brasabex.androidv4.bean.event.CloseChatEvent;
import com.brasabex.androidv4.bean.event.RefreshUnReadEvent;
import com.brasabex.androidv4.ui.im.fragment.ChatListFragment;
import com.brasabex.androidv4.ui.im.fragment.ChatMsgFragment;
import com.brasabex.androidv4.util.FragmentUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.enums.FriendType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class ChatDialogFragment extends DialogFragment {

    private ChatMsgFragment chatMsgfragment;

    public static final String OPEN_CHAT_METHOD = "OPEN_CHAT_METHOD";

    public static final String OPEN_CHAT_FRIEND = "OPEN_CHAT_FRIEND";

    public static final String OPEN_CHAT_FRIEND_TYPE = "OPEN_CHAT_FRIEND_TYPE";

    public static final int OPEN_CHAT_LIST = 0;

    public static final int OPEN_CHAT_MSG = 1;

    /**
     * Builds the fragment without the anchor check and without showing it. The friend type is
     * stored only when a friend is given, so a non-null friend needs a non-null friendType.
     */
    public static ChatDialogFragment newInstance(int method, Friend friend, FriendType friendType) {
        ChatDialogFragment dialogFragment = new ChatDialogFragment();
        Bundle args = new Bundle();
        args.putInt(OPEN_CHAT_METHOD, method);
        if (friend != null) {
            args.putParcelable(OPEN_CHAT_FRIEND, friend);
            args.putInt(OPEN_CHAT_FRIEND_TYPE, friendType.value());
        }
        dialogFragment.setArguments(args);
        return dialogFragment;
    }
    public static void showChatDialog(RxAppCompatActivity context,String account) {
        if (context != null && !TextUtils.isEmpty(account)){
            getInfoData(context,account);
        }
    }

    /**
     * Fetches the profile using the access token stored in preferences. A response with code 0
     * becomes a Friend with account, avatar, nickname and anchor level, which goes through the
     * normal checked entry point. Any other code does nothing, and a request error shows the same
     * "cannot chat" hint as a refusal.
     */
    private static void getInfoData(RxAppCompatActivity context,String account) {
        InforApi api = new InforApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        api.setAccount(account);
        new HttpManager(new HttpOnNextListener<InforResult>(){
            @Override
            public void onNext(InforResult inforResult, String s) {
                if (inforResult != null && inforResult.getCode() == 0) {
                    Friend friend = new Friend();
                    friend.setAccount(inforResult.getAccount());
                    friend.setPic_head_low(inforResult.getPic_head_low());
                    friend.setNickname(inforResult.getNickname());
                    friend.setAnchor_level(inforResult.getAnchor_level());
                    showChatDialog(context, ChatDialogFragment.OPEN_CHAT_MSG, friend, FriendType.Friend,context.getSupportFragmentManager());
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                Toast.makeText(context, context.getString(R.string.between_user_chat_hint), Toast.LENGTH_SHORT).show();
            }
        },context).doHttpDeal(api);
    }

    /**
     * Opening the list always passes. For a conversation, && binds tighter than ||, so it is
     * refused when there is no friend, or when the friend's anchor level is 0 and the local
     * IS_ANCHOR flag is false. For example, level 0 with a non-anchor user shows the hint and
     * returns false, while level 2 opens the dialog and returns true.
     */
    public static boolean showChatDialog(Context context, int method, Friend friend, FriendType friendType, FragmentManager fragmentManager) {
        // 双方都不是主播时，提示无法聊天
        if (method == OPEN_CHAT_MSG && (friend == null || friend.getAnchor_level() == 0 && !SpUtil
                .getBooleanValue("IS_ANCHOR", false))) {
            Toast.makeText(context, context.getString(R.string.between_user_chat_hint), Toast.LENGTH_SHORT).show();
            return false;
        }
        ChatDialogFragment dialogFragment = new ChatDialogFragment();
        Bundle args = new Bundle();
        args.putInt(OPEN_CHAT_METHOD, method);
        if (friend != null) {
            args.putParcelable(OPEN_CHAT_FRIEND, friend);
            args.putInt(OPEN_CHAT_FRIEND_TYPE, friendType.value());
        }
        dialogFragment.setArguments(args);
        dialogFragment.show(fragmentManager, "ChatDialogFragment");
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is chosen from the global landscape flag, and onStart applies the matching
        // window size.
        if (C.isLandSpace){
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveNoBgDialogStyle);
        }else {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.HorizentolLoadingDialogStyle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Landscape fills the screen. Otherwise the window takes half the width, for example 540
        // px on a 1080 px display, spans the height minus the status bar, and is pinned to the
        // bottom-right corner.
        if (C.isLandSpace){
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            windowParams.gravity = Gravity.BOTTOM;
        }else {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            window.setLayout(dm.widthPixels / 2, display.getHeight() - Util.getStatusBarHeight(requireContext()));
            windowParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        }
        window.setAttributes(windowParams);
        // Resizes the window for the keyboard so the message input stays visible; the status bar
        // is turned black to match the window background.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ImmersionBar.with(requireActivity())
                .barColorInt(Color.BLACK)
                .init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View bundle = inflater.inflate(R.layout.dialog_chat_list, null);
        // The arguments from the static builders decide the first child: the list goes into
        // chatlistframe, and a conversation with the stored friend and type goes into chatframe.
        if (getArguments().getInt(OPEN_CHAT_METHOD) == OPEN_CHAT_LIST) {
            showChatListFragment();
        } else {
            showChatMsgFragment((Friend) getArguments().get(ChatDialogFragment.OPEN_CHAT_FRIEND),
                    FriendType.valueOf((Integer) getArguments().get(OPEN_CHAT_FRIEND_TYPE)));
        }
        // Registered after the first child fragment is placed and unregistered in onDestroyView,
        // so events arrive only while this view exists.
        EventBus.getDefault().register(this);
        return bundle;
    }

    private void showChatListFragment() {
        ChatListFragment chatListFragment = ChatListFragment.newInstance();
        chatListFragment.setDialogFragment(this);
        FragmentUtils.replaceFragmentToActivity(getChildFragmentManager(), chatListFragment, R.id.chatlistframe);
    }

    @Subscribe
    public void onEventMainThread(ChateEvent chateEvent) {
        showChatMsgFragment(chateEvent.getFriend(), chateEvent.getFriendType());
    }

    private void showChatMsgFragment(Friend friend, FriendType friendType) {
        // Kept in a field so a CloseChatEvent can remove the current conversation before the
        // dialog closes.
        chatMsgfragment = ChatMsgFragment.newInstance(friend, friendType, true);
        FragmentUtils.replaceFragmentToActivity(getChildFragmentManager(), chatMsgfragment, R.id.chatframe);
    }

    @Subscribe
    public void onEventMainThread(CloseChatEvent event) {
        if (chatMsgfragment != null) {
            FragmentUtils.removeFragmentToActivity(getChildFragmentManager(), chatMsgfragment);
        }
        // Allows dismissal after state is saved, because the event can arrive at any point in the
        // activity lifecycle.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Undoes the black bar set in onStart and then broadcasts an unread refresh so other
        // screens can update after the chat closes.
        ImmersionBar.with(requireActivity()).barColorInt(Color.TRANSPARENT).init();
        EventBus.getDefault().post(new RefreshUnReadEvent());
    }
}
