/*
 * Starts, tracks and cleans up gift animation downloads keyed by a numeric id. saveAdv checks the
 * stored download record for that id and calls downLoadAdv, which builds a DownInfo saving into
 * the cache temp folder, wraps the caller's listener so the state moves through START, DOWN,
 * FINISH or ERROR, stores the record and hands it to HttpDownManager. The static mDbUtil is
 * shared: saveAdv replaces it on every call, while the other methods create it only when null.
 * isDownloadImage combines the stored gift list with the record state.
 */
package app.io.vellenor.anim.download;

import android.os.Environment;
import android.text.TextUtils;

import app.io.vellenor.anim.GiftC;
import app.io.vellenor.anim.bean.Gift;
import app.io.vellenor.anim.observer.GiftObservable;
import app.io.vellenor.anim.observer.GiftObserver;

import java.io.File;
import java.util.List;
import java.util.Set;

import vellenor.lib.rxretrofit.downlaod.DownInfo;
import vellenor.lib.rxretrofit.downlaod.DownState;
import vellenor.lib.rxretrofit.downlaod.HttpDownManager;
import vellenor.lib.rxretrofit.listener.HttpDownOnNextListener;
import vellenor.lib.rxretrofit.utils.DbDownUtil;
import vellenor.lib.utils.DirectoryUtil;
import vellenor.lib.utils.LogUtils;

/**
 * <p>下载工具类对图片下载的业务进行了保存和处理<br>
 * ClassName:DownloadLUtils<br>
 */

public class DownloadLUtils {

    private static DbDownUtil mDbUtil;//下载数据管理类


    private static String mFliePath;//下载文件的路径


    /**
     * Deduplicates by id. A record in DOWN or START returns at once, so the new listener is never
     * attached or called. ERROR and every other state, FINISH included, delete the record and
     * download again. Example: id 42 stored as FINISH is fetched a second time.
     */
    public static void saveAdv(String url, String fileName, long fileId, DownloadListener listener, GiftObservable connectImageListener) {
        mDbUtil = new DbDownUtil();//初始化下载数据
        //查询该任务是否已经存在
        DownInfo data = mDbUtil.queryDownBy(fileId);
        //任务不存在时直接下载
        if (data == null){
            downLoadAdv(url,false,fileId,fileName,listener,connectImageListener);
        }else {//当数据已经被保存时对之前下载的下载
            if (data.getState().getState() == DownState.DOWN.getState()){
                return;
            }else if (data.getState().getState() == DownState.START.getState()){
                return;
            }else if (data.getState().getState() == DownState.ERROR.getState()){
                //删除失败的重新下载
                mDbUtil.deleteDowninfo(data);
                downLoadAdv(url,false, fileId,fileName,listener,connectImageListener);
                return;
            }

            //删除其他类型的重新下载
            mDbUtil.deleteDowninfo(data);
            downLoadAdv(url,false,fileId,fileName,listener,connectImageListener);
        }

    }

    /**
     * isUpdate true would skip writing the record; every call shown passes false.
     */
    private static void downLoadAdv(String fileUrl, boolean isUpdate, long fileId, String fileName, DownloadListener mListener, GiftObservable connectImageListener) {
        // The listener supplies the app context that locates the cache directory, so without it
        // nothing is recorded or started.
        if (connectImageListener == null){
            LogUtils.e("DownLoadConnectListener is  null");
            return;
        }


        DownInfo downInfo = new DownInfo(fileUrl);
        downInfo.setState(DownState.START);

        File cacheDirectory = DirectoryUtil.getCacheDirectory(connectImageListener.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        // The path is cache + TEMP_FLIE + "/" + id, then fileName. Id 42 with 42.zip gives
        // <cache>TEMP_FLIE/42/42.zip, so the constant has to carry its own leading separator to
        // form a subfolder.
        File downloadFile = new File(cacheDirectory + GiftC.Download.TEMP_FLIE+"/" + fileId, fileName);
        //设置下载的id用于以后的 删除或暂停
        downInfo.setId(fileId);
        //设置下载文件存放到sd中的地址
        downInfo.setSavePath(downloadFile.getAbsolutePath());
        downInfo.setListener(new HttpDownOnNextListener<DownInfo>() {
            @Override
            public void onNext(DownInfo info) {
                if (mListener != null){
                    mListener.onNext(info);
                }
            }

            @Override
            public void onStart(DownInfo info) {
                // DOWN and FINISH are set only when a listener was given; ERROR below is set
                // either way.
                if (mListener != null){
                    info.setState(DownState.DOWN);
                    mListener.onStart();
                }
            }

            @Override
            public void onComplete(DownInfo info) {
                if (mListener != null){
                    info.setState(DownState.FINISH);
                    // The id goes out as text in the first argument; GiftZipUtil uses it as a
                    // folder name and parses it back to an int.
                    mListener.onComplete(info.getId()+"",fileUrl);
                }
            }

            @Override
            public void updateProgress(long readLength, long countLength) {
                if (mListener != null){
                    mListener.updateProgress(readLength,countLength);
                }
            }

            @Override
            public void onError(Throwable e, DownInfo info) {
                if (mListener != null){
                    mListener.onError(e,info);
                }
                // Marking ERROR lets the next saveAdv for this id drop the record and restart.
                info.setState(DownState.ERROR);
                e.printStackTrace();
                super.onError(e, info);
            }
        });

        // Saved before starting, so a repeat saveAdv while this one runs finds START or DOWN and
        // returns.
        if (!isUpdate){
            mDbUtil.save(downInfo);
        }
        HttpDownManager.getInstance().startDown(downInfo);
    }

    /**
     * 删除礼物动画的下载信息
     * @param animId
     */
    public static void deleteDownInfo(int animId){
        // Removes only the record and leaves files on disk; the int id widens to the long key.
        if (mDbUtil == null){
            mDbUtil = new DbDownUtil();//初始化下载数据
        }

        DownInfo downInfo = mDbUtil.queryDownBy(animId);

        if (downInfo != null){
            mDbUtil.deleteDowninfo(downInfo);
        }
    }

    public static void stopAllDown(){
        //stop all download
        HttpDownManager.getInstance().stopAllDown();
    }

    public static void startAllDown(){
        // Restarts every tracked download from the set read before stopAllDown.
        Set<DownInfo> info = HttpDownManager.getInstance().getDownInfos();
        HttpDownManager.getInstance().stopAllDown();//先停止所有下载，再重新开始

        for ( DownInfo  downInfo : info){
            HttpDownManager.getInstance().startDown(downInfo);
        }
    }


    public static void stopAllAndStartOne(String url, String fileName, long fileId, DownloadListener listener){
        // Stops every running download first, then requests this one through saveAdv.
        HttpDownManager.getInstance().stopAllDown();
        saveAdv(url,fileName,fileId,listener,GiftObserver.getAppObserver());
    }

    /**
     * Callbacks relayed from HttpDownManager; onComplete gets the download id as text, not a path.
     */
    public interface DownloadListener {
        void onNext(DownInfo info);

        void onStart();

        void onComplete(String fliePath,String url);

        void updateProgress(long readLength, long countLength);

        void onError(Throwable e, DownInfo info);
    }


    /**
     * 删除已经下载好了的图片
     * @param fileName
     * @param mConnectImageListener
     */
    public static void deleteCompleteFile(String fileName, GiftObservable mConnectImageListener) {
        // Targets cache + COMPLETE_FLIE / fileName. The listener must be non-null, and since
        // deleteDirWihtFile acts only on directories, a plain file at that path stays.
        File cacheDirectory = DirectoryUtil.getCacheDirectory(mConnectImageListener.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        File giftCompleteFile = new File(cacheDirectory + GiftC.Download.COMPLETE_FLIE, fileName);

        if (giftCompleteFile.exists()){
            deleteDirWihtFile(giftCompleteFile);
        }
    }

    /**
     * 删除文件夹和文件夹里面的文件
     * @param dir
     */
    public static void deleteDirWihtFile(File dir) {
        // Depth first: files go first, subfolders recurse, and the folder itself is deleted last,
        // once empty, because File.delete fails on a non-empty directory.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }


    /**
     * 删除下载好的zip包
     * @param fileName
     * @param connectImageListener
     */
    public static void deleteTempFile(String fileName, GiftObservable connectImageListener) {
        // Removes cache + TEMP_FLIE / fileName, whether it is a single file or a folder such as
        // the id folder holding the zip.
        File cacheDirectory = DirectoryUtil.getCacheDirectory(connectImageListener.getAppContext(), Environment.DIRECTORY_DOWNLOADS);
        File giftTempFile = new File(cacheDirectory + GiftC.Download.TEMP_FLIE, fileName);
        if (giftTempFile.isFile()){
            delete(giftTempFile);
        }else if (giftTempFile.isDirectory()){//这个路径下是直接的文件夹
            File[] childFile = giftTempFile.listFiles();
            if (childFile == null || childFile.length == 0) {
                delete(giftTempFile);
            }else {//是文件夹

                for (int i = 0; i < childFile.length; i++){
                    delete(childFile[i]);
                }

                delete(giftTempFile);
            }
        }
    }

    /**
     * Recursive delete that also accepts a plain file; a path that does not exist matches neither
     * branch and is left alone.
     */
    public static void delete(File file){
        if (file.isFile()){
            file.delete();
        }else if (file.isDirectory()){
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                file.delete();
            }else {//是文件夹
                for (int i = 0; i < childFile.length; i++){
                    delete(childFile[i]);
                }
                file.delete();
            }
        }

    }

    /**
     * True when the gift has no URL in the stored list, since there is nothing to fetch; otherwise
     * true only if its record is FINISH. Example: gift 7 with a URL and its record in DOWN, or
     * with no record, gives false.
     */
    public static boolean isDownloadImage(long giftID) {
        boolean isDownloadSuccess = true;

        if (mDbUtil == null) {
            mDbUtil = new DbDownUtil();//初始化下载数据
        }

        DownInfo downInfo = mDbUtil.queryDownBy(giftID);//查询数据


        boolean isHttpImage = false;

        List<Gift> mGiftList = GiftObserver.getAppObserver().SPgetGiftDataList(GiftC.Download.ANIM_LIST_TAG);


        // Scans the whole list with no break; any entry with a matching id and a URL marks the
        // gift as downloadable.
        for (Gift gift : mGiftList) {

            if (giftID == gift.getGift_id()) {//没有下载地址那么判断为非http的动画礼物
                if (!TextUtils.isEmpty(gift.getDownload_url())) {
                    isHttpImage = true;
                }
            }
        }

        if (!isHttpImage) {//非http的动画礼物不需要下载
            return isDownloadSuccess;
        }



        if (downInfo == null) {//是NULL时没有下载好
            isDownloadSuccess = false;
        } else {
            if (downInfo.getState().getState() == DownState.FINISH.getState()) {//下载成功时的
                isDownloadSuccess = true;
            }
            else {
                isDownloadSuccess = false;
            }
        }

        return isDownloadSuccess;
    }

}
