/*
 * Shows a game home page: a banner header, a two-column grid of live rooms and a horizontal strip
 * of game categories, refreshed by pull-down and filtered by the selected category.
 * HomeFragmentPresenter supplies the data through the View callbacks. setTitleImgList feeds the
 * banner, setListData and setLoadMoreData fill liveItemBeanList, and setGameCategory fills
 * gameBeanList. The outer list has exactly two rows, and binding them builds nested adapters over
 * those shared lists, so each callback changes a list in place and then notifies mLoadMoreWrapper.
 * Tapping a category stores its id in type_value and reloads the rooms for it.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.AdvResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.GameLiveInfoResult;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.LiveListResult;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.HomeGameFragmentBinding;
import com.brasabex.androidv4.ui.main.presenter.HomeFragmentContract;
import com.brasabex.androidv4.ui.main.presenter.HomeFragmentPresenter;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.view.sortlistview.HomeTitleViewPage;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * 游戏分类及直播列表页
 */

public class HomeGameFragment extends MyAbsBasePFragment<HomeFragmentPresenter> implements
        HomeFragmentContract.View, SwipeRefreshLayout.OnRefreshListener, NewHomePageFragment.RefreshChildFragmentData {
    /**
     * Outermost adapter on recyclerViewLive. It wraps the header wrapper, which wraps
     * multiItemTypeAdapter, and adds a loading footer that can be shown or hidden.
     */
    private LoadMoreWrapper mLoadMoreWrapper;
    private HomeTitleViewPage mViewPage;
    private CommonAdapter<LiveItemBean> liveItemBeanCommonAdapter;
    private CommonAdapter<GameLiveInfoResult.GameBean> gameBeanCommonAdapter;
    private HomeGameFragmentBinding binding;
    /**
     * Backs the category strip adapter; it is always replaced in place, so adapters built over it
     * see new data.
     */
    private List<GameLiveInfoResult.GameBean> gameBeanList = new ArrayList<>();
    /**
     * Backs the live grid adapter; it is cleared, refilled or appended to in place, never
     * reassigned.
     */
    private List<LiveItemBean> liveItemBeanList = new ArrayList<>();
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private MultiItemTypeAdapter multiItemTypeAdapter;
    private AdvResult advResult;
    /**
     * Selected category id as a string. It is empty until a category is tapped and is passed
     * unchanged to refreshHomeLives.
     */
    private String type_value = "";


    @Override
    protected int getLayoutId() {
        return R.layout.home_game_fragment;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        binding = HomeGameFragmentBinding.bind(view);
        binding.pullView.setOnRefreshListener(this);
        // Keeps the spinner showing until the first list result or error turns it off.
        binding.pullView.setRefreshing(true);
        binding.recyclerViewLive.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        // Two placeholder entries give the outer adapter exactly two rows; the delegates use only
        // the row position, never the entry itself.
        if (list.isEmpty()) {
            list.add("");
            list.add("");
        }

        multiItemTypeAdapter = new MultiItemTypeAdapter(FacebookSdk.getApplicationContext(), list);

        multiItemTypeAdapter.addItemViewDelegate(0, new ItemViewDelegate() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.home_game_item_layout;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                // Row 1 is the horizontal category strip.
                return position == 1;
            }

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                RecyclerView mRecyclerGameTop = holder.getView(R.id.recycler_game_category);
                // A one-row grid laid out horizontally, so the categories scroll sideways.
                GridLayoutManager indexLayoutManager = new GridLayoutManager(getContext(), 1);
                indexLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                mRecyclerGameTop.setLayoutManager(indexLayoutManager);
                // A new adapter is built on every bind, always backed by the shared gameBeanList.
                gameBeanCommonAdapter = new CommonAdapter<GameLiveInfoResult.GameBean>
                        (FacebookSdk.getApplicationContext(), R.layout.game_live_start_item, gameBeanList) {
                    @Override
                    protected void convert(ViewHolder holder, GameLiveInfoResult.GameBean gameBean, int position) {

                        RelativeLayout viewById = holder.getView(R.id.rl_root);
                        // Each item is a quarter of the window width, so four categories fit
                        // across, for example 270px each on a 1080px-wide window.
                        viewById.setLayoutParams(new RelativeLayout.LayoutParams(Util.getWindowWidth(FacebookSdk.getApplicationContext()) / 4, ViewGroup.LayoutParams.WRAP_CONTENT));
                        ImageLoaderUtil.getInstance()
                                .setRoundImgView((ImageView) holder.getView(R.id.iv_game_icon), gameBean.getCategory_url());
                        holder.setText(R.id.tv_game_name, gameBean.getCategory_name());
                        holder.setTextColor(R.id.tv_game_name, getResources().getColor(R.color.hine_text));
                        TextView textView = holder.getView(R.id.tv_game_name);
                        textView.setTextSize(12);
                        // 高亮当前选中的分类
                        if (type_value.equals(String.valueOf(gameBeanList.get(position).getCategory_id()))) {
                            textView.setTextColor(getResources().getColor(R.color.theme_color));
                        } else {
                            textView.setTextColor(getResources().getColor(R.color.hine_text));
                        }
                    }

                };
                mRecyclerGameTop.setAdapter(gameBeanCommonAdapter);
                gameBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The strip redraws with the new highlight when setListData later notifies
                        // the outer adapter and rebinds this row.
                        type_value = String.valueOf(gameBeanList.get(position).getCategory_id());
                        mPresenter.refreshHomeLives((RxAppCompatActivity) getActivity(), 12, type_value, 0);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        });

        multiItemTypeAdapter.addItemViewDelegate(1, new ItemViewDelegate() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.home_game_category_layout;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                // Every row except 1, so with two entries, row 0 (just below the banner header) is
                // the live grid.
                return position != 1;
            }

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                RecyclerView mRecyclerLive = holder.getView(R.id.recycler_game_category);
                // Two columns of room cards.
                GridLayoutManager indexLayoutManager = new GridLayoutManager(getContext(), 2);
                mRecyclerLive.setLayoutManager(indexLayoutManager);
                liveItemBeanCommonAdapter = new CommonAdapter<LiveItemBean>(FacebookSdk.getApplicationContext(), R.layout.item_home_game_live_list, liveItemBeanList) {
                    @Override
                    protected void convert(ViewHolder holder, LiveItemBean liveItemBean, int position) {
                        holder.setText(R.id.tv_bottom_nickname, liveItemBean.getNickname());
                        holder.setImageResource(R.id.iv_small_type, R.drawable.icon_livetype_pc_home);
                        // A room with a null or empty title shows the app name instead.
                        if (Util.isNullOrEmpty(liveItemBean.getLive_title())) {
                            holder.setText(R.id.tv_bottom_title, getResources().getString(R.string.app_name));
                        } else {
                            holder.setText(R.id.tv_bottom_title, liveItemBean.getLive_title());
                        }
                        ImageView imageView = (ImageView) holder.getView(R.id.imageView_head);
                        ImageLoaderUtil.getInstance().setImgView(imageView,
                                liveItemBean.getLive_cover(), R.drawable.gray_placeholder);
                    }
                };
                mRecyclerLive.setAdapter(liveItemBeanCommonAdapter);
                liveItemBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Guards against a tap landing after a refresh or an error has cleared the
                        // list.
                        if (liveItemBeanList.size() == 0) return;
                        LiveItemBean playListVo = liveItemBeanList.get(position);
                        String dangquanAccout = SpUtil.getStringValue("ACCOUNT", "");
                        // Tapping your own room, matched against the stored ACCOUNT value, does
                        // nothing.
                        if (TextUtils.equals(playListVo.getAccount(), dangquanAccout)) {
                            return;
                        }
                        // A private room opens the OTHERINFOR route with the room's account
                        // instead of the PLAY_LIVE route.
                        if (playListVo.isPrivacyLive()) {
                            WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", playListVo.getAccount()).build());
                        } else {
                            WkRouterUtils.go("PLAY_LIVE", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO",
                                    playListVo).add("EXTRA_INFOR_LIVE_TIME", 0).build());
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        });
        initHeaderAndFooter();
        // Order matters here: initHeaderAndFooter must create mHeaderAndFooterWrapper before it
        // can be wrapped.
        mLoadMoreWrapper = new LoadMoreWrapper<>(mHeaderAndFooterWrapper);
        binding.recyclerViewLive.setAdapter(mLoadMoreWrapper);


    }

    /**
     * 添加头部视图
     */
    private void initHeaderAndFooter() {
        // The header wrapper places the banner view ahead of the two inner rows.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(multiItemTypeAdapter);

        mViewPage = new HomeTitleViewPage(getActivity());
        mHeaderAndFooterWrapper.addHeaderView(mViewPage);

    }

    /**
     * Sends three independent requests (banner images, rooms for the current type_value, and
     * categories), and each one answers through its own View callback.
     */
    private void initDatas() {
        mPresenter.loadTitleImgList((RxAppCompatActivity) getActivity(), 3);
        mPresenter.refreshHomeLives((RxAppCompatActivity) getActivity(), 12, type_value, 0);
        mPresenter.getGameCategory((RxAppCompatActivity) getActivity());
    }

    /**
     * An end-of-list result sets layout 0, which hides the loading footer; otherwise the default
     * loading layout is shown.
     */
    private void setLoadMoreViewInner(boolean isEnd) {
        if (isEnd) {
            mLoadMoreWrapper.setLoadMoreView(0);
        } else {
            mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
        }
    }


    @Override
    protected void reyTry() {
        onRefresh();
    }

    @Override
    protected void loadData() {
        initDatas();

    }

    @Override
    public void onRefresh() {
        showLoading();
        // Hides the footer while the whole page reloads.
        mLoadMoreWrapper.setLoadMoreView(0);
        initDatas();
    }

    @Override
    public void setListData(LiveListResult result, boolean isEnd) {

        List<LiveItemBean> playListVoList = result.getLive_list();
        // Drops results that arrive after the fragment is detached, because getString and the
        // views need it attached.
        if (!isAdded()) {
            return;
        }
        setLoadMoreViewInner(isEnd);
        // A null or empty result clears the old rooms and shows the no-data message; otherwise the
        // empty state is removed and the list replaced.
        if (playListVoList == null || playListVoList.size() == 0) {
            liveItemBeanList.clear();
            showEmpty(getString(R.string.live_list_no_data));
        } else {
            restoreView();
            liveItemBeanList.clear();
            liveItemBeanList.addAll(playListVoList);
        }

        if (binding.pullView != null) {
            // Notification is skipped only while a layout pass runs and the list is still
            // scrolling; the spinner is stopped either way.
            if (!binding.recyclerViewLive.isComputingLayout() || binding.recyclerViewLive.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
            binding.pullView.setRefreshing(false);
        }
    }

    @Override
    public void setLoadMoreData(List<LiveItemBean> playListVoList, boolean mIsEnd) {
        setLoadMoreViewInner(mIsEnd);
        // Appends to the current rooms instead of replacing them.
        liveItemBeanList.addAll(playListVoList);

        mLoadMoreWrapper.notifyDataSetChanged();
        if (binding.pullView != null)
            binding.pullView.setRefreshing(false);
    }

    @Override
    public void loadDataError() {
        if (!isAdded()) {
            return;
        }
        if (binding.pullView != null) {
            binding.pullView.setRefreshing(false);
        }
        showEmpty(getString(R.string.null_internet));
        // A failure empties the grid and shows the no-network message.
        liveItemBeanList.clear();
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void setTagTextList(List<String> tagTextList) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showFloatWindow(LiveItemBean playListVo) {

    }

    @Override
    public void setTitleImgList(AdvResult advResult) {
        this.advResult = advResult;
        // The banner view gets the whole result; advResult keeps the same reference.
        mViewPage.setImgList(advResult);
    }

    @Override
    public void setGameCategory(List<GameLiveInfoResult.GameBean> gameBeanList) {
        // The parameter shadows the field, so this. is needed to reach the shared list, and
        // copying in place keeps the strip adapter pointing at that list.
        this.gameBeanList.clear();
        this.gameBeanList.addAll(gameBeanList);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void checkFail(String message, int userAuthority, int liveType, int needPassword) {

    }

    @Override
    public void checkSuccess(String channelId, int role, int liveType, int liveId) {

    }

    @Override
    public void showPwdMsg(String msg) {

    }

    @Override
    public void buyTicketSuccess(int ticketMethod) {

    }

    @Override
    public void buyTicketFail() {

    }

    @Override
    public void checkLiveEnd(String errorText) {

    }

    @Override
    protected View getLoadingTargetView() {
        return binding.viewLoad;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Backs the outer adapter's two rows. Field initialisers run at construction, so it exists
     * before initViews reads it.
     */
    private List<String> list = new ArrayList<>();
}
