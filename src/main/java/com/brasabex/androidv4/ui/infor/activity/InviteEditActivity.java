/*
 * Lets the user enter a six-character invite code and submit it. InviteEditView reports completed
 * input and deletions. The listener stores the text in mText and switches the submit button's
 * clickability and background to match. Tapping submit sends mText with the stored access token,
 * and the screen closes only when the server answers with code 0.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.SetInviteCodeApi;
import com.brasabex.androidv4.bean.EmptyResult;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityInviteEditBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.view.InviteEditView;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

public class InviteEditActivity extends MyAbsBaseActivity {

    private ActivityInviteEditBinding binding;
    /**
     * Text captured when the edit view reports completed input; it stays null until that first
     * happens.
     */
    private String mText;
    private final boolean isFromLogin = false;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, InviteEditActivity.class));
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initEditListener();
        initTitle();
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_edit);
        binding.rl1.imageViewTitleLeft.setOnClickListener(v -> finish());
        binding.tvText.setOnClickListener(v -> but());
    }

    private void initTitle() {
        binding.rl1.textviewRight.setVisibility(View.GONE);
        binding.rl1.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.rl1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.rl1.textViewTitle.setText(R.string.invite_code);
    }

    private void initEditListener() {
        binding.inviteEdit.setInputCompleteListener(new InviteEditView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                mText = binding.inviteEdit.getEditContent();
                // Only a length of exactly 6 enables the button. Any other length leaves the
                // current state unchanged.
                if (mText.length() == 6) {
                    binding.tvText.setClickable(true);
                    binding.tvText.setBackgroundResource(R.drawable.bg_invite_button);
                }
            }

            @Override
            public void deleteContent(boolean isDelete) {
                // A false flag changes nothing; only a real deletion disables the button and
                // restores the default background.
                if (isDelete) {
                    binding.tvText.setClickable(false);
                    binding.tvText.setBackgroundResource(R.drawable.bg_invite_but_defautl);
                }
            }
        });
    }

    public void but() {
        SetInviteCodeApi codeApi = new SetInviteCodeApi();
        codeApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // mText is sent exactly as captured, with no trimming or checks here.
        codeApi.setInvite_code(mText);

        HttpManager manager = new HttpManager(new HttpOnNextListener<EmptyResult>() {
            @Override
            public void onNext(EmptyResult result, String mothed) {
                // A non-zero code keeps the screen open; the server's message is already shown as
                // a toast, and onError below shows a message of its own.
                if (result.getCode() == 0) {
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.show(R.string.live_net_busy);
            }
        }, this);
        manager.doHttpDeal(codeApi);

    }
}
