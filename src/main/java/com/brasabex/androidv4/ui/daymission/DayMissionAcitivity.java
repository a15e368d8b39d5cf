/*
 * Shows a list of daily missions fetched from the server and lets the user act on each one.
 * initViewBind inflates the layout into binding, then initViewsAndEvents sets up the header and
 * calls getDatas, whose success callback passes the result to setData to fill the tip text and the
 * RecyclerView. Each row's button depends on the task state: it opens the wallet or the main tab
 * for unfinished tasks, calls getAward for claimable ones, and does nothing for finished ones.
 * getAward sends the claim request and, on success, restyles only the button it was given.
 */
package com.brasabex.androidv4.ui.daymission;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.DayMissionApi;
import com.brasabex.androidv4.api.DayMissionGetApi;
import com.brasabex.androidv4.bean.DayMissionResult;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityDayMissionBinding;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

import wk.common.imageloader.ImageLoaderUtil;

public class DayMissionAcitivity extends MyAbsSwipeBackActivity {
    private ActivityDayMissionBinding binding;
    /**
     * Backing list shared with the adapter built in setData; rows are rendered straight from it,
     * and setData replaces what it holds with the latest task list.
     */
    private final List<DayMissionResult.TaskList> taskLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTextColor(true);

    }

    /**
     * Relies on binding already being assigned by initViewBind, since every line here dereferences
     * it; the back icon just finishes the activity, and the right icon is hidden but still keeps
     * its space.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        binding.head.textViewTitle.setText(getString(R.string.day_mission));
        binding.head.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.head.imageViewTitleLeft.setImageResource(R.drawable.icon_circle_back);
        binding.head.imageViewTitleLeft.setOnClickListener(v -> finish());

        getDatas();
    }


    /**
     * Requests the mission list with the access token saved under ACCESS_TOKEN, sending an empty
     * string when none is stored; the result arrives in the listener below.
     */
    private void getDatas() {

        DayMissionApi dayMissionApi = new DayMissionApi();

        dayMissionApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));

        HttpOnNextListener<DayMissionResult> onNextListener = new HttpOnNextListener<DayMissionResult>() {

            @Override
            public void onNext(DayMissionResult dayMissionResult, String json) {
                // A null result, a nonzero code or a missing task list all end here silently,
                // leaving the screen with an empty list and no message.
                if (dayMissionResult == null) {
                    return;
                }
                if (dayMissionResult.getCode() != 0) {
                    return;
                }

                if (dayMissionResult.getTask_list() == null) {
                    return;
                }

                // 设置数据
                setData(dayMissionResult);

            }

            @Override
            public void onError(ApiException e) {
                // Failures are only logged; the list stays as it was.
                e.printStackTrace();
            }
        };
        HttpManager manager = new HttpManager(onNextListener, this);
        manager.doHttpDeal(dayMissionApi);
    }

    /**
     * Fills the tips text, replaces the tasks and attaches a new adapter over taskLists; because
     * the adapter is created here, rows appear only after a successful load.
     */
    private void setData(DayMissionResult dayMissionResult) {
        binding.tvTips.setText(dayMissionResult.getContent());

        taskLists.clear();
        taskLists.addAll(dayMissionResult.getTask_list());
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<DayMissionResult.TaskList> adapter = new CommonAdapter<DayMissionResult.TaskList>(getApplicationContext(), R.layout.item_day_mission, taskLists) {
            @Override
            protected void convert(ViewHolder holder, DayMissionResult.TaskList taskList, int position) {
                ImageLoaderUtil.getInstance().setImgView((ImageView) holder.getView(R.id.iv_image), taskList.getPic_url());

                holder.setText(R.id.tv_title, taskList.getTitle());

                holder.setText(R.id.tv_content, taskList.getDescribe_task());

                // The bar's maximum is the task's target number and its progress is the current
                // count, e.g. count 2 with task_number 5 fills two fifths of the bar, and the
                // label below reads 2/5.
                ProgressBar progressBar = (ProgressBar) holder.getView(R.id.pb_mission);
                progressBar.setMax(taskList.getTask_number());
                progressBar.setProgress(taskList.getCount());

                holder.setText(R.id.tv_progress, taskList.getCount() + "/" + taskList.getTask_number());

                TextView tv_button = (TextView) holder.getView(R.id.tv_button);
                // 任务状态（0 未完成  1 去领取  其他 已完成 ）
                if (taskList.getTask_state() == 0) {
                    // For an unfinished task, jump 0 sends the user to top up in the wallet; any
                    // other jump value opens the main tab instead, and both use the same button
                    // background.
                    if (taskList.getJump() == 0) {
                        tv_button.setBackground(getDrawable(R.drawable.bg_day_mission_btn_look));
                        tv_button.setText(getString(R.string.day_mission_pay));
                        tv_button.setOnClickListener(v -> {
                            // 去充值
                            WalletActivity.startActivity(DayMissionAcitivity.this);
                        });
                    } else {
                        tv_button.setBackground(getDrawable(R.drawable.bg_day_mission_btn_look));
                        tv_button.setText(getString(R.string.day_mission_look));
                        tv_button.setOnClickListener(v -> {
                            // 跳转主页
                            Intent intent = new Intent(getApplicationContext(), MainTabActivity.class);
                            // Launches MainTabActivity as a new task, with the intent built from
                            // the application context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        });
                    }
                } else if (taskList.getTask_state() == 1) {
                    // 领取
                    tv_button.setBackground(getDrawable(R.drawable.bg_day_mission_btn_get));
                    tv_button.setText(getString(R.string.day_mission_get));
                    // Passes this row's own button so getAward can restyle it after a successful
                    // claim without rebinding the list.
                    tv_button.setOnClickListener(v -> getAward(taskList.getTask_id(), tv_button));
                } else {
                    // 已领取
                    tv_button.setBackground(getDrawable(R.drawable.bg_day_mission_btn_gray));
                    tv_button.setText(getString(R.string.day_mission_got));
                    tv_button.setOnClickListener(null);
                }
            }
        };
        binding.recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Claims the award for task_id with the saved access token; only a non-null response with code
     * 0 counts as success.
     */
    private void getAward(int task_id, TextView tv) {
        DayMissionGetApi dayMissionGetApi = new DayMissionGetApi();

        dayMissionGetApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        dayMissionGetApi.setTask_id(task_id);

        HttpOnNextListener<BaseResultEntity> onNextListener = new HttpOnNextListener<BaseResultEntity>() {

            @Override
            public void onNext(BaseResultEntity dayMissionResult, String json) {
                if (dayMissionResult == null) {
                    return;
                }
                // On a null response or a nonzero code the button keeps its claim look, so the
                // user can tap it again.
                if (dayMissionResult.getCode() != 0) {
                    return;
                }

                // 领取成功
                tv.setBackground(getDrawable(R.drawable.bg_day_mission_btn_gray));
                tv.setText(getString(R.string.day_mission_got));
                tv.setOnClickListener(null);
                getDatas();

            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        };
        HttpManager manager = new HttpManager(onNextListener, this);
        manager.doHttpDeal(dayMissionGetApi);
    }


    @Override
    protected void initViewBind() {
        // Inflates the layout and keeps the generated binding; every other method reads binding,
        // so this must run before them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_day_mission);
    }
}
