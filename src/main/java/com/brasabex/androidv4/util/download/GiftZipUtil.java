/*
 * Downloads and unpacks animation gift archives listed by the server. downloadAllGift fetches the
 * list and hands it to downloadImageList on a new thread. That method compares the list with the
 * stored record under ANIM_LIST_TAG and starts downloads either one gift at a time through
 * download(), or for each changed or missing gift. Each finished download is unzipped on a
 * two-thread pool, its temp files are removed and the gift is marked isDownloadSuccess in the
 * stored list. The static fields gifts, index and startFlag are shared by every call and drive the
 * one-at-a-time queue.
 */
package com.brasabex.androidv4.util.download;

import android.os.Environment;
import android.text.TextUtils;

import app.io.vellenor.anim.bean.Gift;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.api.GetDownloadGiftListApi;
import com.brasabex.androidv4.bean.GiftListResult;
import com.brasabex.androidv4.util.PlayMusicUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.work.WorkManagerUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mabeijianxi.camera.util.StringUtils;

import vellenor.lib.rxretrofit.downlaod.DownInfo;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.DirectoryUtil;
import vellenor.lib.utils.LogUtils;

public class GiftZipUtil {
    /**
     * Extraction runs on two fixed threads, so at most two archives are unzipped at once and none
     * on the caller's thread.
     */
    private static final ExecutorService executorService;
    /**
     * The current server list. download() walks it using index.
     */
    private static List<Gift> gifts = new ArrayList<>();
    /**
     * Cursor giving the next position in gifts that download() will examine. downloadImageList
     * resets it to 0.
     */
    private static int index;
    /**
     * Set when a run begins. While it is true, downloadAllGift returns without fetching anything.
     */
    private static boolean startFlag;

    static {
        executorService = Executors.newFixedThreadPool(2);
    }

    public GiftZipUtil() {
    }

    public static synchronized void downloadImageList(final GiftListResult result) {
        startFlag = true;
        gifts = result.list;
        // The full server list is saved under ANIM_LIST_NAME. ANIM_LIST_TAG holds the local
        // record, which carries the isDownloadSuccess flags.
        SpUtil.setGiftDataList(C.Download.ANIM_LIST_NAME, gifts);
        List<Gift> downUrlGiftList = SpUtil.getGiftDataList(C.Download.ANIM_LIST_TAG);
        index = 0;
        if (downUrlGiftList != null && !downUrlGiftList.isEmpty()) {
            boolean haveNewGift;
            // When the completed root directory is missing, no earlier extraction survives. The
            // server list replaces the local record and the one-at-a-time queue starts from the
            // first gift.
            if (!isHaveImageDir()) {
                SpUtil.setGiftDataList(C.Download.ANIM_LIST_TAG, gifts);
                download();
            } else {
                if (gifts.isEmpty() || downUrlGiftList.isEmpty()) {
                    return;
                }
                // Each server gift is matched by id against the local record, and haveNewGift
                // stays true only when no entry matches.
                for (int i = 0; i < gifts.size(); i++) {
                    haveNewGift = true;
                    for (int j = 0; j < downUrlGiftList.size(); j++) {
                        if (gifts.get(i).getGift_id() == downUrlGiftList.get(j).getGift_id()) {
                            if (!StringUtils.isEmpty(gifts.get(i).getDownload_url())) {
                                // The url has changed since the last download, so the old entry is
                                // replaced and its extracted folder is removed before the gift is
                                // downloaded again.
                                if (!gifts.get(i).getDownload_url().equals(downUrlGiftList.get(j).getDownload_url())) {//更新过地址
                                    downUrlGiftList.set(j, gifts.get(i));
                                    SpUtil.setGiftDataList(C.Download.ANIM_LIST_TAG, downUrlGiftList);
                                    DownloadLUtils.deleteCompleteFile(String.valueOf(gifts.get(i).getGift_id()));
                                    downloadImage(gifts.get(i).getDownload_url(), gifts.get(i).getGift_id());
                                } else {
                                    // Same url, but extraction never succeeded, so the old folder
                                    // and download record are cleared so that saveAdv does not
                                    // treat the gift as finished.
                                    if (!downUrlGiftList.get(j).isDownloadSuccess) {
                                        DownloadLUtils.deleteCompleteFile(String.valueOf(gifts.get(i).getGift_id()));
                                        DownloadLUtils.deleteDownInfo(gifts.get(i).getGift_id());
                                        downloadImage(gifts.get(i).getDownload_url(), gifts.get(i).getGift_id());
                                        LogUtils.d(j + "  Download State false " + " " + downUrlGiftList.get(j).gift_id + " " + downUrlGiftList.get(j).getDownload_url());
                                    } else if (!isHaveImageFile(downUrlGiftList.get(j).getGift_id())) {
                                        downUrlGiftList.set(j, gifts.get(i));
                                        DownloadLUtils.deleteCompleteFile(String.valueOf(gifts.get(i).getGift_id()));
                                        DownloadLUtils.deleteDownInfo(gifts.get(i).getGift_id());
                                        downloadImage(gifts.get(i).getDownload_url(), gifts.get(i).getGift_id());
                                        LogUtils.d(j + "   Download State true but deleted  " + downUrlGiftList.get(j).getDownload_url());
                                    }
                                }
                            }
                            haveNewGift = false;
                        }
                    }
                    if (haveNewGift) {//服务器返回的礼物在本地列表中没有找到，说明有更新内容，下载
                        downUrlGiftList.add(gifts.get(i));
                        SpUtil.setGiftDataList(C.Download.ANIM_LIST_TAG, downUrlGiftList);
                        if (!StringUtils.isEmpty(gifts.get(i).getDownload_url())) {
                            downloadImage(gifts.get(i).getDownload_url(), gifts.get(i).getGift_id());
                        }
                    }
                }
                SpUtil.setGiftDataList(C.Download.ANIM_LIST_TAG, downUrlGiftList);
            }
        } else {
            // No local record exists, so every gift goes through the one-at-a-time queue.
            download();
        }
    }

    public static void downloadImage(String downloadUrl, final int gift_id) {
        LogUtils.d("DownloadUtils downloadImage id---" + gift_id + "---url---" + downloadUrl);
        // The archive is named "<id>.zip" and saved under the temp folder for that id.
        DownloadLUtils.saveAdv(downloadUrl,
                gift_id + ".zip", gift_id, new DownloadLUtils.DownloadListener() {
                    @Override
                    public void onNext(DownInfo downInfo) {
                        LogUtils.d("DownloadLUtils" + "     onNext");
                    }

                    @Override
                    public void onStart() {
                        LogUtils.d("DownloadLUtils" + "     onStart" + "  " + "id : " + gift_id);
                    }

                    @Override
                    public void onComplete(String filePath, String url) {
                        // filePath holds the gift id, so this unzips temp/<id> into
                        // completed/<id>.
                        zip(filePath);
                        // Moves the shared queue forward. After a download started from the
                        // comparison loop, this begins walking gifts from index 0, and gifts whose
                        // record is already FINISH return at once through onError.
                        download();
                    }

                    @Override
                    public void onError() {
                        // A failure and an already-finished record both advance the queue, so one
                        // gift cannot stop the chain.
                        download();
                    }
                });
    }

    public static boolean isHaveImageDir() {
        File rootDir = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        File file = new File(rootDir + C.Download.COMPLETE_FLIE);
        // Checks only the completed root, not any gift folder inside it.
        return file.exists();
    }

    public static boolean isHaveImageFile(int mId) {
        File rootDir = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        File file = new File(rootDir + C.Download.COMPLETE_FLIE + "/" + mId);
        // True even when the folder is empty. DownloadLUtils.fileDownloadSuccess also requires
        // contents.
        return file.exists();
    }

    /**
     * Starts every valid gift at once rather than one by one. Each completion still calls
     * download(), which also moves the shared cursor.
     */
    public static void downloadAllImage(List<Gift> gifts) {
        LogUtils.e("downloadAllImage 触发高并发下载！！！");

        if (gifts != null) {
            for (Gift gift : gifts) {
                if (null != gift
                    && gift.gift_id > 0
                    && !TextUtils.isEmpty(gift.download_url)) {
                    downloadImage(gift.getDownload_url(), gift.getGift_id());
                }
            }
        }
    }

    /**
     * Moves index forward to the next gift with a positive id and a url, starts it, and stops. The
     * completion or error callback calls this method again. Gifts without an id or url are skipped
     * and start nothing.
     */
    public static void download() {
        if (gifts == null) {
            return;
        }
        while(index < gifts.size()) {
            Gift gift = gifts.get(index);
            index++;
            if (null != gift
                && gift.gift_id > 0
                && !TextUtils.isEmpty(gift.download_url)) {
                downloadImage(gift.download_url, gift.gift_id);
                break;
            }
        }
        // For example, with 3 gifts, picking gifts[0] leaves index at 1, and 1 < 2 returns.
        // Picking gifts[1] leaves index at 2, so the code goes on to the first-run check.
        if (index < gifts.size() - 1) {
            return;
        }
        // startFlag is cleared only while FIRST_DOWNLOAD is unset. On later runs it stays true, so
        // downloadAllGift returns early from then on.
        if (!SpUtil.getBooleanValue(C.Download.FIRST_DOWNLOAD, false)) {
            startFlag = false;
            SpUtil.setBooleanValue(C.Download.FIRST_DOWNLOAD, true);
        }
    }

    public static void zip(String filePath) {
        // For example, id "42" unzips into COMPLETE_FLIE + "/42".
        zip(filePath, File.separator + filePath, null);
    }

    public static void zip(final String filePath, final String completeName, final DownloadLUtils.UnzipSuccessListener unzipSuccessListener) {
        LogUtils.d("DownloadLUtils1" + "     准备解压  " + filePath);
        File rootDir = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        final File file = new File(rootDir + C.Download.TEMP_FLIE + "/" + filePath);
        if (!file.exists()) {
            // Creating the folder makes listFiles return an array, so a missing archive is handled
            // by the empty-folder branch below.
            file.mkdirs();
        }
        File[] fileLists = file.listFiles();
        if (fileLists == null || fileLists.length == 0) {
            try {//若压缩包缺失，则删除下载记录并回调onError
                LogUtils.d("DownloadLUtils1" + "     解压失败 删除文件 " + filePath);
                // The folder name is parsed as a gift id to delete its record, so the next saveAdv
                // downloads the gift again. A non-numeric name, such as downLoadFile's "/market",
                // only reports onError.
                DownloadLUtils.deleteDownInfo(Integer.parseInt(filePath));
                if (unzipSuccessListener != null)
                    unzipSuccessListener.onError();
            } catch (NumberFormatException e) {//文件名数据类型存在问题，解压失败
                if (unzipSuccessListener != null)
                    unzipSuccessListener.onError();
            }
            return;
        }
        // Only the first entry in the temp folder is extracted.
        final File fileList = fileLists[0];
        try {
            File downloadToFile = new File(rootDir + C.Download.COMPLETE_FLIE);
            if (!downloadToFile.exists()) {
                downloadToFile.mkdir();
            }
            File fileDable = new File(rootDir + C.Download.COMPLETE_FLIE, completeName);
            if (!fileDable.exists()) {
                fileDable.mkdirs();
            }
            final String mFilePath = fileDable.getAbsolutePath();
            // Returns before extraction finishes. The listener and the stored-list update run
            // later from the pool.
            executorService.execute(() -> {
                try {
                    LogUtils.d("DownloadLUtils1" + "     开始解压  " + filePath);
                    ZIPUtil.UnZipFolder(fileList.getAbsolutePath(), mFilePath, new ZIPUtil.ZIPListener() {
                        @Override
                        public void erorr() {
                            if (unzipSuccessListener != null)
                                unzipSuccessListener.onError();
                            LogUtils.d("DownloadLUtils1" + "     解压失败  " + mFilePath);
                        }

                        @Override
                        public void succeed() {
                            if (unzipSuccessListener != null)
                                unzipSuccessListener.onSuccess();
                            // The temp folder is cleared only on success, so after a failure the
                            // archive stays in temp.
                            DownloadLUtils.deleteTempFile(filePath);//清除temp下的缓存数据
                            LogUtils.d("DownloadLUtils1" + "     解压成功  " + filePath);
                            LogUtils.d("current thread---zip---" + Thread.currentThread().getId());
                            synchronized (GiftZipUtil.class) {
                                List<Gift> downUrlGiftList = SpUtil.getGiftDataList(C.Download.ANIM_LIST_TAG);
                                if (downUrlGiftList != null) {
                                    for (int i = 0; i < downUrlGiftList.size(); i++) {
                                        // Marks matching entries as extracted. downloadImageList reads
                                        // this flag on the next run to skip gifts that need no new
                                        // download.
                                        if (downUrlGiftList.get(i).getGift_id() == Integer.valueOf(filePath)) {
                                            downUrlGiftList.get(i).isDownloadSuccess = true;
                                        }
                                    }
                                    PlayMusicUtils.newInstance().addAnimSound(Integer.valueOf(filePath));
                                    SpUtil.setGiftDataList(C.Download.ANIM_LIST_TAG, downUrlGiftList);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    if (unzipSuccessListener != null)
                        unzipSuccessListener.onError();
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (unzipSuccessListener != null)
                unzipSuccessListener.onError();
            LogUtils.d("DownloadLUtils1" + "     解压失败");
        }
    }

    //启动加载所有礼物
    public static void downloadAllGift(RxAppCompatActivity activity) {
        if (startFlag) {
            return;
        }
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<GiftListResult>() {
            @Override
            public void onNext(GiftListResult result, String message) {

                // Deprecated gifts are removed before the new list is compared or downloaded.
                WorkManagerUtil.INSTANCE.removeDeprecatedGifts(activity, result.list);

                // The comparison and the start of downloads run on their own thread, not on the
                // thread that delivers onNext.
                Thread downThread = new Thread(() -> downloadImageList(result));
                downThread.start();
            }

            @Override
            public void onError(ApiException e) {
            }
        }, activity);
        // The token comes from the stored ACCESS_TOKEN value, or an empty string when none is
        // saved.
        GetDownloadGiftListApi giftListApi = new GetDownloadGiftListApi(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        httpManager.doHttpDeal(giftListApi);
    }

}
