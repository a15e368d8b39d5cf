/*
 * Multipart upload of one picture (part "file") with the token and the upload type; the reply is
 * an UploadFileResult.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.bean.UploadFileResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * Unlike most request classes, this one declares its own Retrofit interface instead of using
 * HttpPostService, and has getters as well as setters for its three values.
 */
public class UploadApi extends BaseMidApi {
    private String access_token;
    private String type;
    private MultipartBody.Part part;

    /**
     * The endpoint takes two text parts, named access_token and type, plus a file part whose name
     * is set by the MultipartBody.Part the caller builds.
     */
    interface Service {
        @Multipart
        @POST("/upload/file")
        Observable<UploadFileResult> upload(@Part("access_token") RequestBody access_token, @Part("type") RequestBody type,
                                            @Part MultipartBody.Part file);
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MultipartBody.Part getPart() {
        return part;
    }

    public void setPart(MultipartBody.Part part) {
        this.part = part;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Each string is wrapped as a form-typed RequestBody at call time, so the token and type
        // must be set first; a null String would fail inside RequestBody.create before any request
        // is made.
        return retrofit.create(Service.class).upload(RequestBody.create(MultipartBody.FORM, access_token),
                RequestBody.create(MultipartBody.FORM, type), part);
    }
}
