/*
 * Keeps local gift animation files in step with a gift list. downloadImageList compares the
 * incoming list with the stored one, and for new, changed or failed gifts starts a zip download
 * through DownloadLUtils. When a download completes, a background thread unzips it into
 * COMPLETE_FLIE/<id>, deletes the temp folder, marks the gift's isDownloadSuccess in the stored
 * list and registers its sound. Only downloadImageList sets mDownLoadImageListener, so it must run
 * before downloadImage, isHaveImageDir or isHaveImageFile.
 */
package app.io.vellenor.anim.download;

import android.os.Environment;
import android.text.TextUtils;

import app.io.vellenor.anim.GiftC;
import app.io.vellenor.anim.bean.Gift;
import app.io.vellenor.anim.observer.GiftObservable;
import app.io.vellenor.anim.observer.GiftObserver;
import app.io.vellenor.anim.utils.GiftAction;
import app.io.vellenor.anim.utils.PlayMusicUtils;

import java.io.File;
import java.util.List;

import vellenor.lib.rxretrofit.downlaod.DownInfo;
import vellenor.lib.utils.DirectoryUtil;
import vellenor.lib.utils.LogUtils;

public class GiftZipUtil {

    private static GiftZipUtil sGiftZipUtil;
    private              GiftObservable mDownLoadImageListener;  //下载图片 的监听
    public static final  int         loginDownload = 0;
    public static final  int         otherDownload = 1;
    private              int         downloadIndex;


    public static GiftZipUtil getInstance() {
        if (sGiftZipUtil == null) {
            sGiftZipUtil = new GiftZipUtil();
        }
        return sGiftZipUtil;
    }

    private GiftZipUtil() {

    }

    public void downloadImageList(List<Gift> giftList, int type) {

        mDownLoadImageListener = GiftObserver.getAppObserver();

        if (mDownLoadImageListener == null) {
            LogUtils.e("DownLoadConnectListener is  null");
            return;
        }

        // Stored list from the previous sync; each stored Gift carries the isDownloadSuccess flag
        // set after unzipping.
        List<Gift> SPGiftList   = mDownLoadImageListener.SPgetGiftDataList(GiftC.Download.ANIM_LIST_TAG);
        // An empty stored list, or in the next branch a missing COMPLETE_FLIE folder, means
        // nothing usable is on disk, so the new list is stored and every gift with a URL is
        // fetched.
        if (SPGiftList == null || SPGiftList.size() == 0) { //本地没有下载的图片 那么就全部进行下载动画资源

            mDownLoadImageListener.SPsetGiftDataList(GiftC.Download.ANIM_LIST_TAG, giftList);
            downloadAllImage(giftList);
        } else { //如果有已经下载的图片了那么就进行比对

            if (!isHaveImageDir()) { //如果没有图片文件的文件夹
                mDownLoadImageListener.SPsetGiftDataList(GiftC.Download.ANIM_LIST_TAG, giftList);
                downloadAllImage(giftList);
            } else {//如果有文件夹的话那么进行匹配 看是否有 每个的图片文件

                // Matches each incoming gift to the stored entry with the same id; gifts with an
                // empty URL are matched but never downloaded.
                for (Gift gift : giftList) {
                    boolean isNew = false;

                    for (Gift SPGift : SPGiftList) {

                        if (gift.getGift_id() == SPGift.getGift_id()) {
                            if (!TextUtils.isEmpty(gift.getDownload_url())) {
                                // URL changed: swap the stored entry, drop the old extracted
                                // folder and fetch the new zip. The remove and add inside the
                                // for-each are followed by break, so the inner iterator is not
                                // advanced after the edit.
                                if (!gift.getDownload_url().equals(SPGift.getDownload_url())) {//下载
                                    SPGiftList.remove(SPGift);//删除之前的图片文件 替换新的文件

                                    SPGiftList.add(gift);

                                    // Writes the edited SPGiftList to storage, so other gifts
                                    // keep their flags.
                                    mDownLoadImageListener.SPsetGiftDataList(GiftC.Download.ANIM_LIST_TAG, SPGiftList);
                                    DownloadLUtils.deleteCompleteFile(gift.getGift_id() + "", mDownLoadImageListener);
                                    downloadImage(gift.getDownload_url(), gift.getGift_id());
                                } else if (!SPGift.isDownloadSuccess) {//下载失败 需要再次下载
                                    DownloadLUtils.deleteCompleteFile(gift.getGift_id() + "", mDownLoadImageListener);
                                    DownloadLUtils.deleteDownInfo(gift.getGift_id());
                                    downloadImage(gift.getDownload_url(), gift.getGift_id());
                                } else if (!isHaveImageFile(SPGift.getGift_id())) { //是否存在这个礼物的图片文件

                                    SPGiftList.remove(SPGift);

                                    SPGiftList.add(gift);

                                    DownloadLUtils.deleteCompleteFile(gift.getGift_id() + "", mDownLoadImageListener);
                                    DownloadLUtils.deleteDownInfo(gift.getGift_id());
                                    downloadImage(gift.getDownload_url(), gift.getGift_id());

                                }

                            }
                            // Set on any id match, meaning the gift is known, whichever branch
                            // ran.
                            isNew = true;
                            break;
                        }
                    }

                    // Empty URLs reach downloadImage, which then returns without downloading.
                    if (!isNew) {//如果目前没有这个数据那么添加这个数据保存到SP并且进行图片的下载
                        SPGiftList.add(gift);
                        mDownLoadImageListener.SPsetGiftDataList(GiftC.Download.ANIM_LIST_TAG, SPGiftList);
                        downloadImage(gift.getDownload_url(), gift.getGift_id());
                    }

                }
            }
        }
    }


    public void downloadImage(String imageURL, int giftId) {
        downloadImage(imageURL, giftId, null);
    }



    /**
     * finish runs on an empty URL, on a download error, on an exception thrown by saveAdv, or on
     * download completion before unzipping. It does not run when mDownLoadImageListener is null,
     * because that return comes after the empty-URL check.
     */
    public void downloadImage(String imageURL, int giftId, GiftAction.Void finish) {

        if (TextUtils.isEmpty(imageURL)) {//如果 downLoadUrl 是 null 时 不进行下载
            if (finish != null){
                finish.invoke();
            }
            return;
        }

        if (mDownLoadImageListener == null) return;

        try {

            // Id 42 downloads to TEMP_FLIE/42/42.zip and its record uses key 42.
            DownloadLUtils.saveAdv(imageURL,giftId +".zip", giftId,new DownloadLUtils.DownloadListener() {

                @Override
                public void onNext(DownInfo info) {



                }

                @Override
                public void onStart() {

                }

                @Override
                public void onComplete(String fliePath, String url) {

                    // finish is signalled before extraction, so the files may not yet be in
                    // COMPLETE_FLIE when it runs.
                    if (finish != null){
                        finish.invoke();
                    }

                    // Unzipping runs on a new thread, off the download callback.
                    new Thread(()->{


                        File cacheDirectory = DirectoryUtil.getCacheDirectory(mDownLoadImageListener.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
                        // fliePath holds the download id as text, so this lists TEMP_FLIE/<id>.
                        File[] listFiles = new File(cacheDirectory + GiftC.Download.TEMP_FLIE + "/" + fliePath).listFiles();

                        // Removing the record makes isDownloadImage report false for this id.
                        if (listFiles == null || listFiles.length == 0) {
                            DownloadLUtils.deleteDownInfo(Integer.valueOf(fliePath));
                            return;
                        }

                        // Takes the first entry and treats it as the zip; the folder is expected
                        // to hold only that file.
                        File zipDir = listFiles[0];

                        try {


                            //如果解压目录不存在那么创建它
                            File completeFile = new File(cacheDirectory + GiftC.Download.COMPLETE_FLIE);

                            // mkdir creates one level only, so the cache directory must already
                            // exist.
                            if (!completeFile.exists()) {
                                completeFile.mkdir();
                            }

                            //创建当前解析动画资源的id 文件夹
                            File newFile = new File(cacheDirectory + GiftC.Download.COMPLETE_FLIE, fliePath);


                            if (!newFile.exists()) {
                                newFile.mkdir();
                            }

                            String newFilePath = newFile.getAbsolutePath();

                            // Extracts into COMPLETE_FLIE/<id>, the folder deleteCompleteFile
                            // later removes.
                            ZIPUtil.UnZipFolder(zipDir.getAbsolutePath(), newFilePath, new ZIPUtil.ZIPListener() {
                                @Override
                                public void succeed() {

                                    //解压完成了，那么可以删除之前下载的zip文件夹了
                                    DownloadLUtils.deleteTempFile(fliePath, mDownLoadImageListener);

                                    // The list is read again at completion time. For fliePath
                                    // "42", the entry with id 42 gets isDownloadSuccess true,
                                    // which downloadImageList checks on the next sync.
                                    List<Gift> SPGiftList = mDownLoadImageListener.SPgetGiftDataList(GiftC.Download.ANIM_LIST_TAG);

                                    for (int i = 0; i<SPGiftList.size();i++){

                                        int giftId = Integer.valueOf(fliePath);

                                        if (SPGiftList.get(i).getGift_id() == giftId){
                                            SPGiftList.get(i).isDownloadSuccess = true;
                                        }

                                    }

                                    PlayMusicUtils.getInstance().addAnimSound(Integer.valueOf(fliePath));

                                    mDownLoadImageListener.SPsetGiftDataList(GiftC.Download.ANIM_LIST_TAG, SPGiftList);

                                }

                                // On a failed extraction nothing is cleaned: the temp zip, the
                                // record and the false flag stay, so the next sync downloads
                                // again.
                                @Override
                                public void erorr() {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }



                    }){

                    }.start();
                }

                @Override
                public void updateProgress(long readLength, long countLength) {

                }

                // DownloadLUtils marks the record ERROR after this, so a later saveAdv deletes it
                // and retries.
                @Override
                public void onError(Throwable e, DownInfo info) {
                    if (finish != null){
                        finish.invoke();
                    }
                }
            },mDownLoadImageListener);
        } catch (Exception e) {
            // Covers exceptions thrown synchronously by saveAdv, so finish is still signalled.
            e.printStackTrace();
            if (finish != null){
                finish.invoke();
            }
        }
    }

    /**
     * 是否有图片文件夹
     * @return
     */
    public boolean isHaveImageDir() {

        File cacheDirectory = null;

        // True only when both the cache directory and its COMPLETE_FLIE folder exist; nothing is
        // created.
        cacheDirectory = DirectoryUtil.getCacheDirectory(mDownLoadImageListener.getAppContext(), Environment.DIRECTORY_DOWNLOADS);

        if (!cacheDirectory.exists()){
            return false;
        }else if (!new File(cacheDirectory + GiftC.Download.COMPLETE_FLIE).exists()){
            return false;
        }
        return true;
    }

    /**
     * 确保当前礼物的图片文件夹存在（图片文件夹就是以礼物id 命名的），不存在时创建，返回文件夹中是否有文件
     * @param giftId
     * @return
     */
    public boolean isHaveImageFile(int giftId){
        File cacheDirectory = null;

        cacheDirectory = DirectoryUtil.getCacheDirectory(mDownLoadImageListener.getAppContext(), Environment.DIRECTORY_DOWNLOADS);

        // mkdirs also creates COMPLETE_FLIE and the cache folder when they are missing.
        File giftIdFile = new File(cacheDirectory + GiftC.Download.COMPLETE_FLIE +"/" +giftId);
        if (!giftIdFile.exists()){
            giftIdFile.mkdirs();
        }

        String[] names = giftIdFile.list();
        return names != null && names.length > 0;
    }

    /**
     * 下载所有的礼物文件
     * @param giftList
     */
    public void downloadAllImage(List<Gift> giftList) {
        // Skips empty URLs and leaves the stored list and flags untouched.
        for (Gift gift : giftList) {
            if (!TextUtils.isEmpty(gift.getDownload_url())) {
                downloadImage(gift.getDownload_url(), gift.getGift_id());
            }
        }
    }

}
