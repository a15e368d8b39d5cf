/*
 * Turns the trend editor's actions into HTTP requests. Each public method fills a request object
 * with the stored access token and the caller's values, builds an HttpManager with an inline
 * listener, and starts the call bound to the given activity. Both image uploads wrap their data as
 * one multipart part and hand off to innerUploadImage, so they share one response path. Results
 * reach the screen only through mView, which the base presenter must have attached before any
 * request runs.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.brasabex.androidv4.api.EditTrendApi;
import com.brasabex.androidv4.api.OperateApi;
import com.brasabex.androidv4.api.SubmitTrendsApi;
import com.brasabex.androidv4.api.UploadApi;
import com.brasabex.androidv4.api.UploadVideoApi;
import com.brasabex.androidv4.bean.OperateResult;
import com.brasabex.androidv4.bean.SubmitTrendsResult;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.rxretrofit.listener.upload.ProgressRequestBody;
import vellenor.lib.rxretrofit.listener.upload.UploadProgressListener;

public class EditTrendsPresenter extends EditTrendsContract.Presenter {

    @Override
    public void uploadFile(String path) {

    }

    /**
     * Uploads image bytes already held in memory. assetKey is used only to derive the part's file
     * name; the file at that path is not read here.
     */
    @Override
    public void upLoadImage(RxAppCompatActivity rxAppCompatActivity, String assetKey, byte[] datum, String uploadType, int position) {
        File file = new File(assetKey);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), datum);
        // The part is sent under the form field file_name, wrapped in a ProgressRequestBody whose
        // listener ignores progress updates.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file_name", file.getName(), new ProgressRequestBody(requestFile, (bytesWritten, contentLength) -> {

        }));
        innerUploadImage(rxAppCompatActivity, uploadType, position, part);
    }

    /**
     * Shared by both upLoadImage overloads. It sends the prepared part with the token and upload
     * type, then routes the server reply to the view tagged with the caller's position.
     */
    private void innerUploadImage(RxAppCompatActivity rxAppCompatActivity, String uploadType, int position, MultipartBody.Part part) {
        UploadApi uploadApi = new UploadApi();
        uploadApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        uploadApi.setType(uploadType);
        uploadApi.setPart(part);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<UploadFileResult>() {
            @Override
            public void onNext(UploadFileResult uploadFileResult, String mothead) {
                // A null result produces no callback at all, so the screen sees neither success
                // nor error.
                if (uploadFileResult == null) {
                    return;
                }
                // A nonzero code is shown as the server's message. loadError is reserved for
                // failures that reach onError.
                if (uploadFileResult.getCode() != 0) {
                    mView.showMsg(uploadFileResult.getMsg());
                } else {
                    mView.loadSuccess(position, uploadFileResult);
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.loadError();
            }
        }, rxAppCompatActivity, false);

        httpManager.doHttpDeal(uploadApi);
    }

    /**
     * Same as the byte-array overload, except the request body reads the file at assetKey from
     * disk, so the path must point to a readable file.
     */
    @Override
    public void upLoadImage(RxAppCompatActivity rxAppCompatActivity, String assetKey, String uploadType, int position) {
        File file = new File(assetKey);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file_name", file.getName(), new ProgressRequestBody(requestFile, new UploadProgressListener() {
            @Override
            public void onProgress(long currentBytesCount, long totalBytesCount) {

            }
        }));
        innerUploadImage(rxAppCompatActivity, uploadType, position, part);
    }

    /**
     * Content, city and code are sent only when non-empty, and location only when latLng is
     * present. is_guide is sent only when isGuide is nonzero, and is then always set to 1 (isGuide
     * 2 sends 1). Type, title, expiry time, mentions and userInfo are always set as given.
     */
    @Override
    public void publishTrends(RxAppCompatActivity rxAppCompatActivity, String content, String imgs, String city, int type, LatLng latLng, int time, String code, int isGuide, String title, String mentions, String userInfo) {
        SubmitTrendsApi submitTrendsApi = new SubmitTrendsApi();
        submitTrendsApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        if (!Util.isNullOrEmpty(content)) {
            submitTrendsApi.setContent(content);
        }
        if (!Util.isNullOrEmpty(city)) {
            submitTrendsApi.setCity(city);
        }
        // imgs is URL-encoded as UTF-8 before sending. Every Java platform must support UTF-8, so
        // the catch branch is not expected to run; if it did, images would stay unset.
        try {
            submitTrendsApi.setImages(URLEncoder.encode(imgs, "utf-8"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (latLng != null) {
            // Coordinates are sent as decimal strings produced by String.valueOf.
            submitTrendsApi.setLongitude(String.valueOf(latLng.longitude));
            submitTrendsApi.setLatitude(String.valueOf(latLng.latitude));
        }
        if (!Util.isNullOrEmpty(code)) {
            submitTrendsApi.setPublish_code(code);
        }
        if(isGuide != 0){
            submitTrendsApi.setIs_guide(1);
        }
        submitTrendsApi.setType(type);
        submitTrendsApi.setTitle(title);
        submitTrendsApi.setExpiry_time(time);
        submitTrendsApi.setMentions(mentions);

        submitTrendsApi.setUserInfo(userInfo);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<SubmitTrendsResult>() {
            @Override
            public void onNext(SubmitTrendsResult submitTrendsResult, String mothead) {
                // Only codes 0, 7211 and 7202 reach the view. Code 0 reports the new post id, the
                // other two show the server message, and any other code or a null result gives no
                // callback.
                if (submitTrendsResult != null) {
                    if (submitTrendsResult.getCode() == 0) {
                        mView.publishSuccess(submitTrendsResult.getPost_id());
                    } else if (submitTrendsResult.getCode() == 7211) {
                        mView.showMsg(submitTrendsResult.getMsg());
                    } else if (submitTrendsResult.getCode() == 7202) {
                        mView.showMsg(submitTrendsResult.getMsg());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // A transport failure is printed and its message is shown on the view.
                e.printStackTrace();
                mView.showMsg(e.getMessage());
            }
        }, rxAppCompatActivity);
        httpManager.doHttpDeal(submitTrendsApi);
    }

    /**
     * Uploads a video file as video/mp4 under the form field file, with no access token or
     * progress wrapper. The result goes to loadVedio or loadError.
     */
    @Override
    public void upLoadVedio(RxAppCompatActivity rxAppCompatActivity, String videoPath) {
        File file = new File(videoPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        UploadVideoApi uploadVideoApi = new UploadVideoApi();
        uploadVideoApi.setPart(part);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<UploadFileResult>() {
            @Override
            public void onNext(UploadFileResult uploadFileResult, String mothead) {
                // Nonzero codes and transport failures both end in loadError; only a null result
                // is dropped without a callback.
                if (uploadFileResult != null) {
                    if (uploadFileResult.getCode() == 0) {
                        mView.loadVedio(uploadFileResult);
                    } else {
                        mView.loadError();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.loadError();
            }
        }, rxAppCompatActivity);
        httpManager.doHttpDeal(uploadVideoApi);
    }

    /**
     * Sends an operation request with type 1 and the stored token. Both the reply and any error
     * are ignored, so the caller gets no feedback.
     */
    @Override
    public void opterate(RxAppCompatActivity rxAppCompatActivity) {
        OperateApi operateApi = new OperateApi();
        operateApi.setType(1);
        operateApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<OperateResult>() {
            @Override
            public void onNext(OperateResult operateResult, String mothead) {
            }

            @Override
            public void onError(ApiException e) {

            }
        }, rxAppCompatActivity);
        httpManager.doHttpDeal(operateApi);
    }

    /**
     * Sends a request the caller has already built, token included. Only code 0 reaches
     * editSuccess; a nonzero code passes without a callback, and a transport failure shows its message.
     */
    @Override
    public void editTrend(RxAppCompatActivity rxAppCompatActivity, EditTrendApi editTrendApi) {
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity baseResultEntity, String mothead) {
                if(baseResultEntity.getCode() == 0){
                    mView.editSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.showMsg(e.getMessage());
            }
        }, rxAppCompatActivity);
        httpManager.doHttpDeal(editTrendApi);
    }
}
