/*
 * Shows the account settings screen, keeps its on/off switches in step with stored preferences,
 * and routes each row to its sub-screen, web page or dialog. The base class calls initViewBind to
 * inflate the layout and wire row clicks, then initViewsAndEvents to configure the title bar and
 * switches. refreshText fills every label from string resources. Logout goes through the
 * presenter, and account deletion goes through a direct HTTP call. Both end in loginOutSuccess,
 * which clears the session, stops the chat clients and opens the login screen. The presenter
 * reports chat do-not-disturb changes back through setDisturb.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.DeleteAccountApi;
import com.brasabex.androidv4.bean.DeletAccountResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.event.LogoutEvent;
import com.brasabex.androidv4.bean.event.UserPrivateViewEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivitySettingBinding;
import com.brasabex.androidv4.receive.WkImClient;
import com.brasabex.androidv4.ui.infor.presenter.LoginOutContract;
import com.brasabex.androidv4.ui.infor.presenter.LoginOutPresenter;
import com.brasabex.androidv4.ui.web.LoadWebActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.util.manager.TUIManager;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.brasabex.androidv4.widget.dialog.BottomMinePrivateDialog;
import com.brasabex.androidv4.widget.dialog.ConfirmDialogFragment1;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;

import io.vellenor.common.util.FastClickUtil;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class SettingActivity extends MyAbsBasePActivity<LoginOutPresenter> implements LoginOutContract.View{

    /**
     * Created in initView, so it is null until initViewsAndEvents has run.
     */
    private CommonTitleAdapter adapter;
    private ActivitySettingBinding binding;

    @Override
    protected void initViewBind() {
        // The binding must exist before bindClick and initView touch its views, so it is created
        // first.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_setting);
        bindClick();
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        adapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        adapter.setLeftIconClickListener(view -> {
            finish();
        });
        adapter.setConfirmLayoutVisibility(false);
        adapter.setTitleGravity(Gravity.START| Gravity.CENTER_VERTICAL);
        // Each switch starts from its stored preference. The two notice switches default to on,
        // and the private-account switch defaults to off.
        binding.swIm.setOn(SpUtil.getBooleanValue("IM_DISTURB",true));
        binding.swTrend.setOn(SpUtil.getBooleanValue("TREND_DISTURB",true));
        binding.swAccount.setOn(SpUtil.getBooleanValue("USER_VIDEO_IS_PRIVATE",false));
        // Flips the stored value rather than reading the switch, so the preference relies on the
        // switch toggling itself on each click.
        binding.swIm.setOnClickListener(()->{
            SpUtil.setBooleanValue("IM_DISTURB",!SpUtil.getBooleanValue("IM_DISTURB",true));
        });
        binding.swTrend.setOnClickListener(()->{
            SpUtil.setBooleanValue("TREND_DISTURB",!SpUtil.getBooleanValue("TREND_DISTURB",true));
        });
        binding.swAccount.setOnClickListener(()->{
            // Reads the switch state and negates it, so newValue is the state the user is asking
            // for. It is saved only if the dialog's item is clicked.
            boolean newValue = !binding.swAccount.readSwitchButtonState();
            BottomMinePrivateDialog dialog = new BottomMinePrivateDialog(SettingActivity.this,newValue);
            dialog.setOnItemClickListener(()->{
                // Saving before dismiss matters: the dismiss listener re-reads this preference, so
                // the switch stays at the new value instead of snapping back.
                SpUtil.setBooleanValue("USER_VIDEO_IS_PRIVATE",newValue);
                dialog.dismiss();
                EventBus.getDefault().post(new UserPrivateViewEvent(newValue));
            });
            // Restores the switch to the stored value when the dialog closes without confirming
            dialog.setOnDismissListener(dialogInterface -> {
                // A dismiss arriving within the fast-click window leaves the switch as it is.
                if (FastClickUtil.isFastClick()){
                    return;
                }
                binding.swAccount.writeSwitchButtonState(SpUtil.getBooleanValue("USER_VIDEO_IS_PRIVATE",false));
            });
            dialog.show();
        });
    }

    @Override
    protected void refreshText() {
        // Guards against being called before initView has created the adapter.
        if (adapter != null){
            adapter.setTitleText(getString(R.string.infor_setting));
        }
        // The version label is built from the app's installed version name, inserted into a
        // formatted string.
        binding.tvVersion.setText(getString(R.string.version_number, Util.getApplicaionVersionName(App.getAppContext())));
        binding.tvBlackList.setText(getString(R.string.im_setting_black));
        binding.tvAccountSecurity.setText(getString(R.string.setting_account_security));
        binding.tvSwiftLangurage.setText(getString(R.string.setting_swift_langurage));
        binding.tvMessageNotice.setText(getString(R.string.im_chat));
        binding.tvDynamicNotice.setText(getString(R.string.im_trend));
        binding.tvPrivateAccount.setText(getString(R.string.info_public));
        binding.tvLive.setText(getString(R.string.live_setting));
        binding.tvPersonalSetting.setText(getString(R.string.setting_personal_setting));
        binding.tvService.setText(getString(R.string.diamond_connect_service));
        binding.tvAbout.setText(getString(R.string.setting_about));
        binding.tvLogoff.setText(getString(R.string.setting_logoff));
        binding.tvLoginOut.setText(getString(R.string.infor_login_out));
    }

    private MyBaseTipDialog baseTipDialog;
    /**
     * Creates the tip dialog once and reuses it, and returns early if it is already on screen so a
     * second tap does not stack setup calls.
     */
    private void showChatDialog() {
        if (baseTipDialog == null) {
            baseTipDialog = new MyBaseTipDialog(this);
        }
        if (baseTipDialog.isShowing()) {
            return;
        }
        baseTipDialog.show();
        baseTipDialog.setMessage(getResources().getString(R.string.chat_not_disturb_msg));
        baseTipDialog.setOkButtonText(R.string.confirm);
        baseTipDialog.setTitleTxt(R.string.tishi);
        baseTipDialog.setOkTextBold();
        // Confirming asks the presenter to set the inverse of the stored CHAT_DISTURB value
        // (default false). The presenter answers through setDisturb, which dismisses this dialog
        // and saves the value.
        baseTipDialog.setOnOkButtonListener(() -> mPresenter.setDisturb(this,!SpUtil.getBooleanValue("CHAT_DISTURB",false)));
        baseTipDialog.setOnCancelListener(() -> baseTipDialog.dismiss());
        // The dialog can then be closed only through its buttons.
        baseTipDialog.setCancelable(false);
    }

    private void bindClick() {
        binding.rlAbout.setOnClickListener(view -> about());
        binding.titleLayout.imageViewTitleLeft.setOnClickListener(view -> finish());
        binding.rlAccountSecurity.setOnClickListener(view -> WkRouterUtils.go("SETTING_SECURITY"));
        binding.rlLive.setOnClickListener(view -> WkRouterUtils.go("LIVE_SETTING"));
        binding.rlSwiftLangurage.setOnClickListener(view -> WkRouterUtils.go("CHAT_LANGUAGE"));
        binding.rlLogoff.setOnClickListener(view -> rl_logoff());
        binding.rlService.setOnClickListener(view -> Util.rlService(this));
        binding.rlBlackList.setOnClickListener(view -> rl_black_list());
        binding.rlPersonalSetting.setOnClickListener(view -> rl_personal_setting());
        binding.tvLoginOut.setOnClickListener(view -> loginout());
    }

    public void about() {
        Intent intent = new Intent(this, LoadWebActivity.class);
        // Fills the feedback URL template with the current language and the current time in
        // milliseconds, so each opening builds a different URL.
        intent.putExtra("EXTRA_LAOD_WEB_URI", String.format(C.WebUri.WEB_FEEDBACK, reaschLanguage(),System.currentTimeMillis()));
        intent.putExtra("EXTRA_LAOD_WEB_URI_TITLE", getResources().getString(R.string.setting_about));
        startActivity(intent);
    }

    public void rl_logoff() {
        // Account deletion runs only from onConfirm, so the server call needs an explicit
        // confirmation. Cancelling does nothing.
        ConfirmDialogFragment1.newInstance(getString(R.string.setting_logoff_hint), new ConfirmDialogFragment1.OnClickListener() {
            @Override
            public void onConfirm() {
                logoffAccount();
            }

            @Override
            public void onCancel() {

            }
        }).show(getSupportFragmentManager(), "ConfirmDialogFragment1");
    }

    private void logoffAccount() {
        new HttpManager(new HttpOnNextListener<DeletAccountResult>() {
            @Override
            public void onNext(DeletAccountResult deletAccountResult, String method) {
                // Only a non-null result with code 0 triggers the local logout. Any other code
                // leaves the user signed in with no message.
                if (deletAccountResult != null){
                    if (deletAccountResult.getCode() == 0){
                        loginOutSuccess();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                // String.valueOf turns a null message into the text "null", so the toast always
                // gets a string.
                Toast.makeText(SettingActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            }
        },this).doHttpDeal(new DeleteAccountApi());
    }

    public void rl_black_list() {
        WkRouterUtils.go("BLACK_LIST");
    }

    public void rl_personal_setting(){
        WkRouterUtils.go("PERSION_SETTING");
    }

    public void loginout(){
        // The presenter performs the logout request and calls loginOutSuccess on this view when it
        // succeeds.
        mPresenter.loginOut(SettingActivity.this,reaschLanguage());
    }

    @Override
    public void loginOutSuccess() {
        // Clears the in-memory login flag and the stored login info before anything else, so
        // screens reacting to LogoutEvent already see a logged-out state.
        C.is_login = false;
        SpUtil.clearLoginInfo();
        // The WkImClient connection is stopped only when the IM_APP_TYPE preference is true. The
        // TUI SDK below is uninitialised in every case.
        if (SpUtil.getBooleanValue("IM_APP_TYPE",false)){
            WkImClient.WkStop();
        }
        TUIManager.INSTANCE.unInitTuiSDK();
        EventBus.getDefault().post(new LogoutEvent());
        // Opens the login route with an empty LiveItemBean under the play-list extra key, then
        // closes this screen.
        WkRouterUtils.go("LOGIN", new com.brasabex.androidv4.bean.ExtraData("EXTRA_PLAY_LIST_ITEM_INFO_LOGIN",new LiveItemBean()).build());
        finish();
    }

    @Override
    public void setDisturb(boolean isDisturb){
        // The dialog may never have been created if the change did not start from showChatDialog,
        // hence the null check.
        if (baseTipDialog != null){
            baseTipDialog.dismiss();
        }
        SpUtil.setBooleanValue("CHAT_DISTURB",isDisturb);
    }
}
