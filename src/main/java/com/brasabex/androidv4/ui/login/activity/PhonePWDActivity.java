/*
 * Handles password login, and links to the other phone flows. initViewBind wires the clicks, and
 * initView sets the title bar and attaches two watchers that set isClick once both the phone and
 * password fields hold text. login() checks the trimmed fields, opens the loading dialog and asks
 * for phone-state and storage permissions. The permission callback sends the MD5 of the password
 * to LoginPresenter, and loginSuccess opens MainTabActivity with the entry data. The register,
 * code-login and forgot buttons route to "PHONELOGIN" with an EXTRA_PHONE_LOGIN_TYPE taken from
 * PhoneLoginActivity's constants, then empty both fields.
 */
package com.brasabex.androidv4.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.common.base.MyAbsSwipePBackActivity;
import com.brasabex.androidv4.databinding.ActivityPhonePwdBinding;
import com.brasabex.androidv4.ui.login.presenter.LoginContract;
import com.brasabex.androidv4.ui.login.presenter.LoginPresenter;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;

import vellenor.lib.utils.ToastUtil;

public class PhonePWDActivity extends MyAbsSwipePBackActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Must equal the literal 1 passed by code().
     */
    private static final int Requset_Code = 1;

    /**
     * liveListItem goes to every routed screen and to MainTabActivity; data goes only to code
     * login and MainTabActivity.
     */
    public String data;
    public LiveItemBean liveListItem;

    /**
     * Dialling code without "+": 886 by default, 81 for a Japanese UI, or whatever the picker
     * returns.
     */
    private String country_code = "886";
    private boolean islook;
    /**
     * Login gate, true only while both watchers report text.
     */
    private boolean isClick = false;
    private boolean isPutPw;
    private boolean isPutUsername;
    private ActivityPhonePwdBinding binding;

    /**
     * Watches the phone field. Typing "0912" into an empty field sets the flag on the first digit
     * only (start 0, before 0, count 1). Clearing the field (start 0, before 4, count 0) resets
     * the flag, hides the icon and disables the button. Enabling needs only the password flag
     * besides this one.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0) {
                if (isPutUsername) {
                    return;
                }
                binding.ivDelete.setVisibility(View.VISIBLE);
                isPutUsername = true;
                if (isPutPw) {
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
     * Same rules for the password field; enabling needs the phone flag.
     */
    TextWatcher xTextWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0) {
                if (isPutPw) {
                    return;
                }
                isPutPw = true;
                if (isPutUsername) {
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
     * initView reads binding, so initViewBind must run first.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initView();

    }

    private void initView() {
        this.binding.title.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        this.binding.title.imageViewTitleRight.setVisibility(View.INVISIBLE);
        this.binding.title.textViewTitle.setText(R.string.login_dialog_phonelogin);
        this.binding.title.textviewRight.setText(R.string.register_phone);
        this.binding.title.textviewRight.setTextColor(getResources().getColor(R.color.theme_color));
        this.binding.title.textviewRight.setVisibility(View.VISIBLE);
        this.binding.etPhone.addTextChangedListener(mTextWatcher);
        this.binding.etPasswordLogin.addTextChangedListener(xTextWatcher);

        // A Japanese UI language moves the default to +81 until the picker returns another code.
        if (TextUtils.equals("ja", reaschLanguage())) {
            binding.tvPhonecode.setText("+81");
            country_code = "81";
        }


    }


    /**
     * Opens the country picker; the choice comes back in onActivityResult.
     */
    public void code() {
        Intent intent = new Intent(this, CountryCodeActivity.class);
        startActivityForResult(intent, 1);
    }


    /**
     * Switches between masked and plain text input, and islook flips in both branches.
     */
    public void watch() {
        if (islook) {
            this.binding.ivWatch.setImageResource(R.drawable.icon_password_nor_login);
            this.binding.etPasswordLogin.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            islook = !islook;
        } else {
            this.binding.ivWatch.setImageResource(R.drawable.icon_password_see_login);
            this.binding.etPasswordLogin.setInputType(InputType.TYPE_CLASS_TEXT);
            islook = !islook;
        }
    }

    public void ivDelete() {
        this.binding.etPhone.setText("");
    }

    /**
     * Opens the phone form in PHONE_REGISTER mode, then empties the fields. The emptying also
     * resets the watcher flags and isClick, because each non-empty field fires a removal at offset
     * 0.
     */
    public void register() {
        WkRouterUtils.go("PHONELOGIN", new com.brasabex.androidv4.bean.ExtraData("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", liveListItem)
                .add("EXTRA_PHONE_LOGIN_TYPE", PhoneLoginActivity.PHONE_REGISTER)
                .build());
        cleanInfo();
    }

    /**
     * Opens the phone form in code-login mode and is the only route that also passes data on.
     */
    public void login_to() {
        WkRouterUtils.go("PHONELOGIN", new com.brasabex.androidv4.bean.ExtraData("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", liveListItem).add("EXTRA_CHAT_INFO_LOGIN", data)
                .add("EXTRA_PHONE_LOGIN_TYPE", PhoneLoginActivity.LOGIN_VERIFICATION)
                .build());
        cleanInfo();
    }

    /**
     * Opens the phone form in FOUND_PASSWORD mode, passing liveListItem only.
     */
    public void forget() {
        WkRouterUtils.go("PHONELOGIN", new com.brasabex.androidv4.bean.ExtraData("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", liveListItem)
                .add("EXTRA_PHONE_LOGIN_TYPE", PhoneLoginActivity.FOUND_PASSWORD)
                .build());
        cleanInfo();
    }

    @Override
    protected void initViewBind() {
        this.binding = DataBindingUtil.setContentView(PhonePWDActivity.this, R.layout.activity_phone_pwd);
        this.binding.tvLogin.setOnClickListener(view -> login());
        this.binding.ivDelete.setOnClickListener(view -> ivDelete());
        this.binding.tvVertification.setOnClickListener(view -> login_to());
        this.binding.tvForget.setOnClickListener(view -> forget());
        this.binding.title.imageViewTitleLeft.setOnClickListener(view -> finish());
        this.binding.title.textviewRight.setOnClickListener(view -> register());
        this.binding.ivWatch.setOnClickListener(view -> watch());
        this.binding.tvPhonecode.setOnClickListener(view -> code());
    }

    /**
     * The fields are checked again after trimming because the watchers count spaces as text. The
     * loading dialog opens before the permission prompt, so it stays up while the user answers.
     */
    public void login() {

        if (!isClick) {
            return;
        }

        String phonenum = binding.etPhone.getText().toString().trim();
        if (Util.isNullOrEmpty(phonenum)) {
            ToastUtil.show(R.string.login_phone_hint);
            return;
        }
        String pwd = binding.etPasswordLogin.getText().toString().trim();
        if (Util.isNullOrEmpty(pwd)) {
            ToastUtil.show(R.string.login_pwd_code);
            return;
        }
        showLoadingDialog();
        requestPermission(phonenum, pwd);
    }

    private void requestPermission(String phonenum, String pwd) {
        // The callback ignores the granted list and the all-granted flag. It sends the password as
        // its MD5 hash, together with country_code and the UI language.
        XXPermissions.with(this).permission(Permission.READ_PHONE_STATE, Permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                mPresenter.login(PhonePWDActivity.this, 0, phonenum, Util.md5(pwd), "", "", country_code, reaschLanguage(), App.getAppContext(), false);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                dialogDismiss();
            }
        });
    }

    /**
     * Setting non-empty fields to "" fires the watchers, so the button returns to its disabled
     * state too.
     */
    private void cleanInfo() {
        this.binding.etPasswordLogin.setText("");
        binding.etPhone.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts any result code when an Intent came back; the extra holds the code without "+",
        // which is prefixed for display.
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

    @Override
    public void loginSuccess() {
        // Finishing removes this screen from the back stack after the main screen opens.
        dialogDismiss();
        MainTabActivity.startAction(this, liveListItem, data);
        finish();
    }

    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void dismissDialog() {
        dialogDismiss();
    }

    @Override
    public void loginFail() {
    }

    @Override
    public void registerSuccess() {
    }

    @Override
    public void registerError() {
        dialogDismiss();
    }

    @Override
    public void editSuccess() {
    }

    @Override
    public void editError() {
    }

    /**
     * Toggled by debug_login: when true, the next debug call sends the login.
     */
    boolean double_click = false;

    // debug builds only: logs in with a test account on every second call
    public void debug_login(View view) {
        // Outside debug builds nothing happens and the flag never changes. In debug builds the
        // first call only arms the flag, and the second sends the fixed values through
        // requestPermission, which hashes the password like a normal login.
        if (Util.isDebug()) {
            if (double_click) {
                requestPermission("10000000000", "DEBUG_PASSWORD");
            }
            double_click = !double_click;
        }
    }
}
