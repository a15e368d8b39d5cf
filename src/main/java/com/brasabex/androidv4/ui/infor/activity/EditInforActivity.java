/*
 * Lets the user edit their own nickname, signature and avatar, starting from an InforResult taken
 * from the field or from the "mResult" intent extra. The title bar's right icon compares the
 * fields with that result and sends only the changed values to EditInforPresenter.setUpdate. The
 * outcome comes back through the contract callbacks (updateSuccess, updateSuccessBuy,
 * unchangeable, showMsg, Error), which dismiss the loading dialog and set or clear isUpdateName.
 * An avatar change runs a permission request, then BottomCameraDialog, then the Matisse picker
 * through mLauncher, then local compression, then a ConpressImageEvent delivered by EventBus that
 * starts the upload. The EventBus registration made in initViewsAndEvents is removed in onDestroy.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.elvishew.xlog.XLog;
import com.hjq.permissions.XXPermissions;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.InforResult;
import com.brasabex.androidv4.bean.UpdateUserDataEvent;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.brasabex.androidv4.bean.event.ConpressImageEvent;
import com.brasabex.androidv4.bean.event.MoreImageEvent;
import com.brasabex.androidv4.bean.event.UpdateUserHeadEvent;
import com.brasabex.androidv4.common.base.MyAbsSwipePBackActivity;
import com.brasabex.androidv4.databinding.ActivityEditInforBinding;
import com.brasabex.androidv4.ui.infor.presenter.EditInforContract;
import com.brasabex.androidv4.ui.infor.presenter.EditInforPresenter;
import com.brasabex.androidv4.util.CompressImageUtil;
import com.brasabex.androidv4.util.CopyUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.MyTextWatcher;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.brasabex.androidv4.widget.dialog.BottomCameraDialog;
import com.brasabex.androidv4.widget.dialog.MyBaseTipDialog;
import com.brasabex.androidv4.widget.enlargeimage.ViewPagerFragment;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.impl.GifSizeFilter;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;

public class EditInforActivity extends MyAbsSwipePBackActivity<EditInforPresenter> implements EditInforContract.View {

    private static final int REQUEST_CODE = 0x111;
    /**
     * Public, so a caller can set it before initViewsAndEvents, and then it wins over the intent
     * extra; it stays the baseline that edits are compared against.
     */
    public InforResult result;
    /**
     * Set when a nickname change goes out, so updateSuccess knows whether to post the name event;
     * every failure callback clears it.
     */
    private boolean isUpdateName;
    /**
     * Path of the picked avatar image, kept from showCover until loadImageSuccess displays and
     * stores it.
     */
    private String mFilePath;
    private ActivityEditInforBinding binding;
    private List<MyTextWatcher> myTextWatcherList;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Registered before the null check below, so even the early finish path relies on
        // onDestroy to unregister.
        EventBus.getDefault().register(this);

        if (result == null) {
            result = getIntent().getParcelableExtra("mResult");
        }

        // Without a result there is nothing to show or compare against, so the screen closes
        // instead of running on with null.
        if (result == null) {
            ToastUtil.show("data error");
            XLog.e("EditInforActivity data error : result == null");
            finish();
            return;
        }

        CommonTitleAdapter adapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        adapter.setLeftIconClickListener(v -> finish());
        adapter.setTitleText(R.string.personal_file);
        adapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        adapter.setConfirmTextVisibility(false);
        adapter.setRightIconVisibility(true);
        adapter.setRightIconSrc(R.drawable.action_done_ic);
        adapter.setRightIconClickListener(v -> {
            String nick = null;
            // nick stays null when the field equals the stored nickname; otherwise the trimmed
            // text is sent. Example: stored "Ann" and field " Bo " give nick "Bo".
            if (!TextUtils.equals(result.getNickname(), binding.etName.getText().toString())) {
                nick = binding.etName.getText().toString().trim();
            }
            String sign = null;
            // The signature follows the same rule, with a null guard on getText; an unchanged
            // signature leaves sign null.
            if (binding.etSign.getText() != null && !TextUtils.equals(result.getSignature(), binding.etSign.getText().toString())) {
                sign = binding.etSign.getText().toString().trim();
            }

            // A name that trims to empty counts as no name change, so an all-space name with an
            // unchanged signature just closes the screen.
            isUpdateName = !TextUtils.isEmpty(nick);
            if (TextUtils.isEmpty(nick) && sign == null) {
                finish();
                return;
            }
            showLoadingDialog();
            setDialogText("");
            // The final false marks the first attempt; updateSuccessBuy repeats the call with true
            // once the user confirms.
            mPresenter.setUpdate(this, nick, sign, false);
        });

        myTextWatcherList = new LinkedList<>();
        // Each watcher ties an edit field to its counter view with the given limit; they are kept
        // in a list so onDestroy can release them.
        myTextWatcherList.add(new MyTextWatcher(binding.etName, binding.tvNameSize, 10, null));
        myTextWatcherList.add(new MyTextWatcher(binding.etSign, binding.tvSignSize, 100, null));


        GlideApp.with(this).load(result.getPic_head_low()).error(R.drawable.gray_placeholder).into(binding.civHead);
        binding.etName.setText(result.getNickname());
        binding.stvUid.setText(result.getAccount());
        binding.etSign.setText(result.getSignature());

        // mLauncher must exist before updateUserHeadImage hands it to Matisse.
        initLaunch();

    }

    private ActivityResultLauncher<Intent> mLauncher;

    private void initLaunch() {
        // Inside this callback result is the ActivityResult, not the InforResult field it shadows.
        // Only the first picked path is used, and a cancelled or empty pick does nothing.
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                List<String> mpath = Matisse.obtainPathResult(result.getData());
                if (mpath == null || mpath.isEmpty()) {
                    return;
                }
                showCover(mpath.get(0));
            }
        });
    }

    /**
     * Does nothing when no profile is loaded; otherwise it shows the success toast and then copies
     * the account text.
     */
    public void copyAccount() {
        if (result == null) {
            return;
        }
        Toast.makeText(EditInforActivity.this, getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
        CopyUtils.getInstance(EditInforActivity.this).copyText(result.getAccount());
    }

    public void updateUserHeadImage() {
        // The picker opens only when every requested permission is granted; a partial grant does
        // nothing.
        XXPermissions.with(this).permission(Util.getStrings()).request((permissions, all) -> {
            if (all) {
                new BottomCameraDialog(EditInforActivity.this, (type) -> {

                    // Camera capture is offered only when the dialog reports the Camera type; any
                    // other choice gives a gallery-only single-image picker.
                    Matisse.from(EditInforActivity.this)
                            .choose(MimeType.ofImage())
                            .showSingleMediaType(true)//显示选择的格式不能混选
                            .countable(false)
                            .capture(BottomCameraDialog.CameraType.Camera == type)
                            .addFilter(new GifSizeFilter(320, 320, 5242880))
                            .originalEnable(true)
                            .maxSelectable(1)
                            .maxOriginalSize(1)
                            .imageEngine(new GlideEngine())
                            .forLauncher(mLauncher);
                }).show();
            }
        });
    }

    @Override
    protected void initViewBind() {
        // binding must be set here before initViewsAndEvents reads it. The avatar and its label
        // share one handler, as do the UID and its copy button.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_infor);
        binding.civHead.setOnClickListener(v -> {
            updateUserHeadImage();
        });
        binding.tvUpdateHeadImg.setOnClickListener(v -> {
            updateUserHeadImage();
        });

        binding.stvUid.setOnClickListener(v -> {
            copyAccount();
        });

        binding.tvCopyUid.setOnClickListener(v -> {
            copyAccount();
        });
    }

    /**
     * 头像编辑上传图片
     */
    private void showCover(String filePath) {
        // compressBitmap does not hand back the bytes here; the upload starts only when
        // compressImage receives the resulting ConpressImageEvent.
        mFilePath = filePath;
        showLoadingDialog();
        setDialogText(getResources().getString(R.string.uploading));
        try {
            Bitmap bitmap = CompressImageUtil.getBitmapFromPath(this, mFilePath);
            CompressImageUtil.compressBitmap(bitmap, mFilePath, 0, null);
        } catch (Exception e) {
            dialogDismiss();
            ToastUtil.show(R.string.upload_image_faild);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void compressImage(ConpressImageEvent event) {
        // Receives the compressed bytes on the main thread and uploads them with the file through
        // the presenter; the log shows the size in KB, e.g. 204800 bytes logs 200.
        LogUtils.d("图片大小 =======" + (event.getContent().length / 1024));
        mPresenter.loadImage(this, event.getFileImage(), event.getContent(), "1");
    }

    @Override
    public void loadImageSuccess(UploadFileResult uploadFileResult) {
        dialogDismiss();
        // Both keys get the local file path, and Glide reloads the avatar from that file rather
        // than from anything in uploadFileResult.
        SpUtil.setStringValue("HEAD_LOW_URL", mFilePath);
        SpUtil.setStringValue("HEAD_HIGH_URL", mFilePath);
        GlideApp.with(this).load(mFilePath).error(R.drawable.gray_placeholder).into(binding.civHead);

        UpdateUserDataEvent updateUserDataEvent = new UpdateUserDataEvent();
        updateUserDataEvent.setType(4);
        // Two events are posted so that other subscribers can refresh the user data and the
        // avatar.
        EventBus.getDefault().post(updateUserDataEvent);
        EventBus.getDefault().post(new UpdateUserHeadEvent());
    }

    @Override
    public void showMsg(String msg) {
        //如果EventBus的时候 更新不成功 应该不发送消息 所以在这里重置一下
        dialogDismiss();
        // Cleared here so that a later updateSuccess cannot post a name event for an update that
        // failed.
        isUpdateName = false;
        if (!TextUtils.isEmpty(msg)) ToastUtil.show(msg);
    }

    @Override
    public void unchangeable() {
        dialogDismiss();
        // The field reverts to the stored name and loses its key listener, so it can no longer be
        // typed into.
        binding.etName.setText(result.getNickname());
        binding.etName.setKeyListener(null);
    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void updateSuccess() {
        dialogDismiss();
        UpdateUserDataEvent updateUserDataEvent = new UpdateUserDataEvent();
        updateUserDataEvent.setType(2);
        // The signature event is posted on every success with the current field text, even when
        // only the name changed.
        updateUserDataEvent.setInfor(binding.etSign.getText().toString());
        EventBus.getDefault().post(updateUserDataEvent);

        // The name event goes out only when a non-empty nickname was sent or the user confirmed
        // the retry dialog.
        if (isUpdateName) {
            UpdateUserDataEvent updateNameEvent = new UpdateUserDataEvent();
            updateNameEvent.setType(0);
            updateNameEvent.setInfor(binding.etName.getText().toString());
            EventBus.getDefault().post(updateNameEvent);
        }
        finish();
    }

    @Override
    public void updateSuccessBuy(String message) {
        dialogDismiss();
        // Shows the presenter's message in a confirm dialog. OK resends both fields untrimmed with
        // the final flag true and marks the name as updated; cancel clears that flag and sends
        // nothing.
        MyBaseTipDialog myBaseTipDialog = new MyBaseTipDialog(this);
        myBaseTipDialog.show();
        myBaseTipDialog.setMessage(message);
        myBaseTipDialog.setOkButtonText(R.string.confirm);
        myBaseTipDialog.setTitleTxt(R.string.tishi);
        myBaseTipDialog.setOkTextBold();
        myBaseTipDialog.setOnOkButtonListener(() -> {
            isUpdateName = true;
            myBaseTipDialog.dismiss();
            mPresenter.setUpdate(this, binding.etName.getText().toString(), binding.etSign.getText().toString(), true);
        });
        myBaseTipDialog.setOnCancelListener(() -> {
            isUpdateName = false;
            myBaseTipDialog.dismiss();
            //不作操作
        });
    }

    @Override
    public void SaveSuccess(List<InforResult.AlbumBean> mlist) {
        dialogDismiss();
    }

    @Override
    public void updateUserSuccess(List<InforResult.AlbumBean> mlist) {
        dialogDismiss();
    }

    @Override
    public void Error() {
        isUpdateName = false;
        dialogDismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moreImageEvent(MoreImageEvent event) {
        // Only type 3 events open the image viewer here.
        if (event.getType() != 3) return;
        // The viewer replaces whatever is in frame_photo and goes on the back stack, so Back
        // closes it; commitAllowingStateLoss avoids an exception if the event arrives after state
        // was saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_photo, ViewPagerFragment.getInstance(event.getBundle()), "ViewPagerFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The list is still null when initViewsAndEvents finished early, hence the check.
        if (myTextWatcherList != null) {
            for (MyTextWatcher myTextWatcher : myTextWatcherList) {
                myTextWatcher.release();
            }
        }
    }
}
