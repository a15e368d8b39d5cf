/*
 * Lists saved live-stream recordings and their download tasks, lets the user start, stop or delete
 * each task, and opens a recording for playback on tap. The list is read through SpUtil under the
 * DOWNLOAD_RECORD key at setup. It is read again whenever a DownloadCallBackEvent of a handled
 * type arrives on the main thread. Row buttons call the shared DownLoadManager. The delete button
 * also rewrites the stored list and posts event type 7, which comes back through downloadEvent to
 * refresh the screen. The EventBus registration made at setup is released in onDestroy.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.DownloadCallBackEvent;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveRecordBean;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityDownloadRecordBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.util.download.DownLoadManager;
import com.brasabex.androidv4.util.download.DownLoadService;
import com.brasabex.androidv4.util.download.DownloadLUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.ImageLoaderUtil;

public class DownloadRecordActivity extends MyAbsBaseActivity {

    private ActivityDownloadRecordBinding binding;
    /**
     * Replaced by the stored list at setup, then only cleared and refilled in place, so it stays
     * the list that mAdapter was built over and that item clicks index into.
     */
    private List<LiveRecordBean> mDatas = new ArrayList<>();
    private CommonAdapter<LiveRecordBean> mAdapter;
    /**
     * Obtained once from DownLoadService, and every start, stop and delete call in the row
     * handlers goes through it.
     */
    private DownLoadManager manager;

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_record);
        binding.title.imageViewTitleLeft.setOnClickListener(v -> DownloadRecordActivity.this.finish());
    }

    @Override
    protected void initViewsAndEvents(Bundle saveInstanceState) {
        // Subscribes downloadEvent, and it must be matched by the unregister in onDestroy or the
        // bus keeps delivering to this activity after it ends.
        EventBus.getDefault().register(this);
        manager = DownLoadService.getDownLoadManager();
        mDatas = SpUtil.getLiveRecordDataList("DOWNLOAD_RECORD");
        binding.title.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.title.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.title.textViewTitle.setText(getResources().getString(R.string.download));
        binding.nullView.tvNullData.setText(getResources().getString(R.string.comm_no_data));
        binding.nullView.ivNullData.setVisibility(View.INVISIBLE);
        binding.recyDownload.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The no-data tip shows only when the stored list has no entries, and downloadEvent
        // repeats this check after each reload.
        if (mDatas.isEmpty()){
            binding.nullView.llNullTip.setVisibility(View.VISIBLE);
        }else {
            binding.nullView.llNullTip.setVisibility(View.GONE);
        }
        // Each row binds a cover and a title. When the bean carries task info, the row also gets
        // progress, a state icon and start, stop and delete handlers. Beans without task info get
        // no handlers bound here.
        mAdapter = new CommonAdapter<LiveRecordBean>(getApplicationContext(), R.layout.download_list_item, mDatas) {
            @Override
            protected void convert(ViewHolder holder, final LiveRecordBean liveItemBean, final int pos) {
                ImageLoaderUtil.getInstance()
                        .setHalfRoundImgView((ImageView) holder.getView(R.id.iv_live_cover),
                                liveItemBean.getLive_cover(), R.drawable.ic_launcher);
                holder.setText(R.id.tv_live_title, liveItemBean.getLive_title());
                if (liveItemBean.isDownload()) {
                    holder.setVisible(R.id.rl_download, true);
                } else {
                    holder.setVisible(R.id.rl_download, false);
                }
                if (liveItemBean.getTaskInfo() != null) {
                    ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progress_bar);
                    progressBar.setProgress(liveItemBean.getTaskInfo().getProgress());
                    // The same integer feeds the bar and the label, so a progress of 42 sets the
                    // bar to 42 and shows the text 42%.
                    holder.setText(R.id.file_size,
                            liveItemBean.getTaskInfo().getProgress() + "%");
                    // State icon for the task state
                    switch (liveItemBean.getTaskInfo().getState()) {
                        // States -1, 1 and 4 show the start icon, 0 and 2 show the stop icon, and
                        // 3 shows the error icon. Any other state leaves the icon unchanged.
                        case -1:
                            holder.setImageResource(R.id.iv_state, R.drawable.start_download);
                            break;
                        case 0:
                            holder.setImageResource(R.id.iv_state, R.drawable.stop_download);
                            break;
                        case 1:
                            holder.setImageResource(R.id.iv_state, R.drawable.start_download);
                            break;
                        case 2:
                            holder.setImageResource(R.id.iv_state, R.drawable.stop_download);
                            break;
                        case 3:
                            holder.setImageResource(R.id.iv_state, R.drawable.video_error_pressed);
                            break;
                        case 4:
                            holder.setImageResource(R.id.iv_state, R.drawable.start_download);
                            break;
                    }
                    // The state is read again when the icon is clicked rather than taken from bind
                    // time, so the action follows the task's current state. -1 and 1 start the
                    // task, 0 and 2 stop it, and other states do nothing.
                    holder.setOnClickListener(R.id.iv_state, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (liveItemBean.getTaskInfo().getState()) {
                                case -1:
                                    manager.startTask(liveItemBean.getTaskInfo().getTaskID());
                                    liveItemBean.getTaskInfo().setOnDownloading(true);
                                    break;
                                case 0:
                                    manager.stopTask(liveItemBean.getTaskInfo().getTaskID());
                                    liveItemBean.getTaskInfo().setOnDownloading(true);
                                    break;
                                case 1:
                                    manager.startTask(liveItemBean.getTaskInfo().getTaskID());
                                    liveItemBean.getTaskInfo().setOnDownloading(true);
                                    break;
                                case 2:
                                    manager.stopTask(liveItemBean.getTaskInfo().getTaskID());
                                    liveItemBean.getTaskInfo().setOnDownloading(true);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the stored list again rather than editing mDatas, so storage
                            // is updated first and the screen catches up through the event posted
                            // below.
                            List<LiveRecordBean> list = SpUtil.getLiveRecordDataList("DOWNLOAD_RECORD");
                            for (LiveRecordBean liveRecordBean : list) {
                                // Entries are matched by task ID. Entries without task info are
                                // skipped, so the comparison never dereferences a null.
                                if (liveRecordBean.getTaskInfo() != null && liveRecordBean.getTaskInfo()
                                        .getTaskID()
                                        .equals(liveItemBean.getTaskInfo().getTaskID())) {
                                    LogUtils.d("Download    delete ===" + liveItemBean.getTaskInfo().getTaskID());
                                    // Removing inside the for-each is followed at once by break,
                                    // so the iterator never advances after the change and no
                                    // ConcurrentModificationException can arise. Only the first
                                    // matching entry is removed.
                                    list.remove(liveRecordBean);
                                    // In state 4 the file is deleted directly from
                                    // AppsMeLiveRecord under external storage as the file name
                                    // plus .mp4, so a file name of clip1 gives clip1.mp4. Any
                                    // other state hands the removal to manager.deleteTask.
                                    if (liveItemBean.getTaskInfo().getState()==4){
                                        DownloadLUtils.delete(new File(Environment.getExternalStorageDirectory() + "/AppsMeLiveRecord", liveItemBean.getTaskInfo().getFileName()+".mp4" ));
                                    }else {
                                        manager.deleteTask(liveItemBean.getTaskInfo().getTaskID());
                                    }
                                    break;
                                }
                            }
                            // Saved even when no entry matched, in which case the stored list is
                            // written back unchanged.
                            SpUtil.setLiveRecordDataList("DOWNLOAD_RECORD", list);
                            // Type 7 is one of the types downloadEvent handles, so this post
                            // reloads mDatas and redraws the list.
                            EventBus.getDefault().post(new DownloadCallBackEvent(DownloadCallBackEvent.DOWNLOAD_DELETE));
                        }
                    });
                }
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mDatas directly, which lines up with the rows because the
                // adapter renders that same list.
                WkRouterUtils.go("INFOR_PLAY_LIVE_RECORD",
                        new com.brasabex.androidv4.bean.ExtraData("EXTRA_INFOR_LIVE_INFOR", mDatas.get(position)).build());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.recyDownload.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadEvent(DownloadCallBackEvent event) {
        // Types -1, 1, 2, 3, 4 and 7 all cause a full reload from storage, and every other type is
        // ignored.
        switch (event.getCallBackType()) {
            case DownloadCallBackEvent.DOWNLOAD_ERROR:
            case DownloadCallBackEvent.DOWNLOAD_DELETE:
            case DownloadCallBackEvent.DOWNLOAD_SUCCESS:
            case DownloadCallBackEvent.DOWNLOAD_PROGRESS:
            case DownloadCallBackEvent.DOWNLOAD_STOP:
            case DownloadCallBackEvent.DOWNLOAD_START:
                // Cleared and refilled rather than reassigned, so the adapter still holds the
                // current list when notifyDataSetChanged redraws every row.
                mDatas.clear();
                mDatas.addAll(SpUtil.getLiveRecordDataList("DOWNLOAD_RECORD"));
                mAdapter.notifyDataSetChanged();
                if (mDatas.isEmpty()){
                    binding.nullView.llNullTip.setVisibility(View.VISIBLE);
                }else {
                    binding.nullView.llNullTip.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }
}
