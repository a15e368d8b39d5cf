/*
 * Manages gift and resource downloads and the local download records behind them, and removes
 * finished or temporary files afterwards. saveAdv checks the stored DownInfo for an id before
 * handing the work to downLoadAdv. downLoadAdv saves a new record and starts the download through
 * HttpDownManager, writing each archive into a temp folder named after the id. downLoadFile
 * downloads a named archive into a temp subfolder and, when it finishes, unzips it through
 * GiftZipUtil. The remaining methods delete records or files, or check a download's status against
 * the stored gift list, the DB record and the completed folder.
 */
package com.brasabex.androidv4.util.download;

import android.os.Environment;
import android.text.TextUtils;

import app.io.vellenor.anim.bean.Gift;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import vellenor.lib.rxretrofit.downlaod.DownInfo;
import vellenor.lib.rxretrofit.downlaod.DownState;
import vellenor.lib.rxretrofit.downlaod.HttpDownManager;
import vellenor.lib.rxretrofit.listener.HttpDownOnNextListener;
import vellenor.lib.rxretrofit.utils.DbDownUtil;
import vellenor.lib.utils.DirectoryUtil;
import vellenor.lib.utils.LogUtils;

/**
 * Description  :文件下载,并解压缩相关
 */
public class DownloadLUtils {
    /**
     * Static DB helper shared by every method here. saveAdv always replaces it, while
     * deleteDownInfo and isDownloadImage create it only when it is null. downLoadAdv uses it
     * without a null check, so it relies on saveAdv having set it first.
     */
    private static DbDownUtil mDbUtil;
    private static String mFliePath;

    /**
     * 下载礼物资源
     */
    public static void saveAdv(String downLoadUrl, String gifName, long mId, DownloadListener downloadListener) {
        // A fresh helper is built on every call, so the record query below always goes through a
        // newly created instance.
        mDbUtil = new DbDownUtil();
        DownInfo mDownInfo = mDbUtil.queryDownBy(mId);
        //判断该礼物/道具是否曾经下载过，id 为 10086110L 时不检查下载记录直接下载
        if (mDownInfo == null || mId == 10086110) {
            downLoadAdv(downLoadUrl, false, mId, gifName, downloadListener);
        } else {
            // An unfinished record comes from an interrupted or failed attempt. It is deleted so
            // that downLoadAdv can save a clean record and start again from scratch.
            if (mDownInfo.getState() != DownState.FINISH) {
                mDbUtil.deleteDowninfo(mDownInfo);
                downLoadAdv(downLoadUrl, false, mId, gifName, downloadListener);
            } else {
                // A finished record means nothing is downloaded. onError is then the only callback
                // fired, and GiftZipUtil's listener reacts to it by moving on to the next gift in
                // its queue.
                if (downloadListener != null)
                    downloadListener.onError();
            }
        }
    }

    /**
     * 下载文件，并存入Download目录下，文件夹名字为folder  (一般为缺失的文件) app内部
     *
     * @param downUrl            下载链接
     * @param zipName            压缩文件名字  例 04.zip
     * @param folder             存入路径  例 /market
     * @param unzipPath          解压后存放的目录名
     * @param downloadListener   下载时候，状态监听
     * @param unzipSuccessListener   解压后，成功监听
     */
    public static void downLoadFile(String downUrl, String zipName, String folder, String unzipPath, DownloadListener downloadListener, UnzipSuccessListener unzipSuccessListener) {
        // An empty url or file name starts nothing and fires no callback at all.
        if (!TextUtils.isEmpty(downUrl) && !TextUtils.isEmpty(zipName)) {
            DownInfo info = new DownInfo(downUrl);
            info.setState(DownState.START);
            File rootDir = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
            // For example, folder "/market" and zipName "04.zip" give the path <downloads
            // cache>+TEMP_FLIE+"/market/04.zip".
            final File outputFile = new File(rootDir + C.Download.TEMP_FLIE + folder, zipName);
            LogUtils.d("downLoadFile: " + outputFile.getAbsolutePath());
            info.setSavePath(outputFile.getAbsolutePath());
            info.setListener(new HttpDownOnNextListener<DownInfo>() {
                @Override
                public void onNext(DownInfo downInfo) {
                    if (downloadListener != null)
                        downloadListener.onNext(downInfo);
                }

                @Override
                public void onStart(DownInfo downInfo) {
                    downInfo.setState(DownState.DOWN);
                    LogUtils.d("current thread---start---" + Thread.currentThread().getId());
                    if (downloadListener != null)
                        downloadListener.onStart();
                }

                @Override
                public void onComplete(DownInfo downInfo) {
                    downInfo.setState(DownState.FINISH);
                    LogUtils.d("current thread---complete---" + outputFile.getAbsolutePath());
                    if (downloadListener != null)
                        downloadListener.onComplete(downInfo.getId() + "", downInfo.getUrl());
                    //下载后，开始解压缩
                    GiftZipUtil.zip(folder, unzipPath, unzipSuccessListener);
                }

                @Override
                public void updateProgress(long totalSize, long downSize) {
                    if (downloadListener != null)
                        downloadListener.updateProgress(totalSize, downSize);
                }

                @Override
                public void onError(Throwable e, DownInfo downInfo) {
                    downInfo.setState(DownState.ERROR);
                    e.printStackTrace();
                    if (downloadListener != null)
                        downloadListener.onError();
                    super.onError(e, downInfo);
                }
            });
            // No id is set and nothing is saved through mDbUtil here, so this download leaves no
            // record for saveAdv or isDownloadImage to find.
            HttpDownManager.getInstance().startDown(info);
        }
    }

    /**
     * When isNeedExit is false, the record is saved before the download starts, so a later saveAdv
     * for the same id finds it.
     */
    private static void downLoadAdv(String downLoadUrl, boolean isNeedExit, long mId, String gifName, DownloadListener downloadListener) {
        DownInfo mDownInfo = new DownInfo(downLoadUrl);
        mDownInfo.setState(DownState.START);
        File rootDir = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        // For example, id 42 and gifName "42.zip" give <downloads cache>+TEMP_FLIE+"/42/42.zip".
        // GiftZipUtil.zip(String) later looks in this id-named folder.
        final File outputFile = new File(rootDir + C.Download.TEMP_FLIE + "/" + mId, gifName);
        LogUtils.d("downLoadAdv: " + outputFile.getAbsolutePath() + " " + Thread.currentThread().getName());
        // When mId is zero or negative, nothing is started and no listener callback fires.
        if (mId > 0 && outputFile.getAbsolutePath() != null) {
            mDownInfo.setId(mId);
            mDownInfo.setSavePath(outputFile.getAbsolutePath());
            mDownInfo.setListener(new HttpDownOnNextListener<DownInfo>() {
                @Override
                public void onNext(DownInfo downInfo) {
                    if (downloadListener != null)
                        downloadListener.onNext(downInfo);
                }

                @Override
                public void onStart(DownInfo downInfo) {
                    if (downloadListener != null) {
                        downInfo.setState(DownState.DOWN);
                        LogUtils.d("current thread---start---" + Thread.currentThread().getId() + Thread.currentThread().getName());
                        downloadListener.onStart();
                    }
                }

                @Override
                public void onComplete(DownInfo downInfo) {
                    if (downloadListener != null) {
                        downInfo.setState(DownState.FINISH);
                        LogUtils.d("current thread---complete--- 下载完成 " + downInfo.getId());
                        // The first argument carries the id as text rather than a file path.
                        // GiftZipUtil passes it straight to zip as the temp folder name.
                        downloadListener.onComplete(downInfo.getId() + "", downLoadUrl);
                    }
                }

                @Override
                public void updateProgress(long totalSize, long downSize) {
                    if (downloadListener != null)
                        downloadListener.updateProgress(totalSize, downSize);
                }

                @Override
                public void onError(Throwable e, DownInfo downInfo) {
                    downInfo.setState(DownState.ERROR);
                    e.printStackTrace();
                    if (downloadListener != null)
                        downloadListener.onError();
                    super.onError(e, downInfo);
                }
            });
            if (!isNeedExit) {
                try {
                    // A failed save is only printed, and the download still starts below.
                    mDbUtil.save(mDownInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(HttpDownManager.getInstance()!=null)
                HttpDownManager.getInstance().startDown(mDownInfo);
        }
    }

    //对应id 删除下载表对应数据
    public static void deleteDownInfo(int id ) {
        if (mDbUtil == null) {
            mDbUtil = new DbDownUtil();
        }
        // When the id has no record, nothing is deleted.
        DownInfo downInfo = mDbUtil.queryDownBy(id);
        if (null != downInfo) {
            mDbUtil.deleteDowninfo(downInfo);
        }
    }

    //停止所有下载任务
    public static void stopAllDown() {
        HttpDownManager.getInstance().stopAllDown();
    }

    //开始之前的任务，可能会导致重复下载
    public static void startAllDown() {
        // The task set is read before everything is stopped, and the tasks in it are started again
        // below.
        Set<DownInfo> downInfos = HttpDownManager.getInstance().getDownInfos();
        HttpDownManager.getInstance().stopAllDown();//先做停止之前所有任务。再去重新开始上次的队列
        for (DownInfo downInfo : downInfos) {
            HttpDownManager.getInstance().startDown(downInfo);
        }
    }

    //停止所有下载，同时添加一个新下载任务
    public static void stopAllAndStartOne(String downLoadUrl, String gifName, long mId, DownloadListener downloadListener) {
        HttpDownManager.getInstance().stopAllDown();//先停止之前所有任务
        // The new task still goes through saveAdv's record check, so an id that is already
        // finished only gets onError.
        saveAdv(downLoadUrl, gifName, mId, downloadListener);
    }

    //删除完成目录下对应的文件
    public static void deleteCompleteFile(String filePath) {
        File rootDir = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        // Only a file, or an empty folder, is removed here, because File.delete does not remove a
        // directory that still has contents.
        File file = new File(rootDir + C.Download.COMPLETE_FLIE, filePath);
        if (file.exists())
            file.delete();
    }

    /**
     * 删除文件夹下所有文件，同时删除文件夹
     *
     * @param filePath 删除指定文件夹，相对于完成目录 例 /market
     */
    public static void deleteFile(String filePath) {
        //获取默认存储路径
        File rootDir = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        File file = new File(rootDir + C.Download.COMPLETE_FLIE, filePath);
        delete(file);
    }

    /**
     * 删除temp 文件夹下所有文件，同时删除文件夹
     *
     * @param filePath 删除指定文件夹，相对于temp目录 例 /market
     */
    public static void deleteTempFile(String filePath) {
        //获取默认存储路径
        File rootDir = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        File file = new File(rootDir + C.Download.TEMP_FLIE, filePath);
        // This does the same depth-first removal as delete, but under the temp directory instead
        // of the completed one.
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] childFilePath = file.listFiles();
            if (childFilePath == null || childFilePath.length == 0) {
                file.delete();
            } else {
                for (int i = 0; i < childFilePath.length; i++) {
                    delete(childFilePath[i]);
                }
                file.delete();
            }
        }
    }


    /**
     * Deletes recursively: children are removed before their folder, so the folder is empty by the
     * time it is deleted. A path that does not exist matches neither branch and is left alone.
     */
    public static void delete(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFilePath = file.listFiles();
            if (childFilePath == null || childFilePath.length == 0) {
                file.delete();
                return;
            }
            for (int i = 0; i < childFilePath.length; i++) {
                delete(childFilePath[i]);
            }
            file.delete();
        }
    }

    /**
     * 判断道具是否下载，压缩成功
     */
    public static boolean isDownloadImage(long id) {
        if (mDbUtil == null) {
            mDbUtil = new DbDownUtil();
        }
        List<Gift> downUrlGiftList = SpUtil.getGiftDataList(C.Download.ANIM_LIST_TAG);
        boolean urlExit = false;
        if (downUrlGiftList != null && !downUrlGiftList.isEmpty()) {
            for (Gift gift : downUrlGiftList) {
                if (id == gift.getGift_id() && !Util.isNullOrEmpty(gift.getDownload_url())) {
                    urlExit = true;
                }
            }
            // When the stored list has entries but none for this id has a download url, there is
            // nothing to fetch, so the answer is true. A null or empty list falls through to the
            // DB check below.
            if (!urlExit) {
                return true;//没有下载地址则直接返回true
            }
        }
        DownInfo downRecord = mDbUtil.queryDownBy(id);
        // The two states are compared by their numeric codes, so a record counts as downloaded
        // only when its state is FINISH.
        if (downRecord != null && downRecord.getState().getState() == DownState.FINISH.getState()) {
            return true;
        }
        return false;
    }

    public static boolean fileDownloadSuccess(int id) {
        File rootDir = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        File file = new File(rootDir + C.Download.COMPLETE_FLIE, String.valueOf(id));
        // For example, COMPLETE_FLIE/42 existing but empty returns false. Only a folder with at
        // least one entry counts as a successful download.
        if (!file.exists() || file.list() == null || Objects.requireNonNull(file.list()).length <= 0) {
            return false;
        }
        return true;
    }


    /**
     * 压缩成功的接口回调
     * 解压缩成功，操作
     *
     */
    public interface UnzipSuccessListener {
        /**
         * Called by GiftZipUtil.zip after extraction succeeds, before the temp folder is cleared.
         * onError covers a missing archive, a non-numeric folder name and a failed extraction.
         */
        void onSuccess();

        void onError();

    }

    /**
     * Every method has an empty default body, so callers override only the callbacks they need.
     * The calls come from the HttpDownManager listeners built in this class.
     */
    public interface DownloadListener {
        default void onNext(DownInfo info) {
        }

        default void onStart() {
        }

        /**
         * For downloads started through saveAdv, path is the download id as text, not a file path.
         */
        default void onComplete(String path, String url) {
        }

        default void updateProgress(long readLength, long countLength) {
        }

        default void onError() {
        }
    }

}
