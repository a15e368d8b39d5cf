/*
 * Loads ad and theme settings for either the welcome screen (type 1) or the login screen (any
 * other type) and caches them in shared preferences. getAdv first renders the view from cached
 * values, then sends the request. onNext only updates that cache, the theme video download and the
 * ad video download, so a new response takes effect on a later visit. onError renders from the
 * cache again. mType is shared by every method and set by getAdv, so getAdv must run first.
 */
package com.brasabex.androidv4.ui.login.presenter;

import android.os.Environment;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.api.AdvApi;
import com.brasabex.androidv4.bean.AdvResult;
import com.brasabex.androidv4.util.DynamicThemeManager;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.download.DownloadLUtils;
import com.brasabex.androidv4.util.download.GiftZipUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;

import vellenor.lib.rxretrofit.downlaod.DownInfo;
import vellenor.lib.rxretrofit.downlaod.DownState;
import vellenor.lib.rxretrofit.downlaod.HttpDownManager;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.rxretrofit.utils.DbDownUtil;
import vellenor.lib.utils.DirectoryUtil;

public class AdvPresenter extends AdvContract.Presenter implements HttpOnNextListener<AdvResult> {
    private static final String TAG = "AdvPresenter";

    /**
     * Set in saveAdv; downLoadAdv relies on it and is only called from there.
     */
    private DbDownUtil dbUtil;

    private int mType;

    @Override
    public void getAdv(RxAppCompatActivity context, int type) {
        this.mType = type;
        // The view gets the cached state at once, before the network result arrives.
        getCacheData();
        AdvApi baseApi = new AdvApi();
        baseApi.setType(type);
        HttpManager httpManager = new HttpManager(this, context);
        httpManager.doHttpDeal(baseApi);
    }

    @Override
    public void onNext(AdvResult data, String mothead) {
        // A null response leaves every cached value as it was.
        if (data == null) return;
        //保存APP主题数据
        SpUtil.setIntValue("MAIN_PAGE_THEME",data.getIsTheme());

        //下载主页背景视频
        downloadThemeVideo(data);

        //保存动态主题资源文件数据
        DynamicThemeManager.init(data.getDynamicTheme());

        // A null list also skips the background image updates below.
        if (data.getAdv_list() == null) return;
        // Stores type 2, which getCacheData turns into showNormal.
        if (data.getAdv_list().isEmpty()) {
            if (mType == 1) {
                SpUtil.setIntValue("ADV_WELCOME_TYPE",2);
            } else {
                SpUtil.setIntValue("ADV_LOGIN_TYPE",2);
            }
        } else {
            // Only the first ad in the list is used.
            AdvResult.Adv adv = data.getAdv_list().get(0);
            if (mType == 1) {
                SpUtil.setIntValue("ADV_WELCOME_TYPE",adv.getAdv_type());
            } else {
                SpUtil.setIntValue("ADV_LOGIN_TYPE",adv.getAdv_type());
            }
            // Type 0 is an image; every other type is handled as a video, and its img_url is
            // downloaded as the video file.
            if (adv.getAdv_type() == 0) {
                if (mType == 1) {
                    SpUtil.setStringValue("ADV_WELCOME_IMAGE_URL",adv.getImg_url());
                    SpUtil.setStringValue("ADV_WELCOME_IMAGE_LINK_URL",adv.getLink_url());
                    SpUtil.setStringValue("ADV_WELCOME_IMAGE_LINK_URL_TITLE",adv.getTitle());
                } else {
                    SpUtil.setStringValue("ADV_LOGIN_IMAGE_URL",adv.getImg_url());
                }
            } else {
                if (mType == 1) {
                    SpUtil.setStringValue("ADV_WELCOME_VIDEO_LINK_URL",adv.getLink_url());
                    SpUtil.setStringValue("ADV_WELCOME_IMAGE_LINK_URL_TITLE",adv.getTitle());
                }

                saveAdv(adv.getImg_url());
            }
        }

        // Writing an empty string clears a background saved by an earlier response.
        if (data.home_imgObj != null && !TextUtils.isEmpty(data.home_imgObj.img_url)) {
            SpUtil.setStringValue("HOME_IMAGE_BACKGROUND",data.home_imgObj.img_url);
        } else {
            SpUtil.setStringValue("HOME_IMAGE_BACKGROUND","");
        }

        if (data.my_imgObj != null && !TextUtils.isEmpty(data.my_imgObj.img_url)) {
            SpUtil.setStringValue("MY_IMAGE_BACKGROUND", data.my_imgObj.img_url);
        } else {
            SpUtil.setStringValue("MY_IMAGE_BACKGROUND", "");
        }
    }

    /**
     * With theming on and a video URL present, a changed URL deletes the old file under the fixed
     * download id and downloads again. The same URL with a finished download returns early.
     * Otherwise the file is downloaded. With theming off or no URL, the file is deleted. The URL
     * is then saved for the next comparison.
     */
    private void downloadThemeVideo(AdvResult advResult) {
        if (advResult.getIsTheme() != 0 && !TextUtils.isEmpty(advResult.getVideoUrl())) {
            String url = SpUtil.getStringValue("MAIN_START_VIDEO","");
            if (!TextUtils.isEmpty(url)) {
                XLog.d("downloadThemeVideo 存在旧文件地址");
                if (!TextUtils.equals(url, advResult.getVideoUrl())) {
                    XLog.d("downloadThemeVideo 文件出现更新 删除旧文件");
                    DownloadLUtils.deleteFile(String.valueOf(10086110));
                } else {
                    // Returning here skips the write below, which is fine because the stored URL
                    // already matches.
                    if (DownloadLUtils.fileDownloadSuccess(10086110)) return;
                }
            }
            XLog.d("downloadThemeVideo 下载主题视频文件");
            GiftZipUtil.downloadImage(advResult.getVideoUrl(),10086110);
        } else {
            if (advResult.getIsTheme() != 0 && !TextUtils.isEmpty(advResult.getVideoUrl())) return;
            XLog.d("downloadThemeVideo 删除主题视频");
            DownloadLUtils.deleteFile(String.valueOf(10086110));
        }

        // Saved even when theming is off, so a later response compares against this value.
        SpUtil.setStringValue("MAIN_START_VIDEO",advResult.getVideoUrl());
    }

    /**
     * Looks up the download record by the per-screen id. No record starts a download, and a
     * different URL deletes the old record first. A matching URL leaves the record as it is.
     */
    private void saveAdv(String url) {
        dbUtil = new DbDownUtil();
        DownInfo down;
        if (mType == 1) {
            down = dbUtil.queryDownBy(559240L);
        } else {
            down = dbUtil.queryDownBy(559241L);
        }

        if (down == null) {
            downLoadAdv(url);
        } else if (!url.equals(down.getUrl())) {  //如果下载地址已存在，不需下载，否则先删除
            dbUtil.deleteDowninfo(down);
            downLoadAdv(url);
        }
    }

    /**
     * Each screen uses a fixed file name and id, so every download for a screen uses the same path
     * and the same id that saveAdv looks up.
     */
    private void downLoadAdv(String url) {
        File file = DirectoryUtil.getCacheDirectory(App.getAppContext(),
                Environment.DIRECTORY_MOVIES);
        DownInfo downInfo = new DownInfo(url);
        if (mType == 1){
            file = new File(file, "move_adv_welcome");
            downInfo.setId(559240L);
        } else {
            file = new File(file, "move_adv_login");
            downInfo.setId(559241L);
        }
        // The record is saved before the download starts, so saveAdv can find it by id next time.
        downInfo.setState(DownState.START);
        downInfo.setSavePath(file.getAbsolutePath());
        dbUtil.save(downInfo);
        HttpDownManager.getInstance().startDown(downInfo);
    }

    /**
     * Nothing cached gives type 2, which means showNormal. An image needs a non-empty URL: type 0
     * with an empty URL falls through to showNormal. Type 1 shows video without checking any URL.
     */
    private void getCacheData() {
        int advType;
        String advImageUrl;
        if (mType == 1) {
            advType = SpUtil.getIntValue("ADV_WELCOME_TYPE",2);
            advImageUrl = SpUtil.getStringValue("ADV_WELCOME_IMAGE_URL","");
        } else {
            advType = SpUtil.getIntValue("ADV_LOGIN_TYPE",2);
            advImageUrl = SpUtil.getStringValue("ADV_LOGIN_IMAGE_URL","");
        }

        if (advType == 0 && !Util.isNullOrEmpty(advImageUrl)) {
            mView.showAdvImage(advImageUrl);
        }else if (advType == 1) {
            mView.showAdvVideo();
        }else {
            mView.showNormal();
        }
    }

    @Override
    public void onError(ApiException e) {
        // Renders the cached state a second time, after the one from getAdv.
        getCacheData();
        e.printStackTrace();
    }
}
