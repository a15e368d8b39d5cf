/*
 * Lets the user change or first set an account password, with one field for the current password
 * and two for the new one. Three text watchers update shared "field has input" flags. The submit
 * button is enabled only when all three flags are true, which also gates complete(). In
 * set-password mode the current-password field is hidden and its flag is preset to true, so only
 * the two new-password fields count. complete() checks that the two new entries match, sends MD5
 * hashes of the old and new passwords with the stored access token, and closes the screen on a
 * zero result code.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.UpdatePwdApi;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.UpdatePwdResult;
import com.brasabex.androidv4.common.base.MyAbsSwipePBackActivity;
import com.brasabex.androidv4.databinding.ActivityUpdatePdBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

public class UpdatePassWordActivity extends MyAbsSwipePBackActivity {

    public static final int UPDATE_PASSWORD = 1;
    public static final int SET_PASSWORD = 2;
    /**
     * initView checks only for SET_PASSWORD; any other value, including the default 0, keeps the
     * change-password layout.
     */
    public int type;
    /**
     * Each flag records whether its field currently has text. isClick is true only while all three
     * are set, and it decides whether complete() does anything.
     */
    private boolean isPutNewPdAgain;
    private boolean isPutOldPd;
    private boolean isPutNewPd;
    private boolean isClick;

    private ActivityUpdatePdBinding binding;
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
    }

    private void initView(){
        binding.head.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.head.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.head.textViewTitle.setText(R.string.update_pd);
        // All three watchers are attached before the mode check below, so the preset isPutOldPd
        // only matters once the new-password fields receive input.
        binding.etPdNow.addTextChangedListener(mTextWatcher);
        binding.etPdNew.addTextChangedListener(newPdTextWatcher);
        binding.etPdNewAgain.addTextChangedListener(newPdAgainTextWatcher);
        if (type == SET_PASSWORD){
            binding.etPdNow.setVisibility(View.INVISIBLE);
            // The hidden field never gets input, so presetting its flag lets the two new-password
            // fields alone enable the button.
            isPutOldPd = true;
            binding.head.textViewTitle.setText(R.string.set_pd);
            binding.tvForget.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_update_pd);
        bindClick();
    }

    private void bindClick(){
        binding.tvLogin.setOnClickListener(view -> complete());
        binding.head.imageViewTitleLeft.setOnClickListener(view -> finish());
        binding.tvForget.setOnClickListener(view -> forget());
    }

    public void complete() {
        // Ignores taps until every required field has had input, because the button's disabled
        // look does not block clicks.
        if (!isClick){
            return;
        }
        String oldPd = binding.etPdNow.getText().toString().trim();
        String newPd = binding.etPdNew.getText().toString().trim();
        String newPdAgain = binding.etPdNewAgain.getText().toString().trim();
        // Both new entries are compared after trimming, so surrounding spaces are neither counted
        // nor sent.
        boolean isSame = newPd.equals(newPdAgain);
        if (!isSame) {
            ToastUtil.show(R.string.pwd_not);
            return;
        }
        UpdatePwdApi updatePwdApi = new UpdatePwdApi();
        updatePwdApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        // The old-password field is hashed even in set-password mode, where it is hidden.
        updatePwdApi.setOld_pwd(Util.md5(oldPd));
        updatePwdApi.setNew_pwd(Util.md5(newPd));
        new HttpManager(new HttpOnNextListener<UpdatePwdResult>() {
            @Override
            public void onNext(UpdatePwdResult updatePwdResult, String method) {
                if (updatePwdResult != null){
                    // Success is code 0 only. Other codes and errors leave the user on the screen
                    // without a message.
                    if (updatePwdResult.getCode() == 0){
                        ToastUtil.show(R.string.update_success);
                        finish();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        },this).doHttpDeal(updatePwdApi);
    }

    public void forget() {
        // Routes to the phone login screen with a null item extra and login type 3.
        WkRouterUtils.go("PHONELOGIN", new com.brasabex.androidv4.bean.ExtraData("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", null).add("EXTRA_PHONE_LOGIN_TYPE",3).build());
    }

    // The submit button is enabled only once all three password fields have input
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count > 0 means characters were inserted. The flag is set only on the first
            // insertion, and the button is enabled only if the other two flags are already set.
            // Example: with both new fields filled, typing "a" here sets isPutOldPd and enables
            // the button.
            if (count > 0){
                if (isPutOldPd) return;
                isPutOldPd = true;
                if (isPutNewPd && isPutNewPdAgain){
                    isClick = true;
                    binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.selector_login_btn));
                }
            }
            // Fires when an edit leaves the field empty. Deleting the last character (before = 1)
            // clears the flag and disables the button. A change on an already empty field (before
            // = 0) is ignored.
            if (s.length() == 0){
                if (before == 0) return;
                isPutOldPd = false;
                isClick = false;
                binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.login_btn_unenable));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    TextWatcher newPdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same rule as the current-password watcher: the first insertion sets isPutNewPd, and
            // the button is enabled when the other two flags are already true.
            if (count > 0){
                if (isPutNewPd) return;
                isPutNewPd = true;
                if (isPutOldPd && isPutNewPdAgain){
                    isClick = true;
                    binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.selector_login_btn));
                }
            }
            // Emptying this field disables submission, whatever the other fields hold.
            if (s.length() == 0){
                if (before == 0) return;
                isPutNewPd = false;
                isClick = false;
                binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.login_btn_unenable));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    TextWatcher newPdAgainTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The first insertion into the repeat field sets its flag and enables the button when
            // the current and new fields already have input.
            if (count > 0){
                if (isPutNewPdAgain) return;
                isPutNewPdAgain = true;
                if (isPutOldPd && isPutNewPd){
                    isClick = true;
                    binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.selector_login_btn));
                }
            }
            // Clearing the repeat field resets its flag and greys out the button until it is
            // filled again.
            if (s.length() == 0){
                if (before == 0) return;
                isPutNewPdAgain = false;
                isClick = false;
                binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.login_btn_unenable));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
