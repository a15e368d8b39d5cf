/*
 * Uploads a local image file as a multipart part named "file" through the app's HTTP layer,
 * together with the stored access token and an upload type. Results reach the caller only through
 * the supplied listener. The three-argument form delegates to the full form with type "9".
 */
package com.brasabex.androidv4.util;

import android.text.TextUtils;

import com.brasabex.androidv4.api.UploadApi;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.rxretrofit.listener.upload.ProgressRequestBody;

public class UploadImageUtil {

    /**
     * @param file     文件路径
     * @param listener 监听
     */
    public static void uploadImage(RxAppCompatActivity activity, String file, HttpOnNextListener<UploadFileResult> listener) {
        uploadImage(activity, file, "9", listener);
    }

    /**
     * @param file     文件路径
     * @param listener 监听
     */
    public static void uploadImage(RxAppCompatActivity activity, String file, String type, HttpOnNextListener<UploadFileResult> listener) {
        // If any argument is null or empty the method returns silently, so the listener is never
        // called in that case.
        if (activity == null || TextUtils.isEmpty(file) || TextUtils.isEmpty(type) || listener == null)
            return;
        File upFile = new File(file);
        // The part is always labelled image/jpeg, whatever the file's real format.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), upFile);
        // The progress callback is empty, so bytes written are never reported to anyone.
        RequestBody pBody = new ProgressRequestBody(requestBody, (bytesWritten, contentLength) -> {
        });
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", upFile.getName(), pBody);

        UploadApi httpApi = new UploadApi();
        // Falls back to an empty token when none has been stored.
        httpApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        httpApi.setType(type);
        httpApi.setPart(part);
        HttpManager manager = new HttpManager(listener, activity, false);
        manager.doHttpDeal(httpApi);
    }
}
