/*
 * Settings screen for one conversation, keyed by the "account" intent extra. It offers clearing
 * the chat history, toggling the blacklist and reporting the user. Blacklist state is asked from
 * the PushBlackPresenter on every resume, and the answer comes back through isBlack and
 * PushSuccess, which also relabel the button. Closing returns RESULT_OK when the history was
 * cleared, so the caller can tell that it changed.
 */
package com.brasabex.androidv4.ui.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsSwipePBackActivity;
import com.brasabex.androidv4.databinding.ActivityChatSettingBinding;
import com.brasabex.androidv4.ui.im.presenter.PushBlackContract;
import com.brasabex.androidv4.ui.im.presenter.PushBlackPresenter;
import com.brasabex.androidv4.ui.web.LoadWebActivity;
import com.brasabex.androidv4.util.SpUtil;

import io.vellenor.common.im.db.ChatDbHelper;

import vellenor.lib.utils.ToastUtil;

/**
 * Chat settings window.
 */

public class ChatSettingActivity extends MyAbsSwipePBackActivity<PushBlackPresenter> implements PushBlackContract.View {
    /**
     * Account of the other party, read in initViewsAndEvents; every presenter call and the report
     * URL use it.
     */
    private String                     account;
    /**
     * Set once the user confirms clearing, and read by backActivity to choose the result code.
     */
    private boolean                    isClear;
    /**
     * Current blacklist state as last reported by the presenter; it decides which code
     * tv_blacklist sends.
     */
    private boolean                    is_Black;
    private ActivityChatSettingBinding binding;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        account = getIntent().getStringExtra("account");

        binding.head1.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.head1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.head1.textViewTitle.setText(getResources().getString(R.string.infor_setting));
        // The system back gesture and the title-bar arrow both go through backActivity, so the
        // result code is set on either path.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backActivity();
            }
        });
    }

    /**
     * Clearing happens only after the user confirms. The local records are deleted through
     * ChatDbHelper first, then the presenter is asked to clear messages for the same account.
     */
    public void clean_record() {
        new AlertDialog.Builder(this).setMessage(getString(R.string.im_isdelete_record)).setPositiveButton(getString(R.string.confirm),
                (di, i) -> {
                    ChatDbHelper chatDbHelper = new ChatDbHelper(ChatSettingActivity.this);
                    chatDbHelper.delChatRecord(account);
                    mPresenter.clearMsg(ChatSettingActivity.this, account);
                    ToastUtil.show(R.string.im_setting_del_success);
                    isClear = true;
                }).setNegativeButton(getString(R.string.cancel), (di, i) -> di.dismiss()).create().show();
    }

    public void tv_blacklist() {
        // The code sent depends on the current state: "2" when the account is already blacklisted
        // and "1" otherwise. The presenter reports the new state through PushSuccess.
        if (is_Black) {
            mPresenter.pushBlack(ChatSettingActivity.this, account, "2", is_Black);
        } else {
            mPresenter.pushBlack(ChatSettingActivity.this, account, "1", is_Black);
        }
    }

    public void tv_report() {
        Intent       intent = new Intent(this, LoadWebActivity.class);
        final String uid    = SpUtil.getStringValue("ACCESS_TOKEN", "");
        // The report page URL is filled from the WEB_REPOTER format with, in order: the language,
        // the stored "ACCESS_TOKEN" value, the account, two empty strings and the current time in
        // milliseconds.
        String       format = String.format(C.WebUri.WEB_REPOTER, reaschLanguage(), uid, account, "", "", System.currentTimeMillis());
        intent.putExtra("EXTRA_LAOD_WEB_URI", format);
        intent.putExtra("EXTRA_LAOD_WEB_URI_TITLE", getResources().getString(R.string.infor_jubao));
        startActivity(intent);
    }

    @Override
    protected void initViewBind() {
        // The binding must exist before initViewsAndEvents, which sets up the title views through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_setting);
        binding.tvReport.setOnClickListener(view -> tv_report());
        binding.head1.imageViewTitleLeft.setOnClickListener(view -> backActivity());
        binding.tvBlacklist.setOnClickListener(view -> tv_blacklist());
        binding.tvCleanRecord.setOnClickListener(view -> clean_record());
    }


    private void backActivity() {

        setResult(isClear ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void isBlack(boolean isBlack) {
        this.is_Black = isBlack;
        PushSuccess(isBlack);
    }

    @Override
    public void PushSuccess(boolean isBlack) {
        this.is_Black = isBlack;
        if (isBlack) {
            binding.tvBlacklist.setText(getResources().getString(R.string.remove_black_list));
        } else {
            binding.tvBlacklist.setText(getResources().getString(R.string.black_list));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The state is asked for again on each resume, so the label stays correct after returning
        // from other screens.
        mPresenter.isBlack(this, account);
    }

}
