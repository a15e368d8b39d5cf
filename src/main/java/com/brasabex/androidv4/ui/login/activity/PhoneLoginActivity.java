/*
 * Runs one screen for four phone-number flows: code login, registration, password recovery and
 * setting a password. The public type field picks the flow. initViewBind inflates the layout and
 * wires the clicks. initViewsAndEvents then shapes the form, creates the code helper and attaches
 * three text watchers. The watchers track which fields hold text and flip isClick together with
 * the login button background. The code button asks VerticationCodeHelper for a code for the
 * current country_code and CodeType, and the login button sends the fields to LoginPresenter.
 * Results come back through the VerticationCodeCallBack and LoginContract.View methods, which
 * close the loading dialog and toast, finish or open the main screen.
 */
package com.brasabex.androidv4.ui.login.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivityPhoneLoginBinding;
import com.brasabex.androidv4.ui.login.presenter.LoginContract;
import com.brasabex.androidv4.ui.login.presenter.LoginPresenter;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.VersionUpdate;
import com.brasabex.androidv4.widget.verticationcode.VerticationCodeCallBack;
import com.brasabex.androidv4.widget.verticationcode.VerticationCodeHelper;

import vellenor.lib.utils.ToastUtil;

public class PhoneLoginActivity extends MyAbsBasePActivity<LoginPresenter> implements VerticationCodeCallBack, LoginContract.View {

    /**
     * Must equal one of the four constants below. With any other value initView leaves CodeType at
     * 0 and login() does nothing after its field checks.
     */
    public int type;

    public static final int PHONE_REGISTER = 2;
    public static final int FOUND_PASSWORD = 3;
    public static final int SET_PASSWORD = 4;
    public static final int LOGIN_VERIFICATION = 1;
    /**
     * data and liveListItem are only handed on unchanged to MainTabActivity.startAction after a
     * successful login.
     */
    public String data;
    public LiveItemBean liveListItem;

    /**
     * Created once by initVerticationCode, then released and nulled in onDestroy; code() and
     * getVerticationCodeSuccess expect it to be non-null.
     */
    private VerticationCodeHelper helper;
    private int CodeType;// code type sent with the verification code request
    /**
     * Dialling code without the plus sign, sent with code requests and every presenter call. It
     * starts as 886, becomes 81 when reaschLanguage() returns ja, and the country picker result
     * overwrites it.
     */
    private String country_code = "886";

    private boolean islook;
    /**
     * Gate checked first by login(). A watcher sets it once every field the mode needs has text
     * and clears it when its field is emptied.
     */
    private boolean isClick;
    /**
     * Per-field has-text flags kept by the watchers, so the button state is decided without
     * reading the fields.
     */
    private boolean isPutCode;
    private boolean isPutPw;
    private boolean isPutUsername;
    private ActivityPhoneLoginBinding binding;

    /**
     * Watches the phone field. Only the first insertion sets isPutUsername, shows the clear icon
     * and enables the button, and only if the code flag is set too, plus the password flag unless
     * CodeType is 1; later insertions return early. A change that leaves the field empty clears
     * the flag.
     * Example: deleting the only digit of "5" fires start 0, before 1, count 0 and disables the
     * button, while a deletion at offset 3 is ignored.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0) {
                if (isPutUsername) {
                    return;
                }
                binding.ivDelete.setVisibility(View.VISIBLE);
                isPutUsername = true;
                if (isPutCode && (isPutPw || CodeType == 1)) {
                    isClick = true;
                    binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.selector_login_btn));
                }
            }
            if (s.length() != 0)
                return;
            if (before == 0) {
                return;
            }
            binding.ivDelete.setVisibility(View.INVISIBLE);
            isPutUsername = false;
            isClick = false;
            binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.login_btn_unenable));
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }

    };

    /**
     * Same rules for the password field using isPutPw; enabling also needs the phone and code
     * flags, and there is no icon to manage.
     */
    TextWatcher xTextWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0) {
                if (isPutPw) {
                    return;
                }
                isPutPw = true;
                if (isPutUsername && isPutCode) {
                    isClick = true;
                    binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.selector_login_btn));
                }
            }
            if (s.length() != 0)
                return;
            if (before == 0) {
                return;
            }
            isPutPw = false;
            isClick = false;
            binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.login_btn_unenable));
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }

    };

    /**
     * Same rules for the code field. Enabling needs the phone flag, plus the password flag unless
     * CodeType is 1, the value initView gives the mode that hides the password row.
     */
    TextWatcher yTextWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0) {
                if (isPutCode) {
                    return;
                }
                isPutCode = true;
                if (isPutUsername) {
                    if (CodeType == 1) {
                        isClick = true;
                        binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.selector_login_btn));
                    } else {
                        if (isPutPw) {
                            isClick = true;
                            binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.selector_login_btn));
                        }
                    }
                }
            }
            if (s.length() != 0)
                return;
            if (before == 0) {
                return;
            }
            isPutCode = false;
            isClick = false;
            binding.tvLogin.setBackground(getResources().getDrawable(R.drawable.login_btn_unenable));
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }

    };

    /**
     * initView reads binding and type, so initViewBind must already have run and type must already
     * be set.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
        initVerticationCode();
        initListener();
    }

    private void initView() {
        this.binding.title.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        this.binding.title.imageViewTitleRight.setVisibility(View.INVISIBLE);
        // Each mode sets the title, the button label and the CodeType that code() sends; only
        // LOGIN_VERIFICATION hides the password row.
        switch (type) {
            case LOGIN_VERIFICATION:
                binding.rlPassword.setVisibility(View.GONE);
                this.binding.title.textViewTitle.setText(R.string.verification_login);
                this.binding.tvLogin.setText(R.string.login);
                CodeType = 1;
                break;
            case PHONE_REGISTER:
                binding.rlPassword.setVisibility(View.VISIBLE);
                this.binding.title.textViewTitle.setText(R.string.register_phone);
                this.binding.tvLogin.setText(R.string.register_phone);
                this.binding.etPassword.setHint(R.string.update_pd_new);
                CodeType = 7;
                break;
            case FOUND_PASSWORD:
                binding.rlPassword.setVisibility(View.VISIBLE);
                this.binding.title.textViewTitle.setText(R.string.found_password);
                this.binding.etPassword.setHint(R.string.update_pd_new);
                this.binding.tvLogin.setText(R.string.complete);
                CodeType = 4;
                break;
            case SET_PASSWORD:
                binding.rlPassword.setVisibility(View.VISIBLE);
                this.binding.title.textViewTitle.setText(R.string.set_pd);
                this.binding.etPassword.setHint(R.string.update_pd_new);
                this.binding.tvLogin.setText(R.string.complete);
                CodeType = 4;
                break;
        }
        // A Japanese UI language moves the default to +81; a later picker result still overrides
        // it.
        if (TextUtils.equals("ja", reaschLanguage())) {
            binding.tvPhonecode.setText("+81");
            country_code = "81";
        }
    }

    private void initVerticationCode() {
        // The guard keeps a single helper if this runs again.
        if (helper == null) {
            helper = new VerticationCodeHelper(this, this);
        }
    }

    private void initListener() {
        this.binding.etPhone.addTextChangedListener(mTextWatcher);
        this.binding.etPassword.addTextChangedListener(xTextWatcher);
        this.binding.etIdentifyLogin.addTextChangedListener(yTextWatcher);
    }

    @Override
    protected void initViewBind() {
        // The binding must exist before any listener is set or initView runs, since both
        // dereference it.
        this.binding = DataBindingUtil.setContentView(PhoneLoginActivity.this, R.layout.activity_phone_login);
        this.binding.title.imageViewTitleLeft.setOnClickListener(view -> finish());
        this.binding.tvPhonecode.setOnClickListener(view -> phonecode());
        this.binding.tvCode.setOnClickListener(view -> code());
        this.binding.tvLogin.setOnClickListener(view -> login());
        this.binding.ivDelete.setOnClickListener(view -> delete());
        this.binding.ivWatch.setOnClickListener(view -> watch());
    }

    /**
     * Request code 1 is the value onActivityResult matches through Requset_Code.
     */
    public void phonecode() {
        Intent intent = new Intent(this, CountryCodeActivity.class);
        startActivityForResult(intent, 1);
    }

    public void code() {
        String phonenum = binding.etPhone.getText().toString().trim();
        // The number is trimmed, so a field of spaces counts as empty here even though the watcher
        // saw text.
        if (Util.isNullOrEmpty(phonenum)) {
            ToastUtil.show(R.string.login_phone_hint);
            return;
        }
        // Stops silently when country_code is empty, which happens if the picker returned an empty
        // or missing result extra.
        if (Util.isNullOrEmpty(country_code)) {
            return;
        }
        // Success arrives at getVerticationCodeSuccess, and failure text arrives at
        // showVerticationCodeMsg.
        helper.requestCode(country_code, phonenum, CodeType, reaschLanguage());

    }

    /**
     * The trimmed fields are checked again because the watchers only saw raw changes. Every branch
     * opens the loading dialog before its presenter call, and the matching View callback closes
     * it.
     */
    public void login() {

        if (!isClick) {
            return;
        }
        String phonenum = binding.etPhone.getText().toString().trim();
        String verticationNum = this.binding.etIdentifyLogin.getText().toString().trim();

        if (Util.isNullOrEmpty(phonenum)) {
            ToastUtil.show(getResources().getString(R.string.login_phone_hint));
            return;
        }
        if (Util.isNullOrEmpty(verticationNum)) {
            ToastUtil.show(getResources().getString(R.string.login_identify_code));
            return;
        }
        switch (type) {
            case LOGIN_VERIFICATION:
                showLoadingDialog();
                // Same call shape as the password screen's login, but the fourth argument is the
                // raw code rather than a hashed password.
                mPresenter.login(this, 0, phonenum, verticationNum, "", "", country_code, reaschLanguage(), App.getAppContext(), false);
                break;
            case PHONE_REGISTER:
                // The password is checked only in modes where its row is visible.
                String secondpwd = binding.etPassword.getText().toString().trim();
                if (Util.isNullOrEmpty(secondpwd)) {
                    ToastUtil.show(getResources().getString(R.string.login_pwd_code));
                    return;
                }
                showLoadingDialog();
                mPresenter.regsiter(this, phonenum, secondpwd, verticationNum, country_code, reaschLanguage());
                break;
            // Both modes send the same edit request; they differ only in the title set by
            // initView.
            case SET_PASSWORD:
            case FOUND_PASSWORD:
                String pwd = binding.etPassword.getText().toString().trim();
                if (Util.isNullOrEmpty(pwd)) {
                    ToastUtil.show(getResources().getString(R.string.login_pwd_code));
                    return;
                }
                showLoadingDialog();
                mPresenter.editPwdByPhone(this, phonenum, pwd, verticationNum, country_code, reaschLanguage());
                break;
        }
    }

    /**
     * Clearing a non-empty field fires mTextWatcher with start 0 and before > 0, which hides the
     * icon and disables the button.
     */
    public void delete() {
        this.binding.etPhone.setText("");
    }

    /**
     * Switches between masked and plain text input and swaps the eye icon with it; islook flips in
     * both branches.
     */
    public void watch() {
        if (islook) {
            this.binding.ivWatch.setImageResource(R.drawable.icon_password_nor_login);
            this.binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            islook = !islook;
        } else {
            this.binding.ivWatch.setImageResource(R.drawable.icon_password_see_login);
            this.binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            islook = !islook;
        }

    }

    @Override
    public void setVerifyButtonText(String str) {
        this.binding.tvCode.setText(str);
    }

    @Override
    public void showVerticationCodeMsg(String msg) {
        dialogDismiss();
        ToastUtil.show(msg);
    }

    /**
     * Closes any dialog, then lets the helper carry on with getCode(); its label changes return
     * through setVerifyButtonText.
     */
    @Override
    public void getVerticationCodeSuccess() {
        dialogDismiss();
        helper.getCode();
    }

    /**
     * Finishing removes this screen from the back stack after the main screen opens.
     */
    @Override
    public void loginSuccess() {
        dialogDismiss();
        MainTabActivity.startAction(this, liveListItem, data);
        finish();
    }

    @Override
    public void showMsg(String msg) {
        dialogDismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void dismissDialog() {
        dialogDismiss();
    }

    @Override
    public void loginFail() {
        dialogDismiss();
    }

    /**
     * The success paths toast and finish, while the error paths only close the dialog and leave
     * the form filled for another try.
     */
    @Override
    public void registerSuccess() {
        ToastUtil.show(R.string.register_success);
        finish();
    }

    @Override
    public void registerError() {
        dialogDismiss();
    }

    @Override
    public void editSuccess() {
        ToastUtil.show(R.string.update_success);
        finish();
    }

    @Override
    public void editError() {
        dialogDismiss();
    }

    /**
     * Accepts any result code as long as an Intent came back. The extra holds the dialling code
     * without "+", so "81" shows as "+81".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Requset_Code:
                if (data != null) {
                    String chooseNum = data.getStringExtra("result");
                    country_code = chooseNum;
                    binding.tvPhonecode.setText("+" + chooseNum);
                }
                break;
        }
    }

    /**
     * Must equal the literal 1 passed by phonecode().
     */
    private static final int Requset_Code = 1;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            helper.release();
            helper = null;
        }
    }

    /**
     * Acts only on request code 102. A first result of 0 (PERMISSION_GRANTED) posts the version
     * update to run after this callback returns. Any other result shows the storage toast and
     * opens this app's system settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102 && grantResults.length > 0) {
            if (grantResults[0] == 0) {
                new Handler().post(() -> VersionUpdate.getInstance(App.getAppContext()).doUpdate());
            } else {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(PhoneLoginActivity.this, R.string.permission_allow_sdcard, Toast.LENGTH_LONG).show();
                }
                // send the user to the app's settings page to grant the permission manually
                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(localIntent);
            }
        }
    }
}
