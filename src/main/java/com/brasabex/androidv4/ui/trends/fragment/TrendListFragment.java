/*
 * Shows one account's trend posts in a two-column staggered grid, fetched from TrendsListApi in
 * pages of 20. A refresh asks for index 0 and replaces trendList. Load-more asks from the current
 * list size and appends. Refreshes come from loadData, the shared LiveData refresh event, and the
 * first onResume after a TrendListUpdateEvent sets refreshFlag. Tapping an item publishes a
 * TrendEvent of type 5 carrying trendList and the position, then opens TrendDetailActivity.
 * Tapping the like icon goes through the presenter, and its success callback flips the item's
 * local like state.
 */
package com.brasabex.androidv4.ui.trends.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.TrendsListApi;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.bean.TrendsListResult;
import com.brasabex.androidv4.bean.event.TrendEvent;
import com.brasabex.androidv4.bean.event.TrendListUpdateEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentTrendListBinding;
import com.brasabex.androidv4.ui.trends.presenter.TrendCommentContract;
import com.brasabex.androidv4.ui.trends.presenter.TrendCommentPresenter;
import com.brasabex.androidv4.util.Action;
import com.brasabex.androidv4.util.LiveDataManager;
import com.brasabex.androidv4.util.NumberUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

import wk.common.imageloader.GlideApp;

public class TrendListFragment extends MyAbsBasePFragment<TrendCommentPresenter> implements TrendCommentContract.View {
    /**
     * Built over trendList itself, so every data change is a mutation of that list followed by
     * notifyDataSetChanged.
     */
    private CommonAdapter<TrendsItem> adapter;
    private FragmentTrendListBinding binding;
    /**
     * Set by trendListUpdateEvent and cleared only when a refresh response succeeds, so a failed
     * refresh leaves it set and the next onResume tries again.
     */
    private boolean refreshFlag;//标识是否需要刷新

    /**
     * Sent to the server as the list owner and passed on in the TrendEvent for the detail screen.
     */
    private String account;

    /**
     * Sent to the server as the post type filter.
     */
    private int trendListType = 0;

    /**
     * The only data store; the same instance is handed to TrendEvent on item click.
     */
    private final List<TrendsItem> trendList = new ArrayList<>();

    /**
     * Stores the values in the fragment arguments so they survive recreation.
     */
    public static TrendListFragment newInstance(String account, int trendListType) {
        TrendListFragment fragment = new TrendListFragment();
        Bundle args = new Bundle();
        args.putString("account", account);
        args.putInt("trendListType", trendListType);
        fragment.setArguments(args);
        fragment.account = account;
        fragment.trendListType = trendListType;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trend_list;
    }

    @Override
    protected void initViews(final View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            account = getArguments().getString("account");
            trendListType = getArguments().getInt("trendListType", 0);
        }
        // The guard keeps a repeated initViews from registering twice. Registration lasts until
        // onDestroy, and EventBus rejects a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentTrendListBinding.bind(view);
        binding.nullView.ivNullData.setImageResource(R.drawable.info_trend_list_empty);
        binding.nullView.tvNullData.setText(R.string.empty_data);
        binding.nullView.tvNullData.setTextShaderEnable(true);
        // Each emission reloads from index 0; the observer follows the fragment's own lifecycle.
        LiveDataManager.Companion.initManager().getRefreshEvent().observe(
                this, object -> onRefreshData());
        // Pull-to-refresh is off, so refreshes only come from code; the gesture left to the user
        // is load-more.
        binding.mSwipeRefreshLayout.setEnableRefresh(false);
        binding.mSwipeRefreshLayout.setOnLoadMoreListener(refreshLayout -> getTrendList(false));
        binding.rvList.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        adapter = new CommonAdapter<TrendsItem>(getContext(), R.layout.layout_trend_list_item, trendList) {
            @Override
            protected void convert(ViewHolder holder, final TrendsItem trendItem, int position) {
                // Type 1 takes the first image's low_url and any other type takes the first video
                // entry's, e.g. a type 2 post shows post_video[0].
                List<?> media = trendItem.getType() == 1 ? trendItem.getPost_images() : trendItem.getPost_video();
                String low_url = (media == null || media.isEmpty()) ? null : ((TrendsItem.ImageBean) media.get(0)).getLow_url();
                GlideApp.with(App.getAppContext()).load(low_url).error(R.drawable.goods_info_place_holder_res).into((ImageView) holder.getView(R.id.iv_image));
                GlideApp.with(App.getAppContext()).load(trendItem.getAvatar()).error(R.drawable.icon_head_placeholder).into((ImageView) holder.getView(R.id.iv_head));

                // The badge shows for image posts with more than one picture and for all videos; a
                // single-image post hides it.
                holder.setVisible(R.id.iv_type, (trendItem.getType() == 1 && trendItem.getPost_images().size() > 1) || trendItem.getType() == 2);
                //0-文字 1-图片+文字 2-视频
                holder.setImageResource(R.id.iv_type, trendItem.getType() == 2 ? R.drawable.icon_trend_type_video : R.drawable.icon_trend_type_pictures);
                holder.setImageResource(R.id.iv_like, trendItem.is_like() ? R.drawable.icon_trend_like : R.drawable.icon_trend_unlike);
                TextView textView = holder.getView(R.id.tv_content);
                textView.setText(Util.getSelectSpan(trendItem.getPost_content(), trendItem.getNicknameInfo(), trendItem.getPost_id()));
                holder.setVisible(R.id.tv_content, !TextUtils.isEmpty(trendItem.getPost_content()));
                holder.setText(R.id.tv_nickname, trendItem.getNickname());
                // A like count of 0 is hidden rather than shown as a number.
                holder.setVisible(R.id.tv_like_count, trendItem.getLike_count() > 0);
                holder.setText(R.id.tv_like_count, NumberUtils.formatFansNumber(trendItem.getLike_count()));
                holder.setOnClickListener(R.id.iv_like, view -> {
                    // The presenter needs an RxAppCompatActivity; in any other host the tap does
                    // nothing.
                    if (TrendListFragment.this.getActivity() instanceof RxAppCompatActivity) {
                        mPresenter.trendsLike((RxAppCompatActivity) TrendListFragment.this.getActivity(), trendItem.getPost_id(),
                                !trendItem.is_like(), trendItem.getAccount(),
                                new Action.Void() {
                                    @Override
                                    public void invoke() {
                                        // Runs only after the presenter reports success. The flag
                                        // flips first and the count then moves by the new state:
                                        // liked with 10 becomes unliked with 9.
                                        trendItem.setIs_like(!trendItem.is_like());
                                        trendItem.setLike_count(trendItem.getLike_count() + (trendItem.is_like() ? 1 : -1));
                                        if (TrendListFragment.this.adapter != null)
                                            TrendListFragment.this.adapter.notifyDataSetChanged();
                                    }
                                });
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Guards against stale or NO_POSITION values past the current list.
                if (position >= 0 && trendList.size() > position) {
                    // Type 5 marks this list for the detail screen, which gets the same list
                    // instance and the tapped position.
                    LiveDataManager.Companion.initManager().getTrendEvent().postValue(new TrendEvent(5, trendList, position, account));
                    startActivity(new Intent(requireActivity(), TrendDetailActivity.class));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.rvList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        onRefreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only if an update event arrived since the last successful refresh.
        if (refreshFlag) onRefreshData();
    }

    /**
     * Only marks the list stale; the reload waits for the next onResume so it runs while the
     * fragment is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void trendListUpdateEvent(TrendListUpdateEvent trendListUpdateEvent) {
        refreshFlag = true;
    }


    /**
     * With refresh true it asks from index 0; otherwise it asks from the loaded count. With 40
     * items loaded it asks for index 40, count 20.
     */
    private void getTrendList(final boolean refresh) {
        TrendsListApi api = new TrendsListApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setIndex(refresh ? 0 : trendList.size());
        api.setCount(20);

        api.setAccount(account);
        api.setPostType(trendListType);

        HttpOnNextListener<TrendsListResult> onNextListener = new HttpOnNextListener<TrendsListResult>() {
            @Override
            public void onNext(TrendsListResult trendsListResult, String msg) {
                // Stops the load-more indicator on every response, whether or not it carried data.
                if (binding != null)
                    binding.mSwipeRefreshLayout.finishLoadMore();
                // Only code 0 with a non-null list changes data; any other reply leaves the
                // current items on screen.
                if (trendsListResult != null && trendsListResult.getCode() == 0 && trendsListResult.getList() != null) {
                    if (refresh) {
                        // The clear waits for a successful reply, so the old items stay visible
                        // until new ones arrive.
                        trendList.clear();
                        refreshFlag = false;
                    }
                    trendList.addAll(trendsListResult.getList());
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
                // The empty-state tip follows the list after every response, including failed-code
                // ones.
                binding.nullView.llNullTip.setVisibility(trendList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(ApiException e) {
                if (binding != null)
                    binding.mSwipeRefreshLayout.finishLoadMore();
                e.printStackTrace();
            }
        };

        // Requests are tied to the host activity, which is cast to RxAppCompatActivity.
        HttpManager httpManager = new HttpManager(onNextListener, (RxAppCompatActivity) getActivity());
        httpManager.doHttpDeal(api);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews; the guard avoids an error if it never ran.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Public so other code can force a full reload from index 0.
     */
    public void onRefreshData() {
        getTrendList(true);
    }

}
