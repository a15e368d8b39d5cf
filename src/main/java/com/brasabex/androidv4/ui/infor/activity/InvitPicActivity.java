/*
 * Shows an invite picture fetched from the server and lets the user share it. On startup initDate
 * requests the picture with the stored access token. A response with code 0 stores the picture URL
 * and share text in fields and loads the image into the layout. The right title icon calls share,
 * which opens a share dialog built from those two fields. Choosing Facebook there creates a
 * CallbackManager, and onActivityResult forwards activity results to it.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.InvitPicApi;
import com.brasabex.androidv4.bean.InvitPicResult;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityInvitPicLayoutBinding;
import com.brasabex.androidv4.util.FacebookUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.dialog.ShareBottomDialog;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

public class InvitPicActivity extends MyAbsBaseActivity {

    private ActivityInvitPicLayoutBinding binding;
    /**
     * Stays null until the picture request succeeds; share passes it on as it is.
     */
    private String imageUrl;
    private String share_content;
    /**
     * Replaced by a new instance each time the Facebook option is chosen, and read in
     * onActivityResult.
     */
    private CallbackManager callbackManager;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, InvitPicActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTextColor(true);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Relies on binding, which initViewBind assigns from the layout.
        initDate();
        binding.title.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.title.imageViewTitleRight.setImageResource(R.drawable.icon_fenxiang);
        binding.title.textViewTitle.setText(getResources().getString(R.string.invite_reward));
    }


    private void initDate() {
        InvitPicApi picApi = new InvitPicApi();
        // The token comes from SpUtil under the key "ACCESS_TOKEN", with "" as the fallback
        // argument.
        picApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpManager manager = new HttpManager(new HttpOnNextListener<InvitPicResult>() {
            @Override
            public void onNext(InvitPicResult result, String mothed) {
                // A null result or any non-zero code is dropped silently, which leaves the image
                // empty and both share fields null.
                if (result == null || result.getCode() != 0) {
                    return;
                }
                imageUrl = result.getPic_url();
                share_content = result.getShare_context();
                ImageLoaderUtil.getInstance().setImgView(binding.invitPic, result.getPic_url());
            }

            // Request errors are shown to the user as a toast.
            @Override
            public void onError(ApiException e) {
                ToastUtil.show(e.getMessage());
            }
        }, this);
        manager.doHttpDeal(picApi);
    }

    public void share() {
        // The dialog receives the share text and the image URL as they stand at tap time, which
        // may still be null.
        ShareBottomDialog dialog = new ShareBottomDialog(this, share_content, "", imageUrl, "", "", 2);
        // The lambda's imageUrl parameter hides the field, so the Facebook share uses the URL the
        // dialog hands back.
        dialog.setPlayerShareToFaceBook((model, imageUrl, thumbnail, roomId) -> {
            // Each Facebook share gets a fresh manager, so onActivityResult only reaches the most
            // recent one.
            callbackManager = CallbackManager.Factory.create();
            FacebookUtil.shareTrendImage(InvitPicActivity.this,imageUrl,callbackManager,new FacebookCallback() {

                @Override
                public void onSuccess(Object o) {
                    LogUtils.d("facebook分享   onSuccess");
                    // Only a successful share shows a toast; cancel and error are just logged.
                    ToastUtil.show(getResources().getString(R.string.share_success));
                }

                @Override
                public void onCancel() {
                    LogUtils.d("facebook分享   onCancel");
                }

                @Override
                public void onError(FacebookException e) {
                    LogUtils.d("facebook分享   onError");
                }
            });
        });
        if (dialog.isShowing()){
            return;
        }
        dialog.show();
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invit_pic_layout);
        binding.title.imageViewTitleLeft.setOnClickListener(v -> finish());
        binding.title.imageViewTitleRight.setOnClickListener(v -> share());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on so the Facebook SDK can deliver it to the FacebookCallback
        // registered in share.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
