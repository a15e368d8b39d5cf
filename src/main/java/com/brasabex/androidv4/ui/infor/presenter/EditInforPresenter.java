/*
 * Sends profile edits to the server and maps each reply onto one EditInforContract.View callback.
 * Image upload, user-data save, update and delete each use their own anonymous listener. setUpdate
 * instead uses this class as the listener, so the onNext and onError defined here belong only to
 * that request. Every request is authorised with the ACCESS_TOKEN read from SpUtil at call time.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import android.text.TextUtils;

import com.brasabex.androidv4.api.DeleteUserDataApi;
import com.brasabex.androidv4.api.SavaUserDataApi;
import com.brasabex.androidv4.api.UpdataUserDataApi;
import com.brasabex.androidv4.api.UpdateInforApi;
import com.brasabex.androidv4.api.UploadApi;
import com.brasabex.androidv4.bean.DeleteUserDataResult;
import com.brasabex.androidv4.bean.SaveUserDataResult;
import com.brasabex.androidv4.bean.UpdataUserDataResult;
import com.brasabex.androidv4.bean.UpdateInforResult;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.brasabex.androidv4.util.SpUtil;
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

public class EditInforPresenter extends EditInforContract.Presenter implements HttpOnNextListener<UpdateInforResult> {

    public static final int UPDATE_NICKNAME = 0;
    public static final int UPDATE_SEX = 1;

    public static final int UPDATE_SIGN = 2;
    public static final int UPDATE_ALBUM = 3;
    public static final int UPDATE_HEAD = 4;

    public EditInforPresenter() {
    }

    @Override
    public void loadImage(final RxAppCompatActivity rxAppCompatActivity, String filePath, byte[] bytes, String type) {
        // The path supplies only the file name for the multipart part. The uploaded content comes
        // from bytes and is always labelled image/jpeg, whatever it really holds.
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), bytes);
        // The progress callback is empty, so upload progress is discarded.
        UploadProgressListener uploadProgressListener = new UploadProgressListener() {
            @Override
            public void onProgress(long currentBytesCount, long totalBytesCount) {

            }
        };
        // The file is sent in the form field "file_name", wrapped so the library can report
        // progress to the listener above.
        MultipartBody.Part part = MultipartBody.Part.
                createFormData("file_name", file.getName(), new ProgressRequestBody(requestBody, uploadProgressListener));
        UploadApi uploadApi = new UploadApi();
        uploadApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        uploadApi.setType(type);
        uploadApi.setPart(part);

        HttpManager manager = new HttpManager(new HttpOnNextListener<UploadFileResult>() {
            @Override
            public void onNext(UploadFileResult t, String tag) {
                // A null reply is ignored, a non-zero code shows the server message, and code 0
                // passes the whole result, not just its data, to the view.
                if (t == null) return;
                if (t.getCode() != 0) {
                    mView.showMsg(t.getMsg());
                } else {
                    mView.loadImageSuccess(t);
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed upload is only printed, so the view gets no callback.
                e.printStackTrace();
            }
        }, rxAppCompatActivity, false);

        manager.doHttpDeal(uploadApi);
    }

    @Override
    public void saveUserData(RxAppCompatActivity rxAppCompatActivity, int type, String data) {
        SavaUserDataApi api = new SavaUserDataApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setType(type);
        api.setData(data);

        HttpManager manager = new HttpManager(new HttpOnNextListener<SaveUserDataResult>() {
            @Override
            public void onNext(SaveUserDataResult t, String tag) {
                // A null reply, a non-zero code and a network error below all end in Error(), so
                // the view cannot tell them apart. Success passes the server's updated list.
                if (t == null || t.getCode() != 0) {
                    mView.Error();
                } else {
                    mView.SaveSuccess(t.getList());
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.Error();
            }
        }, rxAppCompatActivity, false);
        manager.doHttpDeal(api);
    }

    @Override
    public void updateUserData(RxAppCompatActivity rxAppCompatActivity, int data_id, String data_value) {
        UpdataUserDataApi api = new UpdataUserDataApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setData_id(data_id);
        api.setData_value(data_value);

        HttpManager manager = new HttpManager(new HttpOnNextListener<UpdataUserDataResult>() {
            @Override
            public void onNext(UpdataUserDataResult t, String tag) {
                // Follows the same pattern as saveUserData. Any failure becomes Error(), and
                // success passes the returned list to updateUserSuccess.
                if (t == null || t.getCode() != 0) {
                    mView.Error();
                } else {
                    mView.updateUserSuccess(t.getList());
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.Error();
            }
        }, rxAppCompatActivity);
        manager.doHttpDeal(api);
    }

    @Override
    public void deleteUserData(RxAppCompatActivity rxAppCompatActivity, int data_id) {
        DeleteUserDataApi api = new DeleteUserDataApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setData_id(data_id);

        HttpManager manager = new HttpManager(new HttpOnNextListener<DeleteUserDataResult>() {
            @Override
            public void onNext(DeleteUserDataResult t, String tag) {
                // Any failure becomes Error(). Success carries no data, so the view must already
                // know which data_id it removed.
                if (t == null || t.getCode() != 0) {
                    mView.Error();
                } else {
                    mView.deleteSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.Error();
            }
        }, rxAppCompatActivity);
        manager.doHttpDeal(api);
    }

    @Override
    public void setUpdate(RxAppCompatActivity rxAppCompatActivity, String nickName, String siganature, boolean isBuy) {
        UpdateInforApi updateInforApi = new UpdateInforApi();
        updateInforApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));

        // The nickname is sent only when it is non-empty. The signature is sent whenever it is
        // non-null, even as an empty string, and sending it also sets modify type 3. The is_buy
        // flag is always sent.
        if (!TextUtils.isEmpty(nickName)) {
            updateInforApi.setNickname(nickName);
        }

        if (siganature != null) {
            updateInforApi.setSignature(siganature);
            updateInforApi.setModifyType(3);
        }

        updateInforApi.setIs_buy(isBuy);
        // The reply is handled by this class's onNext and onError below.
        HttpManager updateManager = new HttpManager(this, rxAppCompatActivity);
        updateManager.doHttpDeal(updateInforApi);
    }

    /* 信息更新 */
    @Override
    public void onNext(UpdateInforResult updateInforResult, String tag) {
        // Handles only setUpdate replies. A null reply is ignored. Codes 0, 1044 and 1046 each go
        // to their own callback, with 1044 also carrying the server message, and any other code
        // shows that message.
        if (updateInforResult == null) {
            return;
        }
        if (updateInforResult.getCode() == 0) {
            mView.updateSuccess();
        } else if (updateInforResult.getCode() == 1044) {
            mView.updateSuccessBuy(updateInforResult.getMsg());
        } else if (updateInforResult.getCode() == 1046) {
            mView.unchangeable();
        } else {
            mView.showMsg(updateInforResult.getMsg());
        }
    }

    @Override
    public void onError(ApiException e) {
        // A failed setUpdate request reports Error(), the same callback the user-data requests
        // use.
        mView.Error();
    }
}
