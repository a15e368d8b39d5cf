/*
 * Drives the start-live button through a fixed chain: startAction, then checkPermission, then
 * checkLiveJurisdiction, then StartLiveDialog. startAction stops early if the streaming SDK flag
 * C.IS_INIT_ZEGO is off, or if stored preferences mark the user as posting but not an anchor.
 * checkPermission requires camera and microphone permission before the server privilege check
 * runs. A successful check stores the push flag and shows the dialog. The fragment registers with
 * EventBus in initViews and unregisters in onDestroy so it can receive skin refresh events.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.CheckLiveJurisdictionApi;
import com.brasabex.androidv4.bean.CheckLivePrivilegeResult;
import com.brasabex.androidv4.bean.event.SkinCompatViewRefreshEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.dialog.StartLiveDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

public class StatLiveButtonFragment extends MyAbsBaseFragment {

    /**
     * Created on the first successful check and then reused. Each later check only hands it the
     * new result.
     */
    private StartLiveDialog startLiveDialog;

    public static StatLiveButtonFragment newInstance() {
        return new StatLiveButtonFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_live_button;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        view.findViewById(R.id.tab_item_av_start).setOnClickListener(v ->
                startAction());
        updateMainCenterIcon();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Runs on the main thread because it touches views; it reapplies the center icon after a skin
     * change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SkinCompatViewRefreshEvent(SkinCompatViewRefreshEvent event) {
        updateMainCenterIcon();
    }

    public void checkPermission() {
        //检查相机和录音机权限
        if (ContextCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.CAMERA) != PackageManager
                .PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Requests both permissions together under request code 101 whenever either one is
            // missing. On this path the live check is not started, and the answer goes to the
            // activity's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO}, 101);
        } else {
            //检查直播权限
            checkLiveJurisdiction();
        }
    }

    public void startAction() {
        if (!C.IS_INIT_ZEGO) {
            ToastUtil.show("SDK-" + getResources().getString(R.string.im_not_validate_start));
            return;
        }
        // Defaults are 0 and false. Worked example: POSTING_USER=1 with IS_ANCHOR=false returns
        // silently, while IS_ANCHOR=true goes on to the permission check.
        int postingInt = SpUtil.getIntValue("POSTING_USER", 0);
        boolean isAnchor = SpUtil.getBooleanValue("IS_ANCHOR", false);
        if (postingInt == 1 && !isAnchor) {
            return;
        }
        checkPermission();
    }

    /**
     * Shows a loading dialog and then posts the privilege request with the stored access token,
     * which is an empty string if none is stored. Each callback dismisses the loading dialog.
     */
    public void checkLiveJurisdiction() {
        ((MyAbsBaseActivity) getActivity()).showLoadingDialog();
        CheckLiveJurisdictionApi jurisdictionApi = new CheckLiveJurisdictionApi();
        jurisdictionApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // HttpManager is given the host activity as an RxAppCompatActivity, which ties the request
        // to that activity's lifecycle.
        new HttpManager(new HttpOnNextListener<CheckLivePrivilegeResult>() {
            @Override
            public void onNext(CheckLivePrivilegeResult result, String errMsg) {
                ((MyAbsBaseActivity) getActivity()).dialogDismiss();
                // Only code 0 leads anywhere. Any other code just closes the loading dialog
                // without a message.
                int code = result.getCode();
                if (code == 0) {
                    // The push flag is saved before the dialog opens, so the dialog's flow can
                    // read it from preferences.
                    SpUtil.setIntValue("PUBLISH_FLAG", result.getPush_flag());
                    if (startLiveDialog == null) {
                        startLiveDialog = new StartLiveDialog(getContext());
                    }
                    startLiveDialog.setResult(result);
                    startLiveDialog.show();
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed request logs the error, shows a no-network toast and closes the loading
                // dialog.
                e.printStackTrace();
                ToastUtil.show(getResources().getString(R.string.tip_no_network));
                ((MyAbsBaseActivity) getActivity()).dialogDismiss();
            }
        }, (RxAppCompatActivity) getActivity()).doHttpDeal(jurisdictionApi);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty body, so skin refresh events and initViews currently change nothing on screen.
     */
    private void updateMainCenterIcon() {
    }
}
