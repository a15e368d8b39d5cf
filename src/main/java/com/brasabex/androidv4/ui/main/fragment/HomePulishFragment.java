/*
 * Shows anchor items in a one- or two-column list with pull-to-refresh and paged loading, fed by
 * HomePulishPresenter. initViews builds the layout manager, a CommonAdapter wrapped in a
 * LoadMoreWrapper, and the scroll and click listeners. loadData and onRefresh ask the presenter
 * for the first page, and the presenter answers through setListData, setLoadMoreData or
 * loadDataError, which all change the shared mDatas list and then notify the wrapper. Scroll
 * direction goes out as a MainScrollEvent, and a BigOrSmallEvent switches the column count. The
 * EventBus registration lasts from initViews to onDestroyView.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.AnchorListResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.event.BigOrSmallEvent;
import com.brasabex.androidv4.bean.event.MainScrollEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentPublishHomeBinding;
import com.brasabex.androidv4.ui.main.presenter.HomePulishContract;
import com.brasabex.androidv4.ui.main.presenter.HomePulishPresenter;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.CustomLinearLayoutManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wk.common.imageloader.ImageLoaderUtil;

public class HomePulishFragment extends MyAbsBasePFragment<HomePulishPresenter> implements HomePulishContract.View, SwipeRefreshLayout.OnRefreshListener {

    private CommonAdapter<AnchorListResult.AnchorItem> mAdapter;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place; assigning a new
     * list would leave the adapter showing stale rows.
     */
    private List<AnchorListResult.AnchorItem> mDatas = new ArrayList<>();
    private FragmentPublishHomeBinding binding;

    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Mirrors the last value passed to setScroll; it has no effect on a layout manager created
     * later.
     */
    private boolean isScroll = true;


    public boolean isScroll() {
        return isScroll;
    }

    /**
     * Before initViews has run, only the flag is stored. Afterwards the layout manager's scrolling
     * is switched at once, and the list takes focus.
     */
    public void setScroll(boolean scroll) {
        isScroll = scroll;
        if (null != gridLayoutManager) {
            gridLayoutManager.setScroll(scroll);
            binding.recyclerViewLive1.requestFocus();
        }

    }

    //是否允许gridLayoutManager禁用滑动
    private int mY = 0;
    /**
     * Created in initViews; stays null until then, which is why setScroll checks it.
     */
    private CustomLinearLayoutManager gridLayoutManager;
    private boolean isDefaultScroll = true;

    public boolean isDefaultScroll() {
        return isDefaultScroll;
    }

    /**
     * Read only in initViews, so it must be set before the view is created to take effect.
     */
    public void setDefaultScroll(boolean defaultScroll) {
        isDefaultScroll = defaultScroll;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_home;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; a second register of the same subscriber
        // without that unregister makes EventBus throw.
        EventBus.getDefault().register(this);
        binding = FragmentPublishHomeBinding.bind(rootView);
        binding.pullView.setOnRefreshListener(this);

        // The 2 here matches the span count bigOrSmall uses when C.isBigOrSmall is false.
        gridLayoutManager = new CustomLinearLayoutManager(getContext().getApplicationContext(),2);
        if(!isDefaultScroll){
            gridLayoutManager.setScroll(false);
        }
        binding.recyclerViewLive1.setLayoutManager(gridLayoutManager);
        mAdapter = new CommonAdapter<AnchorListResult.AnchorItem>(getContext().getApplicationContext(), R.layout.home_publish_item, mDatas) {

            @Override
            protected void convert(ViewHolder holder, AnchorListResult.AnchorItem user, int position) {
                ImageView imgHead = holder.getView(R.id.iv_list_pic);
                // The large picture goes into the plain image view, and the low-resolution one
                // into the round avatar with a white border of width 1.
                ImageLoaderUtil.getInstance().setImgView(imgHead, user.getPic_head_high(), R.drawable.ic_panda_default_grey);

                ImageView iv_img = holder.getView(R.id.iv_img);
                ImageLoaderUtil.getInstance().setRoundImgView(iv_img, user.getPic_head_low(), R.drawable.ic_panda_default_grey,
                        getResources().getColor(R.color.colorWhite), 1, DiskCacheStrategy.ALL);

                holder.setText(R.id.tv_nickname, user.getNickname());
                // State 0 hides the whole chat badge. States 1 to 4 each pick their own dot
                // drawable and status string.
                if (user.getState() == 0){
                    holder.setVisible(R.id.rl_chat_item, false);
                } else {
                    holder.setVisible(R.id.rl_chat_item, true);
                    switch (user.getState()){
                        case 1:
                            holder.setBackgroundRes(R.id.tv_chat_state, R.drawable.zego_circle_green);
                            holder.setText(R.id.tv_chat, getResources().getString(R.string.chat_state_online));
                            break;

                        case 2:
                            holder.setBackgroundRes(R.id.tv_chat_state, R.drawable.zego_circle_gray);
                            holder.setText(R.id.tv_chat, getResources().getString(R.string.chat_state_offline));
                            break;

                        case 3:
                            holder.setBackgroundRes(R.id.tv_chat_state, R.drawable.zego_circle_red);
                            holder.setText(R.id.tv_chat, getResources().getString(R.string.chat_state_busy));
                            break;

                        case 4:
                            holder.setBackgroundRes(R.id.tv_chat_state, R.drawable.zego_circle_theme);
                            holder.setText(R.id.tv_chat, getResources().getString(R.string.chat_state_live));
                            break;
                    }
                }
            }
        };

        // Only vertical movement counts: downward scrolling (dy > 0) posts MainScrollEvent(1),
        // upward posts MainScrollEvent(2), and dy of 0 posts nothing.
        binding.recyclerViewLive1.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (Math.abs(dy) > 0) {
                    if (dy > 0) {
                        EventBus.getDefault().post(new MainScrollEvent(1));
                    } else {
                        EventBus.getDefault().post(new MainScrollEvent(2));
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The clicked position indexes mDatas directly, because the wrapper's extra
                // load-more row comes after all data rows.
                WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT",
                        mDatas.get(position).getAccount()).build());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });

        // The wrapper, not mAdapter, is what the RecyclerView shows, so every data change below
        // notifies the wrapper.
        mLoadMoreWrapper = new LoadMoreWrapper(mAdapter);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The presenter's reply arrives in setLoadMoreData, which appends to mDatas, or in
                // loadDataError.
                mPresenter.loadMoreHomeLives((RxAppCompatActivity) getActivity());
            }
        });

        binding.recyclerViewLive1.setAdapter(mLoadMoreWrapper);

    }

    @Override
    protected void loadData() {
        initDatas();
    }

    /**
     * Passing 0 instead of a layout resource leaves the wrapper with no load-more row, so no
     * further page is requested. Otherwise the default_loading row is shown and triggers the next
     * load when it binds.
     */
    private void setLoadMoreViewInner(boolean noMore) {
        if (noMore) {
            mLoadMoreWrapper.setLoadMoreView(0);
        } else {
            mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
        }
    }

    private LoadMoreWrapper mLoadMoreWrapper;

    private void initDatas() {
        mPresenter.refreshHomeLives((RxAppCompatActivity) getActivity());
    }

    @Override
    protected View getLoadingTargetView() {
        return binding.viewLoad;
    }

    @Override
    protected void reyTry() {
        onRefresh();
    }

    /**
     * Replaces the whole list with the first page. An empty or null result shows the no-data
     * message and leaves mDatas untouched. The refresh spinner is stopped in every case.
     */
    @Override
    public void setListData(List<AnchorListResult.AnchorItem> listData, boolean noMore) {
        setLoadMoreViewInner(noMore);
        if (listData == null || listData.isEmpty()) {
            showEmpty(getString(R.string.live_list_no_data));
        } else {
            restoreView();
            mDatas.clear();
            mDatas.addAll(listData);
            mLoadMoreWrapper.notifyDataSetChanged();
        }

        if (null != binding) {
            binding.pullView.setRefreshing(false);
        }
    }

    @Override
    public void setLoadMoreData(List<AnchorListResult.AnchorItem> listData, boolean noMore) {
        // Appends a page to the current rows. Unlike setListData, it has no empty-page branch.
        setLoadMoreViewInner(noMore);
        mDatas.addAll(listData);
        mLoadMoreWrapper.notifyDataSetChanged();
        if (null != binding) {
            binding.pullView.setRefreshing(false);
        }
    }

    @Override
    public void loadDataError() {
        // Turns off the load-more row before clearing, so that the notify that empties the list
        // cannot trigger another page request.
        mLoadMoreWrapper.setLoadMoreView(0);
        if (null != binding) {
            binding.pullView.setRefreshing(false);
        }

        showEmpty(getString(R.string.null_internet));
        mDatas.clear();
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        showLoading();
        // The load-more row is removed while reloading, so it cannot request a second page in the
        // meantime. setListData turns it back on when the first page returns.
        mLoadMoreWrapper.setLoadMoreView(0);
        initDatas();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bigOrSmall(BigOrSmallEvent bigHostEvent) {
        // C.isBigOrSmall is a shared flag read when the event arrives: true gives one column,
        // false gives two. The notify then rebinds every row for the new width.
        if (C.isBigOrSmall) {
            gridLayoutManager.setSpanCount(1);
        } else {
            gridLayoutManager.setSpanCount(2);
        }
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    final ImageLoaderUtil util = new ImageLoaderUtil();

}
