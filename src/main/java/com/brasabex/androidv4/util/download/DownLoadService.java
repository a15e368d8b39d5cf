/*
 * Holds one static DownLoadManager for replay downloads and keeps a list of LiveRecordBean
 * entries, stored by SpUtil under "DOWNLOAD_RECORD", in step with it. addTask starts a download
 * through the manager and, once the manager accepts it, appends the record with a TaskInfo. The
 * inner listener, registered in init, then updates that TaskInfo on each manager callback and
 * posts a DownloadCallBackEvent. The manager is cleared in onDestroy, so static callers must be
 * ready for it to be absent.
 */
package com.brasabex.androidv4.util.download;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.provider.MediaStore;

import com.brasabex.androidv4.bean.DownloadCallBackEvent;
import com.brasabex.androidv4.bean.LiveRecordBean;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.download.dbcontrol.bean.SQLDownLoadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.utils.LogUtils;

public class DownLoadService extends Service {

    /**
     * Shared through the static accessor and addTask; null before onCreate and after onDestroy.
     */
    private static DownLoadManager downLoadManager;

    public DownLoadService() {
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static DownLoadManager getDownLoadManager() {
        return downLoadManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // Created before init, which reuses it and applies the user, breakpoint and listener
        // settings.
        downLoadManager = new DownLoadManager(this);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tasks are stopped before the reference is dropped, so later addTask calls return 3
        // instead of reaching a stopped manager.
        downLoadManager.stopAllTask();
        downLoadManager = null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Recreates the manager if it was cleared, but without calling init, so no user or
        // listener is set on this new instance.
        if(downLoadManager == null){
            downLoadManager = new DownLoadManager(this);
        }
    }

    public void init(){
        if(downLoadManager == null){
            downLoadManager = new DownLoadManager(this);
        }



        downLoadManager.changeUser("Appsme");//初始化当前用户名
        downLoadManager.setSupportBreakpoint(true);//设置是否支持转换断点
        downLoadManager.setAllTaskListener(new DownLoadService.DownloadManagerListener());

    }

    /**
     * Starts downloading the record's replay and stores it in the download list on success.
     */
    public static int addTask(LiveRecordBean liveRecordBean) {
        // Returns 3 when the service is not running. 1 means the manager accepted the task; any
        // other value from the manager is posted as a DownloadCallBackEvent and returned
        // unchanged.
        if (downLoadManager == null) return 3;
        // A missing list is treated as empty so the first download can still be stored.
        List<LiveRecordBean> recordBeanList = SpUtil.getLiveRecordDataList("DOWNLOAD_RECORD");
        if(recordBeanList == null){
            recordBeanList = new ArrayList<>();
        }

        TaskInfo taskInfo = new TaskInfo();
        // The file name is the title followed by the live id, e.g. title "Show" and id 42 give
        // "Show42" with task ID "42"; the listener later finds this record by that task ID.
        taskInfo.setFileName(liveRecordBean.getLive_title() + liveRecordBean.getLive_id());
        taskInfo.setTaskID(""+liveRecordBean.getLive_id());
        taskInfo.setOnDownloading(true);

        int isAdd = downLoadManager.addTask("" + liveRecordBean.getLive_id(), liveRecordBean.getReplay_url(), liveRecordBean.getLive_title() + liveRecordBean.getLive_id());
        if(isAdd!=1){
            EventBus.getDefault().post(new DownloadCallBackEvent(isAdd));
            return isAdd;
        }
        // The record is flagged and stored only after the manager accepts the task, so a rejected
        // task leaves the stored list unchanged.
        liveRecordBean.setDownload(true);
        liveRecordBean.setTaskInfo(taskInfo);

        // Appended without checking for an existing entry with the same live id.
        recordBeanList.add(liveRecordBean);


        SpUtil.setLiveRecordDataList("DOWNLOAD_RECORD",recordBeanList);
        return 1;
    }


    /**
     * Inserts the file at path into the external video collection, stamped with the current time,
     * so media queries can list it.
     */
    public void updateVideo(String path) {
        File videoFile = new File(path);
        long current = System.currentTimeMillis();
        ContentResolver resolver = getContentResolver();
        ContentValues values = getVideoContentValues(this, videoFile, current);
        resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The file name serves as both title and display name, the given time fills all three date
     * columns, and the size is the file's length at call time, 0 if it does not exist.
     */
    public static ContentValues getVideoContentValues(Context paramContext, File paramFile, long paramLong) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(MediaStore.Video.Media.TITLE, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/3gpp");
        localContentValues.put(MediaStore.Video.Media.DATE_TAKEN, paramLong);
        localContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, paramLong);
        localContentValues.put(MediaStore.Video.Media.DATE_ADDED, paramLong);
        localContentValues.put(MediaStore.Video.Media.DATA, paramFile.getAbsolutePath());
        localContentValues.put(MediaStore.Video.Media.SIZE, paramFile.length());
        return localContentValues;
    }

    /**
     * Each callback reloads the stored list, updates the first record whose TaskInfo has the
     * callback's task ID, writes the whole list back even when nothing matched, then posts an
     * event. State values and event codes differ: start sets 0 and posts 4, stop 1 and 3, progress
     * 2 and 2, error 3 and -1, success 4 and 1.
     */
    private class DownloadManagerListener implements DownLoadListener{

        @Override
        public void onStart(SQLDownLoadInfo sqlDownLoadInfo) {

            List<LiveRecordBean> recordBeans = SpUtil.getLiveRecordDataList("DOWNLOAD_RECORD");

            for (LiveRecordBean bean:recordBeans){
                // Records without a TaskInfo are skipped, and break stops at the first match.
                if(bean.getTaskInfo()!=null && bean.getTaskInfo().getTaskID().equals(sqlDownLoadInfo.getTaskID())){
                    LogUtils.d("Download    onStart ==="+sqlDownLoadInfo.getTaskID());
                    TaskInfo taskInfo = bean.getTaskInfo();
                    taskInfo.setState(0);
                    break;
                }
            }
            SpUtil.setLiveRecordDataList("DOWNLOAD_RECORD",recordBeans);
            EventBus.getDefault().post(new DownloadCallBackEvent(4));
        }

        @Override
        public void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean isDownloading) {
            List<LiveRecordBean> recordBeans = SpUtil.getLiveRecordDataList("DOWNLOAD_RECORD");
            for (LiveRecordBean bean:recordBeans){
                if(bean.getTaskInfo()!=null && bean.getTaskInfo().getTaskID().equals(sqlDownLoadInfo.getTaskID())){
                    LogUtils.d("Download    sqlDownLoadInfo.getDownloadSize() ==="+sqlDownLoadInfo.getDownloadSize());
                    LogUtils.d("Download    sqlDownLoadInfo.getFileSize() ==="+sqlDownLoadInfo.getFileSize());
                    TaskInfo taskInfo = bean.getTaskInfo();
                    // Both sizes are copied from the manager's info on every progress call, so the
                    // stored values follow the latest report.
                    taskInfo.setDownFileSize(sqlDownLoadInfo.getDownloadSize());
                    taskInfo.setFileSize(sqlDownLoadInfo.getFileSize());
                    taskInfo.setState(2);

                    break;
                }
            }
            SpUtil.setLiveRecordDataList("DOWNLOAD_RECORD",recordBeans);
            EventBus.getDefault().post(new DownloadCallBackEvent(2));
        }

        @Override
        public void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean isDownloading) {

            List<LiveRecordBean> recordBeans = SpUtil.getLiveRecordDataList("DOWNLOAD_RECORD");

            for (LiveRecordBean bean:recordBeans){
                if(bean.getTaskInfo()!=null && bean.getTaskInfo().getTaskID().equals(sqlDownLoadInfo.getTaskID())){
                    LogUtils.d("Download    onStop ==="+sqlDownLoadInfo.getTaskID());
                    TaskInfo taskInfo = bean.getTaskInfo();
                    taskInfo.setState(1);
                    break;
                }
            }
            SpUtil.setLiveRecordDataList("DOWNLOAD_RECORD",recordBeans);
            EventBus.getDefault().post(new DownloadCallBackEvent(3));
        }

        @Override
        public void onSuccess(SQLDownLoadInfo sqlDownLoadInfo) {
            List<LiveRecordBean> recordBeans = SpUtil.getLiveRecordDataList("DOWNLOAD_RECORD");

            for (LiveRecordBean bean:recordBeans){
                if(bean.getTaskInfo()!=null && bean.getTaskInfo().getTaskID().equals(sqlDownLoadInfo.getTaskID())){
                    LogUtils.d("Download    onSuccess ==="+sqlDownLoadInfo.getTaskID());
                    TaskInfo taskInfo = bean.getTaskInfo();
                    taskInfo.setState(4);
                    break;
                }
            }
            SpUtil.setLiveRecordDataList("DOWNLOAD_RECORD",recordBeans);

            EventBus.getDefault().post(new DownloadCallBackEvent(1));
        }

        @Override
        public void onError(SQLDownLoadInfo sqlDownLoadInfo) {

            List<LiveRecordBean> recordBeans = SpUtil.getLiveRecordDataList("DOWNLOAD_RECORD");

            for (LiveRecordBean bean:recordBeans){
                if(bean.getTaskInfo()!=null && bean.getTaskInfo().getTaskID().equals(sqlDownLoadInfo.getTaskID())){
                    LogUtils.d("Download    onError ==="+sqlDownLoadInfo.getTaskID());
                    TaskInfo taskInfo = bean.getTaskInfo();
                    taskInfo.setState(3);
                    break;
                }
            }
            // The error state is saved before the -1 event is posted, so a subscriber that reads
            // the list then sees state 3.
            SpUtil.setLiveRecordDataList("DOWNLOAD_RECORD",recordBeans);
            EventBus.getDefault().post(new DownloadCallBackEvent(-1));
        }
    }
}
