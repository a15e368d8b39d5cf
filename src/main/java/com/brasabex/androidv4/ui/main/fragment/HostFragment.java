/*
 * Lists host activities with pull-to-refresh, ordered as active, then upcoming, then ended, and
 * keeps their time text ticking once a second. onRefresh and loadData ask HostPresenter for data.
 * setHost partitions and tags the result, redraws, and starts a Timer whose task updates visible
 * time labels on the UI thread, while setError only closes a pending refresh. A HostEvent re-runs
 * setHost on a copy of the list. onPause, onRefresh, logout and onDestroy cancel the timer through
 * stopLoop, and onResume replays the last result.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.HostResult;
import com.brasabex.androidv4.bean.event.HostEvent;
import com.brasabex.androidv4.bean.event.LogoutEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentHostBinding;
import com.brasabex.androidv4.ui.main.presenter.HostContract;
import com.brasabex.androidv4.ui.main.presenter.HostPresenter;
import com.brasabex.androidv4.ui.web.LoadWebActivity;
import com.brasabex.androidv4.util.DisplayUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wk.common.imageloader.GlideApp;

public class HostFragment extends MyAbsBasePFragment<HostPresenter> implements HostContract.View, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "HostFragment";
    private FragmentHostBinding binding;
    /**
     * Backs the adapter and is rebuilt in place by setHost; its order (active, upcoming, ended) is
     * what the timer's index loop relies on.
     */
    List<HostResult.Host> list;
    /**
     * True only while a pull refresh is pending; setHost and setError clear it, and setError acts
     * only when it is set.
     */
    boolean isRef;
    HeaderAndFooterWrapper<HostResult.Host> wrapper;
    Timer tim;
    boolean isResume;
    /**
     * The last list given to setHost, kept so that onResume can rebuild the screen and restart the
     * timer.
     */
    List<HostResult.Host> resultList;
    private final List<HostResult.Host> activeHosts = new ArrayList<>();
    private final List<HostResult.Host> willHosts = new ArrayList<>();
    private final List<HostResult.Host> expiredHosts = new ArrayList<>();



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_host;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        binding = FragmentHostBinding.bind(rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        list = new ArrayList<>();
        CommonAdapter<HostResult.Host> adapter = new CommonAdapter<HostResult.Host>(getContext(), R.layout.item_host, list) {
            @Override
            protected void convert(ViewHolder holder, HostResult.Host host, int position) {
                RelativeLayout tx_tag = (RelativeLayout) holder.getView(R.id.host_tag);
                TextView tx = (TextView) holder.getView(R.id.tx_tag);
                TextView tx_time = (TextView) holder.getView(R.id.time);
                View headDivider = holder.getView(R.id.head_divider);
                // The divider shows only above the first row.
                headDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                ImageView iv = holder.getView(R.id.cover);
                GlideApp.with(App.getAppContext())
                        .load(host.getImage_url())
                        .dontAnimate()
                        .into(iv);
                holder.setText(R.id.title, host.getActivity_title());
                String[] time = host.getDistance();
                // Upcoming hosts show a start date from handleTime, active ones show the four
                // parts of getDistance, and all others show the ended text.
                if (host.isWill()) {
                    tx_time.setText(getResources().getString(R.string.host_will, handleTime(host.getStart_time())));
                } else if (host.isActive()) {
                    tx_time.setText(String.format(getResources().getString(R.string.host_time), time[0], time[1], time[2],
                            time[3]));
                } else {
                    tx_time.setText(getResources().getString(R.string.host_over));
                }
                // The tag shows only on the one host in each group that setHost flagged, and only
                // when that flag matches the host's current state.
                if (host.isWill() && host.isShowRed()) {
                    tx.setText(getString(R.string.host_will_tag));
                    tx_tag.setBackgroundResource(R.drawable.icon_sort_red);
                    tx_tag.setVisibility(View.VISIBLE);
                } else if (host.isActive() && host.isShowLight()) {
                    tx.setText(getResources().getString(R.string.host_active_tag));
                    tx_tag.setBackgroundResource(R.drawable.icon_sort_light);
                    tx_tag.setVisibility(View.VISIBLE);
                } else if (!host.isActive() && !host.isWill() && host.isShowGrey()) {
                    tx.setText(getResources().getString(R.string.host_over_tag));
                    tx_tag.setBackgroundResource(R.drawable.icon_sort_gray);
                    tx_tag.setVisibility(View.VISIBLE);
                } else {
                    tx_tag.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(view -> {
                    // Rows with a null or empty jump URL ignore the click.
                    if (host.getJump_url() != null && !host.getJump_url().isEmpty()) {
                        LoadWebActivity.startAction(getActivity(),
                                host.getActivity_title(),
                                host.getImage_url(),
                                host.getActivity_title(),
                                "",
                                host.getJump_url(), 0, host.getActivity_title());
                    }
                });
                Log.d(TAG, "convert: " + String.format(getResources().getString(R.string.host_time), time[0], time[1], time[2], time[3]));
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The footer is a blank 50dp view, so the last row is not flush with the bottom edge.
        wrapper = new HeaderAndFooterWrapper<>(adapter);
        View footView = new View(getContext());
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(App.getAppContext(), 50)));
        wrapper.addFootView(footView);
        binding.recyclerView.setAdapter(wrapper);
        binding.refresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        isRef = true;
        binding.refresh.setRefreshing(true);
        // The timer is cancelled before the request, so it is not ticking over rows that setHost
        // is about to replace.
        stopLoop();
        mPresenter.getHost((RxAppCompatActivity) getActivity());
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    public void setHost(List<HostResult.Host> lists) {
        // The result is saved before the binding check, so a result that arrives while the view is
        // gone can still be shown by onResume.
        resultList = lists;
        isResume = true;
        if (binding == null) {
            return;
        }
        list.clear();
        activeHosts.clear();
        willHosts.clear();
        expiredHosts.clear();
        if (isRef) {
            binding.refresh.setRefreshing(false);
            isRef = false;
        }
        //分离列表后保持相对顺序
        for (HostResult.Host host : lists) {
            if (host.isActive()) {
                activeHosts.add(host);
            } else if(host.isWill()) {
                willHosts.add(host);
            } else {
                expiredHosts.add(host);
            }
        }
        list.addAll(activeHosts);
        list.addAll(willHosts);
        list.addAll(expiredHosts);
        //设置是不是多选一了
        boolean canSelect;
        //在将要开始的活动里找第一个设为红色
        canSelect = true;
        // Each of the three passes flags only the first upcoming, active or ended host in list
        // order, so at most one tag per group is visible.
        for (HostResult.Host host : list) {
            if (host.isWill() && canSelect) {
                host.setShowRed(canSelect);
                canSelect = false;
                break;
            }
        }
        //在正在进行的活动里找第一个
        canSelect = true;
        for (HostResult.Host host : list) {
            if (host.isActive() && canSelect) {
                host.setShowLight(canSelect);
                canSelect = false;
                break;
            }
        }
        //在已结束的活动里找第一个
        canSelect = true;
        for (HostResult.Host host : list) {
            if (host.isExpired() && canSelect) {
                host.setShowGrey(canSelect);
                canSelect = false;
                break;
            }
        }
        wrapper.notifyDataSetChanged();
        // Each setHost call creates a new Timer; startLoop cancels any earlier one before
        // creating it.
        startLoop();
        binding.llNullTip.setVisibility(View.GONE);
    }

    @Override
    public void setError() {
        // Errors outside a pull refresh change nothing on screen; during one, the empty-state tip
        // is shown over whatever rows remain.
        if (binding != null && list != null && isRef) {
            binding.refresh.setRefreshing(false);
            isRef = false;
            binding.llNullTip.setVisibility(View.VISIBLE);
            if (list.size() != 0) {
                stopLoop();
            }
        }
    }
    //开始定时器，实时修改时间字段
    public void startLoop() {
        // schedule(task, 50, 1000) runs first after 50 ms, then every second, on the Timer's own
        // thread. The body hops to the UI thread before touching views.
        if (tim != null) {
            tim.cancel();
        }
        tim = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // Active and upcoming hosts fill the first activeHosts.size() +
                        // willHosts.size() positions, so only those rows are visited; ended rows
                        // never change.
                        int liveCount = activeHosts.size() + willHosts.size();
                        try {
                            for (int i = 0; i < liveCount; i++) {
                                // Rows that are off screen have no holder and are skipped; convert
                                // sets their text when they scroll back in.
                                RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(i);
                                if (holder != null) {//并不是所有的位置holder都存在
                                    View view = holder.itemView.findViewById(R.id.time);
                                    if (view instanceof TextView) {
                                        HostResult.Host host = list.get(i);
                                        if (host.isWill()) {
                                            TextView textView = (TextView) view;
                                            textView.setText(getResources().getString(R.string.host_will, handleTime(host.getStart_time())));
                                        } else if (host.isActive()) {
                                            String[] time = host.getDistance();
                                            TextView textView = (TextView) view;
                                            textView.setText(String.format(getResources().getString(R.string.host_time), time[0], time[1], time[2],
                                                    time[3]));
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    });
                }
            }
        };
        tim.schedule(task, 50, 1000);
    }

    public void stopLoop() {
        if (tim != null) {
            // Cancel stops future runs; a task already posted to the UI thread may still run once.
            tim.cancel();
        }
        if (list != null && list.size() > 0) {
            for (HostResult.Host host : list) {
                // Every host in the list gets initTimer(false), not only the active ones.
                host.initTimer(false);
            }
        }
    }
    //展示哪个号外tag的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reSort(HostEvent hostEvent) {
        //将要重排号外列表时，换一个对象引用
        List<HostResult.Host> reSortList = new ArrayList<>(this.list);
        //重新刷号外列表时，清空现有状态，一律不显示
        for (HostResult.Host hostInList : reSortList) {
            // Clears the one tag flag each host may carry, so setHost can flag a fresh first host
            // in each group.
            if (hostInList.isShowRed()) {
                hostInList.setShowRed(false);
            } else if (hostInList.isShowLight()) {
                hostInList.setShowLight(false);
            } else if (hostInList.isShowGrey()) {
                hostInList.setShowGrey(false);
            }
        }
        stopLoop();
        //控制在刷新之后刷新
        binding.recyclerView.post(() -> setHost(reSortList));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent logout) {
        // Unregisters and stops the timer, but keeps the list and resultList.
        EventBus.getDefault().unregister(this);
        stopLoop();
    }

    /**
     * Takes the date from the first eight decimal digits of timeLong, as year (0–4), month (4–6)
     * and day (6–8). A value with fewer than eight digits makes substring throw.
     */
    private String handleTime(long timeLong) {
        String time = String.valueOf(timeLong);
        String year = time.substring(0, 4);
        String month = time.substring(4, 6);
        String day = time.substring(6, 8);
        return getString(R.string.host_will_time, year, month, day);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLoop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isResume becomes true only after the first setHost, so the first resume waits for
        // loadData instead of replaying null.
        if (isResume) {
            if (resultList != null) {
                setHost(resultList);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, after a logout has already unregistered, goes through EventBus's
        // unregister of a subscriber that is not registered.
        EventBus.getDefault().unregister(this);
        stopLoop();
    }

    /**
     * Lets callers outside the lifecycle stop the timer and event delivery in one call.
     */
    public void stopEvent() {
        stopLoop();
        EventBus.getDefault().unregister(this);
    }
}
