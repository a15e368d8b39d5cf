/*
 * Drives the profile screen. Every public method builds one request object with the stored access
 * token, hands it to a new HttpManager bound to the given activity, and handles the reply in an
 * anonymous listener that calls back into mView. Replies with code 0 reach the view; most others
 * are dropped or shown through showMsg, and onError is empty except for the upload. The only state
 * kept between calls is is_black, which pushBlack stores before sending and flips when the server
 * accepts.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.api.AnchorNoticeApi;
import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.api.InforApi;
import com.brasabex.androidv4.api.PushBlackApi;
import com.brasabex.androidv4.api.SaveCoverApi;
import com.brasabex.androidv4.api.UpdateInforApi;
import com.brasabex.androidv4.api.UploadApi;
import com.brasabex.androidv4.api.UserAlbumListApi;
import com.brasabex.androidv4.bean.AnchorNoticeResult;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.InforResult;
import com.brasabex.androidv4.bean.PushBlackResult;
import com.brasabex.androidv4.bean.UploadFileResult;
import com.brasabex.androidv4.bean.UserAlbumResult;
import com.brasabex.androidv4.util.FacebookUtil;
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
import vellenor.lib.utils.LogUtils;

public class MyInforPresenter extends MyInforContract.Presenter {
    /**
     * Last black state known to the presenter. Each pushBlack sets it from the caller, and a
     * code-0 reply inverts it, so the view always gets the new state.
     */
    private boolean is_black;

    @Override
    public void getInforData(final RxAppCompatActivity rxAppCompatActivity, String account) {
        InforApi api = new InforApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setAccount(account);
        HttpManager manager = new HttpManager(new HttpOnNextListener<InforResult>() {
            @Override
            public void onNext(InforResult result, String fnName) {
                if (result == null) {
                    return;
                }
                // Code 1005 closes the calling activity instead of showing data; the null check
                // keeps a missing activity from throwing.
                if (result.getCode() == 1005) {
                    if (rxAppCompatActivity != null)
                        rxAppCompatActivity.finish();
                }
                if (result.getCode() == 0) {
                    // saveInfo runs before the view callback, so the stored diamond count is
                    // written before the view is updated.
                    saveInfo(result);
                    mView.setInforData(result);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, rxAppCompatActivity);
        manager.doHttpDeal(api);
    }

    /**
     * Stores the diamond count only when the fetched profile belongs to the account stored under
     * ACCOUNT; another user's profile leaves the stored value alone. getAccount() must not be
     * null, because equals is called on it.
     */
    private void saveInfo(InforResult result) {
        if (result.getAccount().equals(SpUtil.getStringValue("ACCOUNT", ""))) {
            SpUtil.setIntValue("MY_DIAMONDS", result.getMy_diamonds());
        }
    }

    @Override
    public void setFollowState(RxAppCompatActivity activity, int follow_type, final String to_account, final String anchorNickName) {
        // follow_type is passed on unchanged, and the nickname argument is used only for the event
        // log.
        FollowApi api = new FollowApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setFollow_type(follow_type);
        api.setTo_account(to_account);
        HttpManager manager = new HttpManager(new HttpOnNextListener<FollowStateResult>() {
            @Override
            public void onNext(FollowStateResult result, String fnName) {
                if (result == null) {
                    return;
                }
                // Code 3004 is checked before the general failure check, so it is the only
                // non-zero code that reaches the view, through setFollowSent.
                if (result.getCode() == 3004) {
                    mView.setFollowSent();
                    return;
                }
                if (result.getCode() != 0) {
                    return;
                }
                // A non-zero follow state logs a follow event that labels each side as
                // account(nickname): the caller from ACCOUNT and LOGIN_NICK_NAME, the target from
                // the arguments. State 0 skips the log but still reaches the view.
                if (result.getFollow_state() != 0) {
                    FacebookUtil.logFollowEvent(SpUtil.getStringValue("ACCOUNT", "") + "(" + SpUtil.getStringValue("LOGIN_NICK_NAME", "") + ")", to_account + "(" + anchorNickName + ")",
                            App.getAppContext());
                }
                mView.setFollowSuccess(result.getFollow_state());
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void pushBlack(RxAppCompatActivity activity, String account, String type, boolean is_black) {
        // Stores the caller's current state before the request so the listener can invert it. A
        // second pushBlack before the first reply overwrites the stored value.
        this.is_black = is_black;
        PushBlackApi api = new PushBlackApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setAccount(account);
        api.setType(type);
        HttpManager manager = new HttpManager(new HttpOnNextListener<PushBlackResult>() {
            @Override
            public void onNext(PushBlackResult result, String fnName) {
                if (result == null) {
                    return;
                }
                if (result.getCode() != 0) {
                    return;
                }
                // Code 0 means the change took effect, so the stored state is inverted: a call
                // made with is_black false reports true to the view.
                MyInforPresenter.this.is_black = !MyInforPresenter.this.is_black;
                mView.PushSuccess(MyInforPresenter.this.is_black);
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void getAnchorNoticeList(RxAppCompatActivity activity, String live_account) {
        // live_account is sent as the account whose notices are listed.
        AnchorNoticeApi api = new AnchorNoticeApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setAccount(live_account);
        HttpManager manager = new HttpManager(new HttpOnNextListener<AnchorNoticeResult>() {
            @Override
            public void onNext(AnchorNoticeResult result, String fnName) {
                if (result == null) {
                    return;
                }
                // Only null checks gate this reply; the response code is not examined, so any
                // reply that carries a notice list reaches the view.
                if (result.getAdvanceNotice_list() == null) {
                    return;
                }
                mView.setAnchorNoticeList(result.getAdvanceNotice_list());
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void loadImage(RxAppCompatActivity baseActivity, String cover, String type) {
        // Reads the path in cover as a file and sends it as image/jpeg, in a multipart part named
        // "file" under the file's own name; the progress callback does nothing.
        File file = new File(cover);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        ProgressRequestBody requestBody = new ProgressRequestBody(fileBody, new UploadProgressListener() {
            @Override
            public void onProgress(long currentBytesCount, long totalBytesCount) {
            }
        });
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // The part must be built before setPart, and the token and type travel with it in the same
        // UploadApi.
        UploadApi api = new UploadApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setType(type);
        api.setPart(part);

        HttpManager manager = new HttpManager(new HttpOnNextListener<UploadFileResult>() {
            @Override
            public void onNext(UploadFileResult result, String fnName) {
                if (result == null) {
                    return;
                }
                if (result.getCode() != 0) {
                    // A rejected upload shows the server message to the user.
                    mView.showMsg(result.getMsg());
                } else {
                    mView.loadImageSuccess(result);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Transport errors are only logged; the view receives nothing, unlike a non-zero
                // reply, which shows a message.
                LogUtils.i("---loadImage---e:" + e.getMessage());
                e.printStackTrace();
            }
        }, baseActivity, false);
        manager.doHttpDeal(api);
    }

    @Override
    public void saveCover(RxAppCompatActivity activity, String type) {
        SaveCoverApi api = new SaveCoverApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // The type argument is sent as the cover value through setUserCover.
        api.setUserCover(type);

        HttpManager manager = new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity entity, String fnName) {
                if (entity == null) {
                    return;
                }
                if (entity.getCode() != 0) {
                    mView.showMsg(entity.getMsg());
                } else {
                    mView.saveCoverSuccess(entity);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void getUserAlbumList(RxAppCompatActivity activity, String account) {
        // Fetches the album list of whatever account is passed, not necessarily the logged-in one.
        UserAlbumListApi api = new UserAlbumListApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setAccount(account);

        HttpManager manager = new HttpManager(new HttpOnNextListener<UserAlbumResult>() {
            @Override
            public void onNext(UserAlbumResult mResult, String fnName) {
                if (mResult == null) {
                    return;
                }
                if (mResult.getCode() != 0) {
                    mView.showMsg(mResult.getMsg());
                } else {
                    // Reads the list field directly; a null list is passed on to the view as it
                    // is.
                    mView.setUserAlbumList(mResult.list);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void setInfoVideoPrivate(RxAppCompatActivity activity, int show) {
        UpdateInforApi api = new UpdateInforApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setShow(show);

        HttpManager manager = new HttpManager(new HttpOnNextListener<UserAlbumResult>() {
            @Override
            public void onNext(UserAlbumResult mResult, String fnName) {
                if (mResult == null) {
                    return;
                }
                if (mResult.getCode() != 0) {
                    mView.showMsg(mResult.getMsg());
                } else {
                    mView.setUserAlbumList(mResult.list);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(api);
    }
}
