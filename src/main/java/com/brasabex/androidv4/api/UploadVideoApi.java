/*
 * Multipart upload of one video (part "file"); the reply is an UploadFileResult.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.bean.UploadFileResult;

import okhttp3.MultipartBody;
import retrofit2.Retrofit;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * Only the file part is sent, with no token or type, and the caller must build the
 * MultipartBody.Part before getObservable runs.
 */
public class UploadVideoApi extends BaseMidApi {
    private MultipartBody.Part part;

    /**
     * A private Retrofit interface for one multipart POST, separate from HttpPostService.
     */
    interface Service {
        @Multipart
        @POST("/upload/video")
        Observable<UploadFileResult> upload(@Part MultipartBody.Part file);
    }

    public void setPart(MultipartBody.Part part) {
        this.part = part;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // part is passed as it is; if setPart was never called it is null.
        return retrofit.create(Service.class).upload(part);
    }
}
