/*
 * Phone binding screen where the user picks a country code, requests a verification code through
 * VerticationCodeHelper, then submits phone and code to BindPhoneApi. The helper reports back
 * through VerticationCodeCallBack, updating the code button text, showing messages and closing the
 * loading dialog. On a zero response code the screen returns the bound phone in the "result" extra
 * with RESULT_OK and finishes, which AccountSecurityActivity reads under request code 2. A text
 * watcher toggles the clear icon, and touches that reach the activity hide the soft keyboard.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.BindPhoneApi;
import com.brasabex.androidv4.bean.BindPhoneResult;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityBindPhoneBinding;
import com.brasabex.androidv4.ui.login.activity.CountryCodeActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.verticationcode.VerticationCodeCallBack;
import com.brasabex.androidv4.widget.verticationcode.VerticationCodeHelper;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

//绑定手机号
public class BindPhoneActivity extends MyAbsSwipeBackActivity implements VerticationCodeCallBack {

    private ActivityBindPhoneBinding binding;

    private VerticationCodeHelper helper;

    /**
     * Area code used for both the code request and the bind call until CountryCodeActivity returns
     * another one; shown with a leading plus.
     */
    private String country_code = "60";

    private InputMethodManager manager;
    /**
     * Any insertion (count > 0) shows the clear icon, and a change at index 0 that removed
     * characters then hides it. Typing the first digit gives start 0, before 0, count 1, so the
     * icon stays visible. Deleting all of "123" gives start 0, before 3, count 0 and hides it.
     * Edits at later indexes never hide it.
     */
    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (count > 0) {
                binding.ivDelete.setVisibility(View.VISIBLE);
            }
            if (start != 0 ) {
            } else {
                if (before == 0) {
                    return;
                }
                binding.ivDelete.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
        initVerticationCode();
        initListener();
    }


    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);

        binding.tvPhonecode.setOnClickListener(v -> phonecode());

        binding.tvCode.setOnClickListener(v -> code());

        binding.tvBind.setOnClickListener(v -> login());

        binding.ivDelete.setOnClickListener(v -> delete());

        binding.title.imageViewTitleLeft.setOnClickListener(v -> finish());
    }

    private void initView() {
        binding.title.textViewTitle.setText(R.string.setting_bind_phone);
        binding.title.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.title.imageViewTitleRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Created once and released in onDestroy.
     */
    private void initVerticationCode() {
        if (helper == null) {
            helper = new VerticationCodeHelper(this, this);
        }
    }

    private void initListener() {
        // Kept for onTouchEvent, which uses it to hide the keyboard.
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        binding.etPhone.addTextChangedListener(mTextWatcher);
    }

    public void phonecode() {
        Intent phoneCode = new Intent(this, CountryCodeActivity.class);
        // Request code 1 is matched in onActivityResult, which reads the chosen code from the
        // "result" extra.
        startActivityForResult(phoneCode, 1);
    }

    /**
     * 获取验证码
     */
    public void code() {

        String phone = binding.etPhone.getText().toString().trim();

        if (Util.isNullOrEmpty(phone)) {
            ToastUtil.show(R.string.login_phone_hint);
            return;
        }

        // With an empty country code nothing is requested and no dialog is shown; the 2 and
        // reaschLanguage() go to the helper unchanged.
        if (!Util.isNullOrEmpty(country_code)) {
            showLoadingDialog();
            helper.requestCode(country_code, phone, 2, reaschLanguage());
        }

    }

    /**
     * Submits the bind: phone and code must both be non-empty after trimming, otherwise a hint
     * toast is shown and nothing is sent.
     */
    public void login() {

        String phone = binding.etPhone.getText().toString().trim();

        String code = binding.etIdentifyLogin.getText().toString().trim();

        if (Util.isNullOrEmpty(phone)) {
            ToastUtil.show(getResources().getString(R.string.login_phone_hint));
            return;
        }

        if (Util.isNullOrEmpty(code)) {
            ToastUtil.show(getResources().getString(R.string.login_identify_code));
            return;
        }

        showLoadingDialog();
        bindPhone(phone, code);
    }


    private void bindPhone(String phone, String code) {

        // The request carries the stored ACCESS_TOKEN, the phone, the current country_code and the
        // entered code.
        BindPhoneApi api = new BindPhoneApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setPhone(phone);
        api.setArea_code(country_code);
        api.setCode(code);

        HttpOnNextListener<BindPhoneResult> listener = new HttpOnNextListener<BindPhoneResult>() {
            @Override
            public void onNext(BindPhoneResult obj, String msg) {
                dialogDismiss();
                if (obj == null) {
                    return;
                }
                // A nonzero code shows the server message and keeps the screen open for another
                // try.
                if (obj.getCode() != 0) {
                    ToastUtil.show(obj.getMsg());
                    dialogDismiss();
                    return;
                }

                // The launching Intent is reused as the result carrier, holding the phone from the
                // response under "result".
                Intent intent = getIntent();
                intent.putExtra("result", obj.getPhone());
                setResult(RESULT_OK, intent);
                finish();

            }

            @Override
            public void onError(ApiException e) {
                // An error only closes the dialog, and the screen stays open.
                dialogDismiss();
            }
        };
        HttpManager manager = new HttpManager(listener, this);
        manager.doHttpDeal(api);
    }

    public void delete() {
        binding.etPhone.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 is handled, and null data leaves the code unchanged; a returned "60"
        // shows as "+60".
        switch (requestCode) {
            case 1:
                if (data != null) {
                    country_code = data.getStringExtra("result");
                    binding.tvPhonecode.setText("+" + country_code);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touch-down events that no view consumed reach here; they close the keyboard when
        // the focused view still has a window token, then normal handling continues.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {

                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the verification helper, then drops the keyboard manager reference.
        if (helper != null) {
            helper.release();
        }

        if (manager != null) {
            manager = null;
        }
    }


    @Override
    public void setVerifyButtonText(String tips) {
        binding.tvCode.setText(tips);
    }

    @Override
    public void showVerticationCodeMsg(String msg) {
        dialogDismiss();
        ToastUtil.show(msg);
    }

    /**
     * The helper reports the code request succeeded, so the dialog closes before helper.getCode()
     * runs.
     */
    @Override
    public void getVerticationCodeSuccess() {

        dialogDismiss();

        helper.getCode();
    }

    @Override
    public void dismissDialog() {
        dialogDismiss();
    }
}
