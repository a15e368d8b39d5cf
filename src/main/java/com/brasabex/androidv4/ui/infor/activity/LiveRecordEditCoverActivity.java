/*
 * Replaces the cover image of the live record named by the "liveId" extra. On start it opens the
 * Matisse picker for a single image. onActivityResult stores the chosen path in imageUrl and
 * previews it, or closes the screen when nothing is picked. Tapping Complete uploads the file and
 * passes the returned big filename to UpdateLiveRecordCoverApi. After that update the screen
 * closes whatever the outcome.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.UpdateLiveRecordCoverApi;
import com.brasabex.androidv4.api.UploadApi;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityLiveRecordEditCoverBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.impl.GifSizeFilter;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.rxretrofit.listener.upload.ProgressRequestBody;
import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.ImageLoaderUtil;

public class LiveRecordEditCoverActivity extends MyAbsBaseActivity {
    /**
     * Request code used to recognise the picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE = 10086;
    /**
     * -1 stands for a missing extra, which closes the screen at once.
     */
    private int liveId;
    /**
     * Local file path of the picked image; null or empty means nothing was picked.
     */
    private String imageUrl;

    private ActivityLiveRecordEditCoverBinding binding;
    private CommonTitleAdapter titleLayoutAdapter;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        liveId = getIntent().getIntExtra("liveId", -1);
        // getIntExtra falls back to -1, so a missing extra closes the screen before the picker
        // opens. A real id of -1 would be rejected the same way.
        if (liveId == -1) {
            finish();
            return;
        }
        titleLayoutAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        titleLayoutAdapter.setTitleLayoutBackgroundColor(getResources().getColor(R.color.colorWhite));
        titleLayoutAdapter.setTitleText(R.string.edit_cover);
        titleLayoutAdapter.setConfirmLayoutVisibility(true);
        titleLayoutAdapter.setConfirmText(R.string.complete);
        titleLayoutAdapter.setConfirmTextColor(R.color.app_primary);
        titleLayoutAdapter.setLeftIconVisibility(true);
        titleLayoutAdapter.setLeftIconClickListener(v -> onBackPressed());
        titleLayoutAdapter.setConfirmTextClickListener(v -> {
            // Disabled so repeated taps can't start a second upload. It is re-enabled only when
            // the upload returns a null result or an empty filename.
            titleLayoutAdapter.setConfirmLayoutClickable(false);
            // With no picked image, Complete just closes the screen without any request.
            if (!TextUtils.isEmpty(imageUrl)) {
                uploadImage(imageUrl);
            } else {
                finish();
            }
        });

        // The picker opens as soon as the screen starts and allows one image only, with images as
        // the only media type.
        Matisse.from(LiveRecordEditCoverActivity.this)
                .choose(MimeType.ofImage(), false)
                .setIsCope(false)
                .theme(R.style.Matisse_Dracula)
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .originalEnable(true)
                .maxOriginalSize(10)
                .imageEngine(new GlideEngine())
                .setPicSize(680, 960)
                .forResult(REQUEST_CODE);
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_record_edit_cover);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored here.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                List<String> imageList = Matisse.obtainPathResult(data);
                // imageUrl is assigned inside the condition from the first path. A null intent, a
                // null or empty list, or an empty path falls through to finish.
                if (imageList != null && !imageList.isEmpty() && !TextUtils.isEmpty((imageUrl = imageList.get(0)))) {
                    ImageLoaderUtil.getInstance().setImgView(binding.ivPreview, imageUrl);
                    return;
                }
            }
            // Cancelling the picker closes the screen, since there is no cover to change.
            finish();
        }
    }

    private void uploadImage(String filePath) {
        File imgFile = new File(filePath);
        // The file is always sent with the image/jpeg type, whatever its real format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
        // Sent under the form field "file"; the progress callback does nothing.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", imgFile.getName(), new ProgressRequestBody(requestFile, (bytesWritten, totalSize) -> {
        }));

        UploadApi uploadApi = new UploadApi();
        uploadApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        uploadApi.setType("9");
        uploadApi.setPart(filePart);
        HttpManager manager = new HttpManager(new HttpOnNextListener<UploadFileResult>() {
            @Override
            public void onNext(UploadFileResult result, String mothed) {
                // A null result or an empty filename re-enables Complete so the user can retry.
                // Any other result moves on to the update.
                if (result == null || TextUtils.isEmpty(result.getBig_filename())) {
                    titleLayoutAdapter.setConfirmLayoutClickable(true);
                } else {
                    editLiveRecordCover(result.getBig_filename());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i("---loadImage---e:" + e.getMessage());
                e.printStackTrace();
                // An upload error closes the screen and leaves the cover unchanged.
                finish();
            }
        }, this, false);
        manager.doHttpDeal(uploadApi);
    }

    private void editLiveRecordCover(String cover) {
        // An empty cover name sends nothing and leaves the screen open.
        if (!TextUtils.isEmpty(cover)) {
            UpdateLiveRecordCoverApi api = new UpdateLiveRecordCoverApi(SpUtil.getStringValue("ACCESS_TOKEN", ""), cover, liveId);
            HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
                @Override
                public void onNext(BaseResultEntity result, String mothed) {
                    // Closes on any response without checking its code, the same as on error
                    // below.
                    finish();
                }

                @Override
                public void onError(ApiException e) {
                    finish();
                }
            }, this, false);
            manager.doHttpDeal(api);
        }
    }
}
