/*
 * Backs the start-live screen: it uploads a cover image and fetches the room goods count, the game
 * live info and the checked live goods, passing results to mView. Each request builds an API
 * object, mostly with the stored access token, wraps it in an HttpManager bound to the activity
 * and starts it with doHttpDeal; results come back through a listener. The upload uses this
 * presenter itself as its listener, so the class-level onNext and onError serve the upload only.
 * The other three requests use their own anonymous listeners. The view is updated only on a
 * non-null result that passes a check, and failures never reach the view.
 */
package com.brasabex.androidv4.ui.liveroom.presenter;

import com.brasabex.androidv4.api.GameLiveInfoApi;
import com.brasabex.androidv4.api.GetCheckedLiveGoodsApi;
import com.brasabex.androidv4.api.RoomGoodsCountApi;
import com.brasabex.androidv4.api.UploadApi;
import com.brasabex.androidv4.bean.ObsLiveInfoResult;
import com.brasabex.androidv4.bean.RoomGoodsCountResult;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.brasabex.androidv4.bean.event.H5SelectGoodsEvent;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.rxretrofit.listener.upload.ProgressRequestBody;
import vellenor.lib.rxretrofit.listener.upload.UploadProgressListener;

public class StartLivePresenter extends StartLiveContract.Presenter implements HttpOnNextListener<UploadFileResult> {

    /**
     * The path only supplies the part's file name; the part's content is always the given bytes,
     * always labelled image/jpeg, sent under the form field file_name.
     */
    @Override
    public void upload(RxAppCompatActivity context, String file, byte[] bytes) {
        File imageFile = new File(file);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), bytes);
        //封装requestBody
        MultipartBody.Part body = MultipartBody.Part.createFormData("file_name", imageFile.getName(), new ProgressRequestBody(requestBody, new UploadProgressListener() {
            // The progress callback is empty, so upload progress is not reported anywhere.
            @Override
            public void onProgress(long currentBytes, long totalBytes) {

            }
        }));
        UploadApi uploadApi = new UploadApi();
        uploadApi.setPart(body);
        uploadApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        uploadApi.setType("2");
        HttpManager httpManager = new HttpManager(this,context,false);
        httpManager.doHttpDeal(uploadApi);
    }

    /**
     * Receives only the upload's result, because only upload passes this presenter to HttpManager.
     * The check is on the big file name, but the view gets the big picture URL.
     */
    @Override
    public void onNext(UploadFileResult uploadFileResult, String msg) {
        if (uploadFileResult != null) {
            if (!Util.isNullOrEmpty(uploadFileResult.getBig_filename())) {
                mView.goLiveRoom(uploadFileResult.getBig_pic_url());
            }
        }
    }

    /**
     * The view is not told about a failed upload, so goLiveRoom is simply never called.
     */
    @Override
    public void onError(ApiException e) {
        e.printStackTrace();
    }

    /**
     * Only a response with code 0 reaches the view; other codes and errors leave the shown count
     * unchanged.
     */
    @Override
    public void getRoomGoodsCount(RxAppCompatActivity context) {
        RoomGoodsCountApi roomGoodsCountApi = new RoomGoodsCountApi();
        roomGoodsCountApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<RoomGoodsCountResult>() {
            @Override
            public void onNext(RoomGoodsCountResult roomGoodsCountResult, String msg) {
                if (roomGoodsCountResult != null) {
                    if (roomGoodsCountResult.getCode() == 0) {
                        mView.setRoomGoodsCount(roomGoodsCountResult.getGoods_count());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        },context);
        httpManager.doHttpDeal(roomGoodsCountApi);
    }

    /**
     * The whole ObsLiveInfoResult is handed to the view, again only when its code is 0.
     */
    @Override
    public void getGameInfo(RxAppCompatActivity context) {
        GameLiveInfoApi infoApi = new GameLiveInfoApi();
        infoApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<ObsLiveInfoResult>() {
            @Override
            public void onNext(ObsLiveInfoResult obsLiveInfoResult, String msg) {
                if (obsLiveInfoResult != null) {
                    if (obsLiveInfoResult.getCode() == 0) {
                        mView.setGameInfo(obsLiveInfoResult);
                    }
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        },context);
        httpManager.doHttpDeal(infoApi);
    }

    /**
     * Unlike the other requests, no access token is set on this API object here; a result with
     * code 0 goes to the view as is.
     */
    @Override
    public void getCheckedLiveGoods(RxAppCompatActivity context) {
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<H5SelectGoodsEvent>() {
            @Override
            public void onNext(H5SelectGoodsEvent result, String msg) {
                if (result != null) {
                    if (result.getCode() == 0) {
                        mView.setCheckedLiveGoods(result);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        },context);
        httpManager.doHttpDeal(new GetCheckedLiveGoodsApi());
    }
}
