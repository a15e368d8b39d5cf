/*
 * Runs the login screen, with phone-and-password login and third-party sign-in through Facebook,
 * Line or WeChat. Phone login goes from the text watcher, which enables the button, through
 * loginClick and the XXPermissions request to the presenter, with the password MD5-hashed.
 * Third-party login sets loginType, checks or requests runtime permissions, then calls doLogin to
 * start the SDK flow. The SDK result comes back through the LoginMethodCallBack methods or the
 * Facebook CallbackManager, and setComplete forwards the user id to the presenter. loginSuccess
 * opens MainTabActivity, passing on liveListItem and data.
 */
package com.brasabex.androidv4.ui.login.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivityLoginBinding;
import com.brasabex.androidv4.ui.login.presenter.LoginContract;
import com.brasabex.androidv4.ui.login.presenter.LoginPresenter;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.web.LoadWebActivity;
import com.brasabex.androidv4.util.ActivityKtKt;
import com.brasabex.androidv4.util.FragmentUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.util.loginmethod.BaseLoginMethod;
import com.brasabex.androidv4.util.loginmethod.LoginMethodCallBack;

import java.util.Collections;
import java.util.List;

import mabeijianxi.camera.util.StringUtils;

import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

public class LoginActivity extends MyAbsBasePActivity<LoginPresenter> implements LoginMethodCallBack, LoginContract.View {

    /**
     * Carried through unchanged to MainTabActivity on success and to the email login route,
     * together with data.
     */
    public LiveItemBean liveListItem;
    public String data;
    private ActivityLoginBinding binding;
    private BaseLoginMethod baseLoginMethod;
    private Animation animator;

    /**
     * Login channel code sent to the presenter: 0 phone, 1 WeChat, 3 Facebook, 11 Line; doLogin
     * switches on it after permissions resolve.
     */
    private int loginType;

    /**
     * Created in initLoginMethod and fed every onActivityResult so the Facebook SDK can deliver
     * its login result; set to null in onDestroy.
     */
    private CallbackManager callbackManager;

    private boolean double_click = false;
    private ActivityResultLauncher<Intent> mLauncher;
    /**
     * Dialling code without the plus sign; it is sent with phone logins and replaced by a
     * non-empty value returned from CountryCodeActivity.
     */
    private String countryCode = "886";
    /**
     * True while the password field shows plain text; switchClick flips it.
     */
    private boolean isLook = false;

    /**
     * Current colour of the phone underline and hint; phoneClick and the text watcher compare
     * against it so each repaints only on a real change.
     */
    private int color = R.color.colorWhite;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Calls the app-wide finishAllActivities with this activity before the screen is set up.
        App.getAppContext().finishAllActivities(this);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Reuses a fragment already attached to contentFrame, for example after recreation, so a
        // second copy is not added on top of it.
        AdvertisementFragment advertisementFragment = ((AdvertisementFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame));
        if (advertisementFragment == null) {
            // Create the fragment
            advertisementFragment = AdvertisementFragment.newInstance(0, null);
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), advertisementFragment, R.id.contentFrame);
        }

        // Relies on binding already being set, since initLoginMethod writes to the login views.
        initLoginMethod();
    }


    //抖动
    public Animation shakeAnimation(int counts) {
        // Moves 10 px to the right along X only; the CycleInterpolator turns this into a
        // back-and-forth swing, so counts 3 gives three full swings within 500 ms, about 167 ms
        // each.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    private void setLoginStatus(boolean enable) {
        // Returns early when the state is unchanged, so the alpha is not reset on every keystroke;
        // an enabled button is fully opaque and a disabled one is at half alpha.
        if (binding.viewLogin.tvLogin.isEnabled() == enable) return;
        binding.viewLogin.tvLogin.setEnabled(enable);
        binding.viewLogin.tvLogin.setAlpha(enable ? 1.0f : 0.5f);
    }

    private void initLoginMethod() {

        animator = shakeAnimation(3);

        callbackManager = CallbackManager.Factory.create();
        // Registers Facebook login on the shared callbackManager here, so its results arrive
        // through onActivityResult.
        baseLoginMethod = new BaseLoginMethod(getApplicationContext(), this, "YOUR_APP_KEY", "YOUR_APP_SECRET");
        baseLoginMethod.loginByFacebook(this, callbackManager);


        // Must be registered during setup, before the activity is started, because areaClick
        // launches it later; a cancelled or empty result leaves countryCode unchanged.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
            String item;
            if (result.getResultCode() == RESULT_OK) {
                item = ActivityKtKt.loadString(this, result.getData(), "result");
                if (StringUtils.isNotEmpty(item)) {
                    countryCode = item;
                    binding.viewLogin.tvArea.setText("+" + countryCode);
                }
            }
        });

        binding.viewLogin.tvArea.setText("+" + countryCode);
        binding.viewLogin.editPwd.addTextChangedListener(textWatcher);
        binding.viewLogin.editPhone.addTextChangedListener(textWatcher);
        // The button starts disabled until both the phone and password fields hold text.
        setLoginStatus(false);

        //获取上次登录方式
        int lastType = SpUtil.getIntValue("LOGIN_TYPE", -1);

        int type_id;
        // Anchors the badge under the icon of the last channel used, for example 3 puts it under
        // iv_facebook. WeChat (1) and unknown codes give -1, ConstraintLayout's UNSET, so the
        // badge shows without horizontal anchoring.
        if (lastType >= 0) {
            //0 手机登录，1是微信登录，3 是FB,11，是Line
            switch (lastType) {
                case 0:
                    type_id = R.id.iv_phone;
                    break;
                case 1:
                    type_id = -1;
                    break;
                case 3:
                    type_id = R.id.iv_facebook;
                    break;
                case 11:
                    type_id = R.id.iv_line;
                    break;
                default:
                    type_id = -1;
            }
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.viewLogin.tvLastLogin.getLayoutParams();
            layoutParams.startToStart = type_id;
            layoutParams.endToEnd = type_id;
            binding.viewLogin.tvLastLogin.setLayoutParams(layoutParams);
            binding.viewLogin.tvLastLogin.setVisibility(View.VISIBLE);
        } else {
            binding.viewLogin.tvLastLogin.setVisibility(View.GONE);
        }
    }


    //手机号码
    void phoneClick() {
        // Highlights the phone field in red only while the login button is disabled and the field
        // is not already red; typing a phone number resets it to white in the text watcher.
        if (binding.viewLogin.tvLogin.isEnabled() || color == R.color.color_FF453A) return;
        color = R.color.color_FF453A;
        binding.viewLogin.viewPhoneLine.setBackgroundResource(color);
        binding.viewLogin.editPhone.setHintTextColor(Util.getColor(color));
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Restores the white underline and hint once the phone field has text, undoing
            // phoneClick's red highlight.
            if (!TextUtils.isEmpty(binding.viewLogin.editPhone.getText()) && color != R.color.colorWhite) {
                color = R.color.colorWhite;
                binding.viewLogin.viewPhoneLine.setBackgroundResource(color);
                binding.viewLogin.editPhone.setHintTextColor(Util.getColor(color));
            }
            // Recomputed after edits to either field, because the watcher is attached to both;
            // whitespace-only input still counts as non-empty here.
            setLoginStatus(!TextUtils.isEmpty(binding.viewLogin.editPwd.getText()) && !TextUtils.isEmpty(binding.viewLogin.editPhone.getText()));
        }
    };

    //注册
    void register() {
        Bundle bundle = new Bundle();
        // RegisterPhoneActivity reads register_type to choose its mode; registration uses 7, and
        // forget uses 4 for password reset.
        bundle.putInt("register_type", 7);
        ActivityKtKt.toActivity(this, bundle, RegisterPhoneActivity.class);
    }

    //切换区域码
    void areaClick() {
        Intent intent = new Intent(this, CountryCodeActivity.class);
        mLauncher.launch(intent);
    }

    //忘记密码
    void forget() {
        Bundle bundle = new Bundle();
        bundle.putInt("register_type", 4);
        ActivityKtKt.toActivity(this, bundle, RegisterPhoneActivity.class);
    }

    //登录
    void loginClick() {
        // Shakes the policy row and stops unless the agreement box is ticked.
        if (!isCheck()) return;

        // Both values are trimmed, so surrounding spaces in the phone number or password are not
        // sent.
        requestPermission(binding.viewLogin.editPhone.getText().toString().trim(), binding.viewLogin.editPwd.getText().toString().trim());
    }


    private void bindClick() {
        // In Japanese the tip and agreement texts are swapped and the tip turns blue, so the tip
        // becomes the clickable link.
        if (Util.reaschLanguage().equals("ja")) {
            binding.viewLogin.tvTip.setText(getString(R.string.login_privacy_policy));
            binding.viewLogin.tvTip.setTextColor(Util.getColor(R.color.color_007AFF));
            binding.viewLogin.tvAgreement.setText(getString(R.string.login_privacy_policy_tip));
            binding.viewLogin.tvAgreement.setTextColor(Color.WHITE);
            binding.viewLogin.tvTip.setOnClickListener(v -> {
                agreementClick();
            });
        } else {
            binding.viewLogin.tvAgreement.setOnClickListener(v -> {
                agreementClick();
            });
        }

        // Set for every language, so the tip opens the agreement whether or not the Japanese
        // branch ran.
        binding.viewLogin.tvTip.setOnClickListener(v -> {
            agreementClick();
        });

        //手机登录
        binding.viewLogin.ivPhone.setOnClickListener(v -> phoneClick());

        //邮箱登录
        binding.viewLogin.ivEmail.setOnClickListener(v -> email());

        //注册手机
        binding.viewLogin.tvRegisterPhone.setOnClickListener(v -> register());

        //切换区域码
        binding.viewLogin.tvArea.setOnClickListener(v -> areaClick());

        //忘记密码
        binding.viewLogin.tvForgetPassword.setOnClickListener(v -> forget());

        //登  录
        binding.viewLogin.tvLogin.setOnClickListener(v -> loginClick());


        binding.ivSwitch.setOnClickListener(v -> switchUrl());
        binding.ivSwitchLocal.setOnClickListener(v -> switchLocalUrl());

        //密码显示/隐藏
        binding.viewLogin.ivSetSwitch.setOnClickListener(v -> switchClick());

        //fb
        binding.viewLogin.ivFacebook.setOnClickListener(v -> facebook());

        //Line
        binding.viewLogin.ivLine.setOnClickListener(v -> line());

    }

    void switchUrl() {
    }

    void switchLocalUrl() {
    }

    private void requestPermission(String user_name, String pwd) {
        // Login is sent from both callbacks, so the phone login goes ahead whether the permissions
        // are granted or denied; only the stored password's MD5 hash is sent, along with
        // countryCode and the current language.
        XXPermissions.with(this).permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                loginType = 0;
                showLoadingDialog();
                mPresenter.login(LoginActivity.this, 0, user_name, Util.md5(pwd), "", "", countryCode, reaschLanguage(), App.getAppContext(), false);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                loginType = 0;
                showLoadingDialog();
                mPresenter.login(LoginActivity.this, 0, user_name, Util.md5(pwd), "", "", countryCode, reaschLanguage(), App.getAppContext(), false);
            }
        });
    }

    //密码显示/隐藏
    void switchClick() {
        // Adding TYPE_TEXT_VARIATION_PASSWORD to TYPE_CLASS_TEXT masks the input; TYPE_CLASS_TEXT
        // alone shows it as plain text.
        isLook = !isLook;
        if (isLook) {
            // 显示密码
            binding.viewLogin.ivSetSwitch.setImageResource(R.drawable.icon_look_pwd);
            binding.viewLogin.editPwd.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            // 隐藏密码
            binding.viewLogin.ivSetSwitch.setImageResource(R.drawable.icon_pwd);
            binding.viewLogin.editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    //缺省
    @Override
    public void editSuccess() {
    }

    //缺省
    @Override
    public void editError() {
    }

    @Override
    public void registerSuccess() {

    }

    @Override
    public void registerError() {

    }

    public void facebook() {
        // Third-party login also needs the policy box ticked; loginType must be set before
        // requestPermission because doLogin switches on it.
        if (!isCheck()) return;

        loginType = 3;
        requestPermission();
    }

    public void line() {
        if (!isCheck()) return;

        loginType = 11;
        requestPermission();
    }

    public void wechat() {
        loginType = 1;
        requestPermission();
    }

    public void email() {
        // Hands off to the route named EMAILLOGIN, passing liveListItem and data under their login
        // extras so they survive the email path.
        WkRouterUtils.go("EMAILLOGIN", new com.brasabex.androidv4.bean.ExtraData("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", liveListItem)
                .add("EXTRA_CHAT_INFO_LOGIN", data)
                .build());
    }

    private boolean isCheck() {
        // Shakes the whole policy row with the animation built in initLoginMethod when the box is
        // unticked.
        boolean isCheck = binding.viewLogin.checkPolicy.isChecked();
        if (isCheck) {
            return true;
        } else {
            //开始抖动
            binding.viewLogin.linearParent.startAnimation(animator);
            return false;
        }
    }

    //点击了第三方登陆
    public void toFacebook() {
        loginType = 3;
        requestPermission();
    }

    //登录协议
    public void agreement() {
        Intent intent = new Intent(this, LoadWebActivity.class);
        // Fills the agreement URL format with the current language and the current time in
        // milliseconds.
        intent.putExtra("EXTRA_LAOD_WEB_URI",
                String.format(C.WebUri.WEB_AGREEMENT, reaschLanguage(), System.currentTimeMillis()));
        intent.putExtra("EXTRA_LAOD_WEB_URI_TITLE", getResources().getString(R.string.login_privacy_policy));
        startActivity(intent);
    }

    @Override
    protected void initViewBind() {
        // Inflates the layout and wires every click listener; the other view setup depends on this
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        bindClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the third-party login helper and drops the Facebook callback reference when the
        // activity is destroyed.
        if (baseLoginMethod != null) baseLoginMethod.release();
        if (callbackManager != null) callbackManager = null;
    }

    //登录协议
    void agreementClick() {
        agreement();
    }

    @Override
    public void setLoginError(int error) {
        dialogDismiss();
        // Error code 1 also shows the share_not_client toast; every error dismisses the loading
        // dialog.
        if (error == 1) ToastUtil.show(R.string.share_not_client);
        LogUtils.d("测试 userid=============", "error");
    }

    @Override
    public void setComplete(String userid, String name, String gender) {
        // Third-party success goes to the same presenter login as phone login, using the current
        // loginType, the SDK user id, an empty password and an empty country code, plus the
        // returned gender and name.
        mPresenter.login(this, loginType, userid, "", gender, name, "", reaschLanguage(), App.getAppContext(), false);
    }

    @Override
    public void setCancel() {
        dialogDismiss();
    }

    @Override
    public void loginFail() {
    }

    @Override
    public void loginSuccess() {
        dialogDismiss();
        // Passes the carried-through liveListItem and data on to the main screen.
        MainTabActivity.startAction(this, liveListItem, data);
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

    private void doLogin() {


        switch (loginType) {
            case 1:
                baseLoginMethod.login("WECHAT");
                break;
            case 3:
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                // A cached token that is still valid is logged out first, so the SDK always runs a
                // fresh sign-in instead of reusing an old session.
                if (accessToken == null || accessToken.isExpired()) {
                } else {
                    // 如果有缓存，先退出
                    LoginManager.getInstance().logOut();
                }
                // Asks only for public_profile; the result comes back through onActivityResult
                // into callbackManager.
                LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
                break;

            case 11:
                // Line login needs the current activity set on the helper before it starts.
                baseLoginMethod.setActivity(this);
                baseLoginMethod.login("LINE");
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so nothing happens and the user
        // can tap again.
        if (grantResults.length == 0)
            return;
        // Only the first two results decide: on Android 13 and later these are phone state and
        // images, and video is not checked. A denial of either sends the user to this app's system
        // settings page.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            doLogin();
        } else {
            dialogDismiss();
            Toast.makeText(this, R.string.permission_allow_sdcard, Toast.LENGTH_LONG).show();
            Intent localIntent = new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(localIntent);
        }
    }


    private void requestPermission() {
        String[] permissions;
        // Android 13 (TIRAMISU) and later use the media-image and media-video permissions; older
        // versions ask for external storage write instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }

        // When everything is already granted the SDK login starts at once; otherwise the result is
        // handled in onRequestPermissionsResult, which does not look at the 3001 request code.
        if (Util.checkPermission(this, permissions)) {
            doLogin();
        } else {
            ActivityCompat.requestPermissions(this, permissions, 3001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook needs this forwarding to finish its login; it relies on callbackManager set in
        // initLoginMethod.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the FIRST_LOGIN flag each time the screen stops.
        SpUtil.setBooleanValue("FIRST_LOGIN", false);
    }

}
