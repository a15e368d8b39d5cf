/*
 * Email and password login screen. initViewBind inflates the layout and wires the clear, back,
 * login and register buttons. initViewsAndEvents needs that binding and sets up the title bar and
 * the email field's watcher. login checks both fields, shows a loading dialog and asks for runtime
 * permissions, and the presenter's login call is made inside that permission callback. The
 * presenter reports back through loginSuccess, showMsg or dismissDialog. A separate permission
 * result with request code 102 either starts a version update or sends the user to the app's
 * settings page.
 */
package com.brasabex.androidv4.ui.login.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivityEmailLoginBinding;
import com.brasabex.androidv4.ui.login.presenter.LoginContract;
import com.brasabex.androidv4.ui.login.presenter.LoginPresenter;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.VersionUpdate;
import com.brasabex.androidv4.util.WkRouterUtils;

import vellenor.lib.utils.ToastUtil;

public class EmailLoginActivity extends MyAbsBasePActivity<LoginPresenter> implements LoginContract.View {

    //以下是登录时需要用到的参数
    private ActivityEmailLoginBinding binding;
    /**
     * These are not assigned in this class; loginSuccess passes them to MainTabActivity as they
     * stand, possibly null.
     */
    public LiveItemBean liveListItem;
    public String data;

    /**
     * Set in initListener and used by onTouchEvent to hide the keyboard.
     */
    private InputMethodManager manager;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
        initListener();
    }

    private void initListener() {
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.etEmail.addTextChangedListener(mTextWatcher);
    }

    private void initView() {
        binding.title.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.title.textViewTitle.setText(getResources().getString(R.string.login_dialog_emaillogin));
        binding.title.imageViewTitleRight.setVisibility(View.INVISIBLE);
    }

    //动态申请权限
    private void requestPermission(String cell_phone, String password) {
        // Login is sent from the permission callback, so it waits for the permission request to
        // answer. The password is sent as its MD5 hash, together with login type 2 and the current
        // language.
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                //登录
                mPresenter.login(EmailLoginActivity.this,
                        2,
                        cell_phone,
                        Util.md5(password),
                        "",
                        "",
                        "",
                        reaschLanguage(),
                        App.getAppContext(),
                        false);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                dialogDismiss();
            }
        });

    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_login);
        binding.ivDelete.setOnClickListener(v -> delete());//清除
        binding.title.imageViewTitleLeft.setOnClickListener(v -> finish());
        binding.tvLogin.setOnClickListener(v -> login());//开始登录
        binding.tvRegisterEmail.setOnClickListener(v -> registerEmail());//注册账号
    }

    public void delete() {
        // Clearing the field fires the watcher with start 0 and count 0, which hides the clear
        // icon.
        binding.etEmail.setText("");
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon is shown whenever characters are inserted and hidden when text at the
            // start is removed. Example: deleting the only character gives start 0, before 1 and
            // count 0, so the icon is hidden; typing the first character into an empty field gives
            // start 0, before 0 and count 1, so it is shown and kept.
            if (count > 0) {
                binding.ivDelete.setVisibility(View.VISIBLE);
            }
            if (start == 0) {
                if (before == 0) return;
                binding.ivDelete.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /***自  注册   */
    private void registerEmail() {
        WkRouterUtils.go("EMAILREGISTER", null);
    }

    /***   登录   */
    public void login() {
        // Both fields are trimmed first, so input made only of spaces counts as empty and stops
        // the login with a hint.
        String cellphone = binding.etEmail.getText().toString().trim();
        String password = binding.etIdentifyLogin.getText().toString().trim();

        if (Util.isNullOrEmpty(cellphone)){
            ToastUtil.show(getResources().getString(R.string.login_email_hint));
            return;
        }

        if (Util.isNullOrEmpty(password)){
            ToastUtil.show(getResources().getString(R.string.login_pwd_code));
            return;
        }
        // The dialog opened here is closed by loginSuccess, showMsg or dismissDialog.
        showLoadingDialog();
        requestPermission(cellphone, password);
    }

    @Override
    public void loginSuccess() {
        dismissDialog();
        MainTabActivity.startAction(this, liveListItem, data);
        finish();
    }

    @Override
    public void loginFail() {
    }

    @Override
    public void registerSuccess() {
    }

    @Override
    public void registerError() {

    }

    @Override
    public void editSuccess() {

    }

    @Override
    public void editError() {

    }

    @Override
    public void showMsg(String msg) {
        // Messages from the presenter also close the loading dialog, so a failed login does not
        // leave it open.
        dialogDismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void dismissDialog() {
        dialogDismiss();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no view has consumed reach this method, so a press on empty space
        // hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102 && grantResults.length > 0) {
            // Only the first result is read, so the request must have asked for at least one
            // permission. On success the update runs from a posted task, after this callback has
            // returned.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        VersionUpdate.getInstance(App.getAppContext()).doUpdate();
                    }
                });
            } else {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, R.string.permission_allow_sdcard, Toast.LENGTH_LONG).show();
                }
                // Whenever the permission is not granted, the app's own settings page is opened so
                // the user can allow it there.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }
}
