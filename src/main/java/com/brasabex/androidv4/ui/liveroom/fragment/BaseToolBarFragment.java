package com.brasabex.androidv4.ui.liveroom.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ViewDataBinding;

import com.brasabex.androidv4.bean.event.AtEvent;
import com.brasabex.androidv4.bean.event.RefreshUnReadEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.CommRoomChatInputBinding;
import com.brasabex.androidv4.widget.dialog.ChatDialogFragment;

import io.vellenor.common.im.db.ChatDbHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.SoftKeyboardUtil;

/**
 * Bottom toolbar of a live room with its chat input bar. Subclasses bind their layout into binding
 * before calling initViews, give the input bar, wire the buttons and swap the bars on the keyboard.
 * The chat text goes out through sendMsg, with the danmu flag and the user being mentioned.
 */
public abstract class BaseToolBarFragment extends MyAbsBaseFragment {
    protected ViewDataBinding binding;
    /** Unread private messages, shown by showUnReadText. */
    protected int mChatMsgCount;
    protected ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /** Send the next message as a danmu (barrage). */
    private boolean isDanmu;
    /** The user the message being typed mentions; cleared once sent. */
    private AtEvent mAtEvent;

    protected abstract CommRoomChatInputBinding inputBinding();

    protected abstract void sendMsg(String content, boolean isDanmu, boolean isAt, AtEvent atEvent);

    protected abstract void showUnReadText();

    public abstract void setKeyboardListener();

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindClick();
        setKeyboardListener();
        showUnReadRecord();
    }

    protected void bindClick() {
        inputBinding().editTextChatInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sentChatMsg();
                return true;
            }
            return false;
        });
    }

    protected void showChatDialog() {
        ChatDialogFragment.showChatDialog(getContext(), ChatDialogFragment.OPEN_CHAT_LIST, null, null, getChildFragmentManager());
    }

    protected void danmuAction() {
        isDanmu = !isDanmu;
        inputBinding().imageViewDanmu.setSelected(isDanmu);
    }

    /** Opens the keyboard on the chat field; the keyboard listener then shows the input bar. */
    protected void charAction() {
        inputBinding().editTextChatInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputBinding().editTextChatInput, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void sentChatMsg() {
        String content = inputBinding().editTextChatInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        sendMsg(content, isDanmu, mAtEvent != null, mAtEvent);
        mAtEvent = null;
        inputBinding().editTextChatInput.setText("");
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputBinding().editTextChatInput.getWindowToken(), 0);
    }

    protected void showUnReadRecord() {
        mChatMsgCount = new ChatDbHelper(requireContext()).getAllUnReadRecord();
        showUnReadText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUnRead(RefreshUnReadEvent event) {
        showUnReadRecord();
    }

    /** Mention a user: "@nick " starts the message and the keyboard opens. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void atUser(AtEvent event) {
        mAtEvent = event;
        inputBinding().editTextChatInput.setText("@" + event.nick + " ");
        inputBinding().editTextChatInput.setSelection(inputBinding().editTextChatInput.length());
        charAction();
    }

    @Override
    public void onDestroyView() {
        if (layoutListener != null) {
            SoftKeyboardUtil.removeGlobalLayoutListener(requireActivity(), layoutListener);
            layoutListener = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        binding = null;
    }
}
