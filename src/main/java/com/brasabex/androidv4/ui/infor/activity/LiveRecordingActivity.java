/*
 * Shows the signed-in user's list of past live broadcasts and lets the owner delete, hide or show,
 * and download each recording. Startup reads the stored account and asks the presenter for the
 * first page. The presenter answers through setLiveRecordList, which replaces the list, or
 * setMoreList, which appends to it, and both feed the shared mDatas list behind the adapter.
 * Long-pressing one of the user's own records opens a bottom menu whose choices call the presenter
 * or start a download. A download first needs storage permission and may finish later in
 * onRequestPermissionsResult.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveRecordBean;
import com.brasabex.androidv4.bean.LiveRecordResult;
import com.brasabex.androidv4.common.base.MyAbsSwipePBackActivity;
import com.brasabex.androidv4.databinding.ActivityLiveRecordingBinding;
import com.brasabex.androidv4.ui.infor.presenter.LiveRecordContract;
import com.brasabex.androidv4.ui.infor.presenter.LiveRecordPresenter;
import com.brasabex.androidv4.ui.main.fragment.DividerItemDecoration;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.util.download.DownLoadService;
import com.brasabex.androidv4.util.manager.DialogManager;
import com.brasabex.androidv4.widget.dialog.BottomVerticallyDialog;
import com.mob.MobSDK;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;

public class LiveRecordingActivity extends MyAbsSwipePBackActivity<LiveRecordPresenter> implements
        LiveRecordContract.View {
    /**
     * Assigned in initViewBind, which must run before initViewsAndEvents, because initView reads
     * it.
     */
    private ActivityLiveRecordingBinding binding;
    public String account;
    /**
     * Holds the rows the adapter shows, and the adapter keeps the same list. Refresh clears and
     * refills it and load-more appends to it, so positions from click callbacks index straight
     * into it.
     */
    private final List<LiveRecordBean> mDatas = new ArrayList<>();
    private CommonAdapter<LiveRecordBean> mAdapter;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Loading runs before initView, so account is set before initView checks it. The loading
        // dialog opens here and closes in setLiveRecordList or showMsg.
        initDate();
        initView();
    }

    private void initDate() {
        showLoadingDialog();
        account = SpUtil.getStringValue("ACCOUNT", "");
        mPresenter.refleshLiveList(this, account);
    }

    private void initView() {
        // With no stored account there is nothing to list, so the screen closes before any view
        // setup.
        if (Util.isNullOrEmpty(account)) {
            finish();
            return;
        }
        if (!account.equals(SpUtil.getStringValue("ACCOUNT", ""))) {
            binding.liveTime.setVisibility(View.GONE);
        }
        binding.head1.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.head1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.head1.textViewTitle.setText(getResources().getString(R.string.infor_live));
        binding.nullView.tvNullData.setText(getResources().getString(R.string.null_live_record));
        binding.head1.textviewRight.setText(getResources().getString(R.string.download));
        // The header download link stays hidden here, so download() is only reached from code that
        // makes it visible again.
        binding.head1.textviewRight.setVisibility(View.INVISIBLE);
        binding.commLivesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.commLivesRecycler.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1));
        // Binds each record to a row: cover image with the launcher icon if loading fails, title,
        // audience count, formatted start time and duration text.
        mAdapter = new CommonAdapter<LiveRecordBean>(getApplicationContext(), R.layout.user_live_record_item_old, mDatas) {
            @Override
            protected void convert(ViewHolder holder, LiveRecordBean liveInforBean, int position) {
                ImageView iv = holder.getView(R.id.iv_live_cover);
                GlideApp.with(MobSDK.getContext().getApplicationContext())
                        .load(liveInforBean.getLive_cover())
                        .error(R.drawable.ic_launcher)
                        .centerCrop()
                        .into(iv);
                holder.setText(R.id.tv_live_title, liveInforBean.getLive_title());
                holder.setText(R.id.tv_live_audience, "" + liveInforBean.getAudience_num());
                holder.setText(R.id.tv_live_time, Util.TimeToString2(liveInforBean.getLive_start()));
                holder.setText(R.id.tv_live_long, liveInforBean.getDiff());
                // Status 2 marks a hidden record, so the hidden badge shows only then.
                if (liveInforBean.getStatus() == 2) {
                    holder.setVisible(R.id.iv_hide, true);
                } else {
                    holder.setVisible(R.id.iv_hide, false);
                }
            }
        };

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                WkRouterUtils.go("INFOR_PLAY_LIVE_RECORD", new com.brasabex.androidv4.bean.ExtraData("EXTRA_INFOR_LIVE_INFOR", mDatas.get(position))
                        .build());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The menu opens only for records whose account matches the signed-in one. The
                // listener returns false either way.
                if (SpUtil.getStringValue("ACCOUNT", "").equals(mAdapter.getDatas().get(position).account)) {
                    ArrayList<String> dialogItems = new ArrayList<>();
                    dialogItems.add(getResources().getString(R.string.delet));
                    // The second menu entry reads "display" for a hidden record (status 2) and
                    // "hide" otherwise. Its index, 1, must match case 1 below.
                    if (mDatas.get(position).getStatus() == 2) {
                        dialogItems.add(getResources().getString(R.string.display));
                    } else {
                        dialogItems.add(getResources().getString(R.string.hide));
                    }
                    dialogItems.add(getResources().getString(R.string.add_download));
                    DialogManager.showBottomVerticallyDialog(LiveRecordingActivity.this, new BottomVerticallyDialog.OnItemClickListener() {
                                @Override
                                public void OnItemClick(int funId, String id) {
                                    // funId is the index in dialogItems: 0 delete, 1 toggle
                                    // visibility, 2 download.
                                    switch (funId) {
                                        case 0:
                                            new AlertDialog.Builder(LiveRecordingActivity.this).setMessage(getString(R.string.live_is_delet))
                                                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Action code 1 deletes the record. A success leads
                                                            // to deleteSuccess, which reloads the whole list.
                                                            mPresenter.deleteRecord(LiveRecordingActivity.this, mAdapter.getDatas().get(position).getLive_id()
                                                                    + "", 1);
                                                        }
                                                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                                            break;
                                        case 1:
                                            // A hidden record (status 2) is sent action 0 to show
                                            // it again, and any other record is sent action 2 to
                                            // hide it.
                                            if (mDatas.get(position).getStatus() == 2) {
                                                mPresenter.deleteRecord(LiveRecordingActivity.this, mAdapter.getDatas().get(position).getLive_id()
                                                        + "", 0);
                                            } else {
                                                mPresenter.deleteRecord(LiveRecordingActivity.this, mAdapter.getDatas().get(position).getLive_id()
                                                        + "", 2);
                                            }
                                            break;
                                        case 2:
                                            // The position is kept in a field because the
                                            // permission reply may arrive later in
                                            // onRequestPermissionsResult, which has no access to
                                            // this callback's position.
                                            selecyPosition=position;
                                            checkPermissionLocation();
                                            break;
                                    }
                                }
                            }, dialogItems, "");
                }
                return false;
            }
        });
        binding.commLivesRecycler.setAdapter(mAdapter);
        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads from the first page and load-more asks for the next one. Both
                // replies end by calling pullView.onFinishLoading.
                mPresenter.refleshLiveList(LiveRecordingActivity.this, account);
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore(LiveRecordingActivity.this, account);
            }
        });
    }

    @Override
    protected void initViewBind() {
        // Inflates the layout through data binding, so binding is ready before initViewsAndEvents
        // uses it.
        binding = DataBindingUtil.setContentView(LiveRecordingActivity.this, R.layout.activity_live_recording);
        binding.head1.imageViewTitleLeft.setOnClickListener(view -> {
            finish();
        });
        binding.head1.textviewRight.setOnClickListener(view -> {
            download();
        });
    }

    public void download() {
        WkRouterUtils.go("DOWNLOAD_LIST");
    }

    @Override
    public void setLiveRecordList(LiveRecordResult liveRecordResult) {
        dialogDismiss();
        // An empty result swaps the list for the empty-state tip and hides the time totals. The
        // totals and the list are still set below.
        if (liveRecordResult.getLive_list().isEmpty()) {
            binding.nullView.llNullTip.setVisibility(View.VISIBLE);
            binding.pullView.setVisibility(View.GONE);
            binding.liveTime.setVisibility(View.GONE);
        }
        binding.tvAllTime.setText(liveRecordResult.getAll_total());
        binding.tvMonthTime.setText(liveRecordResult.getMonth_total());
        // Replaces the contents in place instead of making a new list, because the adapter holds a
        // reference to mDatas.
        if (mDatas != null) {
            mDatas.clear();
            mDatas.addAll(liveRecordResult.getLive_list());
            mAdapter.notifyDataSetChanged();
        }
        binding.pullView.onFinishLoading();
    }

    @Override
    public void setMoreList(LiveRecordResult liveRecordResult) {
        // Load-more results are added at the end and the loading dialog is not dismissed here.
        if (mDatas != null) {
            mDatas.addAll(liveRecordResult.getLive_list());
            mAdapter.notifyDataSetChanged();
        }
        binding.pullView.onFinishLoading();
    }

    @Override
    public void deleteSuccess(String msg) {
        // Delete, hide and show all end with a full reload, so status badges and the row count
        // come from the server.
        mPresenter.refleshLiveList(this, account);
    }

    @Override
    public void showMsg(String msg) {
        dialogDismiss();
        ToastUtil.show(msg);
    }

    private void download(final int playPosition) {
        // Maps the addTask result: 1 adds the task and opens the download list, -1 means the file
        // is already saved, 0 means it is already queued, and any other value falls to the last
        // branch.
        int type = DownLoadService.addTask(mAdapter.getDatas().get(playPosition));
        if (type == 1) {
            WkRouterUtils.go("DOWNLOAD_LIST");
        } else if (type == -1) {
            ToastUtil.show(getResources().getString(R.string.download_file_exist));
            LogUtils.d("Download    文件已存在");
        } else if (type == 0) {
            ToastUtil.show(getResources().getString(R.string.download_list_exist));
            LogUtils.d("Download    已在任务列表");
        } else {
            ToastUtil.show("downloadManager null");
            LogUtils.d("Download    downloadManager null");
        }
    }
    private int selecyPosition;


    /**
     * Downloads at once if write storage is already granted. Otherwise it asks for it with request
     * code 105, and the answer comes to onRequestPermissionsResult.
     */
    public void checkPermissionLocation() {
        // 检查是否已经授予权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//没有授权
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);//申请授权
        } else {//有授权
            download(selecyPosition);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The code 105 must match the one passed to requestPermissions in
            // checkPermissionLocation.
            case 105:
                if (grantResults.length == 0) {
                    break;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//允许授权
                    // Posting defers the download until after this callback returns. It uses the
                    // position saved when the menu item was chosen.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            download(selecyPosition);
                        }
                    });
                } else {//拒绝授权
                    if (PackageManager.PERMISSION_DENIED == grantResults[0]) {
                        Toast.makeText(this, R.string.permission_allow_sdcard, Toast.LENGTH_LONG).show();
                    }
                    // On refusal the app's system settings page opens so the user can grant
                    // storage access by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
