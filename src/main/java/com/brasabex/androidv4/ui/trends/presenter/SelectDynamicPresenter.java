/*
 * Uploads pictures and videos chosen for a post, and creates or deletes user albums. Each public
 * method builds one request object from its arguments plus the access token kept by SpUtil, then
 * sends it through an HttpManager bound to the calling activity. Results return to mView: a null
 * result is dropped, a non-zero code usually becomes a server message, and code 0 triggers the
 * matching success callback. The index argument of the upload methods is never read here; it only
 * travels to the view, so the view can tell which slot a finished upload belongs to. No fields are
 * kept between calls, so the methods can be called in any order.
 */
package com.brasabex.androidv4.ui.trends.presenter;

import com.brasabex.androidv4.api.UploadApi;
import com.brasabex.androidv4.api.UploadVideoApi;
import com.brasabex.androidv4.api.UserAlbumDeleteApi;
import com.brasabex.androidv4.api.UserAlbumSaveOrUpdateApi;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.brasabex.androidv4.util.SpUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.rxretrofit.listener.upload.ProgressRequestBody;
import vellenor.lib.rxretrofit.listener.upload.UploadProgressListener;

public class SelectDynamicPresenter extends SelectDynamicContract.Presenter{

    /**
     * Sends an already built multipart image part and reports back by index. Code 0 reaches
     * loadSuccess with the server result, any other code shows the server message, and a transport
     * failure calls loadError. The access token falls back to an empty string when none is stored.
     */
    private void innerUploadImage(RxAppCompatActivity rxAppCompatActivity,String type,int index,MultipartBody.Part part){
        UploadApi api = new UploadApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        api.setType(type);
        api.setPart(part);
        HttpManager manager = new HttpManager(new HttpOnNextListener<UploadFileResult>() {
            @Override
            public void onNext(UploadFileResult result, String t) {
                if(result == null){
                    return;
                }
                if(result.getCode() != 0){
                    mView.showMsg(result.getMsg());
                    return;
                }
                mView.loadSuccess(index,result);
            }

            @Override
            public void onError(ApiException e) {
                mView.loadError();
            }
        },rxAppCompatActivity,false);
        manager.doHttpDeal(api);
    }

    @Override
    public void upLoadImage(RxAppCompatActivity rxAppCompatActivity,String path, String type, int index) {
        File image = new File(path);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"),image);

        ProgressRequestBody requestBody = new ProgressRequestBody(imageBody, new UploadProgressListener() {
            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                //上传进度回调
            }
        });
        MultipartBody.Part part = MultipartBody.Part.createFormData("file_name",image.getName(),requestBody);
        innerUploadImage(rxAppCompatActivity,type,index,part);
    }

    @Override
    public void upLoadVideo(RxAppCompatActivity rxAppCompatActivity,String path, int index) {
        File image = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"),image);

        MultipartBody.Part part = MultipartBody.Part.createFormData("file_name",image.getName(),requestBody);


        UploadVideoApi api = new UploadVideoApi();
        api.setPart(part);
        HttpManager manager = new HttpManager(new HttpOnNextListener<UploadFileResult>() {
            @Override
            public void onNext(UploadFileResult result, String t) {
                if(result == null){
                    return;
                }
                if(result.getCode() != 0){
                    mView.loadError();
                    return;
                }
                mView.loadVideoSuccess(result,index);
            }

            @Override
            public void onError(ApiException e) {
                mView.loadError();
            }
        },rxAppCompatActivity);
        manager.doHttpDeal(api);
    }

    @Override
    public void uploadFile(String path, int index) {

    }

    @Override
    public void createDynamicList(RxAppCompatActivity rxAppCompatActivity,String listName, String listBg, long albumId, String listIntr) {
        UserAlbumSaveOrUpdateApi api = new UserAlbumSaveOrUpdateApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        api.setName(listName);
        api.setAlbum_id(albumId);
        api.setAlbumCover(listBg);
        api.setAlbumBody(listIntr);
        HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity result, String t) {
                if(result == null){
                    return;
                }
                if(result.getCode() != 0){
                    mView.showMsg(result.getMsg());
                    return;
                }
                mView.createAlbumSuccess();
            }

            @Override
            public void onError(ApiException e) {
                mView.showMsg(e.getMessage());
            }
        },rxAppCompatActivity);
        manager.doHttpDeal(api);
    }

    @Override
    public void loadImage(RxAppCompatActivity rxAppCompatActivity,String path, String type) {
        File image = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"),image);

        MultipartBody.Part part = MultipartBody.Part.createFormData("file",image.getName(),requestBody);
        UploadApi api = new UploadApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        api.setType(type);
        api.setPart(part);
        HttpManager manager = new HttpManager(new HttpOnNextListener<UploadFileResult>() {
            @Override
            public void onNext(UploadFileResult result, String t) {
                if(result == null){
                    return;
                }
                if(result.getCode() != 0){
                    mView.showMsg(result.getMsg());
                    return;
                }
                mView.loadImageSuccess(result);
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                mView.loadError();
            }
        },rxAppCompatActivity,false);
        manager.doHttpDeal(api);
    }

    @Override
    public void deleteUserAlbum(RxAppCompatActivity rxAppCompatActivity,long id) {
        UserAlbumDeleteApi api = new UserAlbumDeleteApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN",""));
        api.setAlbum_id(id);
        HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>(){
            @Override
            public void onNext(BaseResultEntity result, String t) {
                if(result == null){
                    return;
                }
                if(result.getCode() != 0){
                    mView.showMsg(result.getMsg());
                    return;
                }
                mView.deleteAlbumSuccess();
            }

            @Override
            public void onError(ApiException e) {
                mView.showMsg(e.getMessage());
            }
        },rxAppCompatActivity);
        manager.doHttpDeal(api);
    }
}
