/*
 * Shows a feed of trend posts from loadPath in a two-column staggered grid, with a
 * HomeTitleViewPage banner as header through HeaderAndFooterWrapper, so adapter positions run one
 * ahead of trendList. Paging state lives in the index and postId fields, which the refresh and
 * load-more listeners set before calling getTrendList. The response handler reads index to choose
 * between replacing and appending. The first onResume does the initial load. Later resumes copy
 * the list and scroll position back from the shared TrendEvent when its type equals trendType. The
 * banner is filled from AdvApi type 5 when loadBanner is set, and cleared otherwise.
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

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.AdvApi;
import com.brasabex.androidv4.api.LoadTrendsApi;
import com.brasabex.androidv4.bean.AdvResult;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.bean.TrendsListResult;
import com.brasabex.androidv4.bean.event.TrendEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentTrendChildBinding;
import com.brasabex.androidv4.ui.trends.presenter.TrendCommentContract;
import com.brasabex.androidv4.ui.trends.presenter.TrendCommentPresenter;
import com.brasabex.androidv4.util.Action;
import com.brasabex.androidv4.util.LiveDataManager;
import com.brasabex.androidv4.util.NumberUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.view.sortlistview.HomeTitleViewPage;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.ImageLoaderUtil;

public class TrendsChildFragment extends MyAbsBasePFragment<TrendCommentPresenter>
        implements TrendCommentContract.View {
    private CommonAdapter<TrendsItem> adapter;
    private FragmentTrendChildBinding binding;
    /**
     * Chooses in initViews between fetching banner images and clearing the banner.
     */
    private boolean loadBanner;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private HomeTitleViewPage mViewPage;
    /**
     * Server path passed to LoadTrendsApi for this feed.
     */
    private String loadPath = "";
    /**
     * Id of the last loaded post, sent with load-more requests; 0 on refresh.
     */
    private int postId = 0;//上次加载最后一个id
    private final List<TrendsItem> trendList = new ArrayList<>();
    /**
     * True until the first onResume, which does the initial load, since loadData does nothing.
     */
    private boolean isRefresh = true;
    /**
     * Request offset; 0 also makes the next successful reply replace the list instead of
     * appending.
     */
    private int index = 0;
    /**
     * Tags TrendEvents from this list; onResume only takes back events whose type matches.
     */
    private int trendType;
    /**
     * Passed to LoadTrendsApi as its type argument.
     */
    private int type;

    public static TrendsChildFragment newInstance(String loadPath, int type, boolean loadBanner, int trendType) {
        TrendsChildFragment fragment = new TrendsChildFragment();
        fragment.loadPath = loadPath;
        fragment.type = type;
        fragment.loadBanner = loadBanner;
        fragment.trendType = trendType;
        Bundle args = new Bundle();
        args.putString("loadPath", loadPath);
        args.putInt("type", type);
        args.putBoolean("loadBanner", loadBanner);
        args.putInt("trendType", trendType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read back from the arguments, which the system keeps when it recreates the fragment;
        // initViews and the first onResume use them later.
        loadPath = requireArguments().getString("loadPath");
        type = requireArguments().getInt("type");
        loadBanner = requireArguments().getBoolean("loadBanner");
        trendType = requireArguments().getInt("trendType");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trend_child;
    }

    /**
     * Left empty; the first load happens in onResume.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // First resume: fetch with the default index 0 and postId 0.
        if (isRefresh) {
            isRefresh = false;
            onRefreshData();
        } else {
            // Later resumes pick up the event left by the detail screen. The event's list replaces
            // this one, so changes made there show here.
            TrendEvent trendEvent = LiveDataManager.Companion.initManager().getTrendEvent().getValue();
            if (trendEvent != null && trendType == trendEvent.getType()) {
                trendList.clear();
                trendList.addAll(trendEvent.getList());
                // Notifies the wrapper, which the list is attached to; the inner adapter's notice
                // would not reach it.
                mHeaderAndFooterWrapper.notifyDataSetChanged();
                // The stored index is a trendList index; the banner header takes position 0, so the
                // item sits one position further on, e.g. index 4 is position 5.
                binding.rvList.scrollToPosition(trendEvent.getIndex() + 1);//轮播图占位，+1；
            }
        }
    }

    @Override
    protected void initViews(final View view, Bundle savedInstanceState) {
        binding = FragmentTrendChildBinding.bind(view);
        binding.nullView.ivNullData.setImageResource(R.drawable.info_trend_list_empty);
        binding.nullView.tvNullData.setText(getString(R.string.null_trends_data));
        binding.nullView.tvNullData.setTextShaderEnable(true);
        // The empty state shows text only, in one flat gray, since both shader colors are the
        // same.
        binding.nullView.ivNullData.setVisibility(View.INVISIBLE);
        binding.nullView.tvNullData.setTextShaderStartColor(Util.getColor(R.color.color_B6B6B6));
        binding.nullView.tvNullData.setTextShaderEndColor(Util.getColor(R.color.color_B6B6B6));

        binding.mSwipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more continues after the current items. With 20 items whose last post_id is
                // 987, it sends index 20 and postId 987.
                index = trendList.size();
                if (!trendList.isEmpty()) {
                    postId = trendList.get(trendList.size() - 1).getPost_id();
                } else {
                    postId = 0;
                }
                getTrendList();
                // The indicator is stopped at once rather than on the reply; onNext stops it
                // again.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting both means the reply replaces the list from the start.
                index = 0;
                postId = 0;
                getTrendList();
                refreshLayout.finishRefresh();
            }
        });
        // The event only starts the layout's refresh; the work happens through onRefresh above.
        // The observer ends with the view, not the fragment.
        LiveDataManager.Companion.initManager().getRefreshEvent().observe(
                getViewLifecycleOwner(), o -> binding.mSwipeRefreshLayout.autoRefresh()
        );

        binding.rvList.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));

        adapter = new CommonAdapter<TrendsItem>(getContext(), R.layout.layout_trend_list_item, trendList) {
            @Override
            protected void convert(ViewHolder holder, final TrendsItem trendItem, int position) {
                // Type 1 uses the first image, anything else the first video entry.
                List<?> media = trendItem.getType() == 1 ? trendItem.getPost_images() : trendItem.getPost_video();
                String low_url = (media == null || media.isEmpty()) ? null : ((TrendsItem.ImageBean) media.get(0)).getLow_url();
                ImageLoaderUtil.getInstance().setImgView((ImageView) holder.getView(R.id.iv_image), low_url, R.drawable.goods_info_place_holder_res);
                ImageLoaderUtil.getInstance().setImgView(((ImageView) holder.getView(R.id.iv_head)), trendItem.getAvatar(), R.drawable.icon_head_placeholder);
                // Shows the badge for multi-image posts and for videos.
                holder.setVisible(R.id.iv_type, (trendItem.getType() == 1 && trendItem.getPost_images().size() > 1) || trendItem.getType() == 2);
                //0-文字 1-图片+文字 2-视频
                holder.setImageResource(R.id.iv_type, trendItem.getType() == 2 ? R.drawable.icon_trend_type_video : R.drawable.icon_trend_type_pictures);
                holder.setImageResource(R.id.iv_like, trendItem.is_like() ? R.drawable.icon_trend_like : R.drawable.icon_trend_unlike);
                TextView textView = holder.getView(R.id.tv_content);
                textView.setText(Util.getSelectSpan(trendItem.getPost_content(), trendItem.getNicknameInfo(), trendItem.getPost_id()));
                holder.setVisible(R.id.tv_content, !TextUtils.isEmpty(trendItem.getPost_content()));
                holder.setText(R.id.tv_nickname, trendItem.getNickname());
                holder.setVisible(R.id.tv_like_count, trendItem.getLike_count() > 0);
                holder.setText(R.id.tv_like_count, NumberUtils.formatFansNumber(trendItem.getLike_count()));
                // Works only when the host is an RxAppCompatActivity, as the presenter requires.
                holder.setOnClickListener(R.id.iv_like, view -> {
                    if (TrendsChildFragment.this.getActivity() instanceof RxAppCompatActivity) {
                        mPresenter.trendsLike((RxAppCompatActivity) TrendsChildFragment.this.getActivity(), trendItem.getPost_id(),
                                !trendItem.is_like(), trendItem.getAccount(),
                                new Action.Void() {
                                    @Override
                                    public void invoke() {
                                        // Runs after the presenter succeeds: flips the flag, then
                                        // shifts the count by one in the new direction.
                                        trendItem.setIs_like(!trendItem.is_like());
                                        trendItem.setLike_count(trendItem.getLike_count() + (trendItem.is_like() ? 1 : -1));
                                        // Notifies the wrapper, not the inner adapter, so header
                                        // offsets stay consistent.
                                        if (mHeaderAndFooterWrapper != null) {
                                            mHeaderAndFooterWrapper.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The banner header takes position 0, so position 1 maps to trendList index 0; a
                // tap on the header gives -1 and is ignored.
                int index = position - 1;
                if (index >= 0 && !trendList.isEmpty()) {
                    // The account is null here; the event is marked with trendType so onResume can
                    // match it.
                    LiveDataManager.Companion.initManager().getTrendEvent().postValue(new TrendEvent(trendType, trendList, index, null));
                    startActivity(new Intent(requireActivity(), TrendDetailActivity.class));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The wrapper and banner view must exist before the adapter is set and before mViewPage is
        // used below.
        initHeaderAndFooter();
        binding.rvList.setAdapter(mHeaderAndFooterWrapper);
        if (loadBanner) {
            loadTitleImgList();
        } else {
            // Without a banner, the header still exists and is given null.
            mViewPage.setImgList(null);
        }
    }

    private void getTrendList() {
        // Sends the current index and postId with a page size of 20.
        LoadTrendsApi api = new LoadTrendsApi(loadPath, index, 20, postId, type, 0);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<TrendsListResult>() {
            @Override
            public void onNext(TrendsListResult data, String msg) {
                if (binding != null)
                    binding.mSwipeRefreshLayout.finishLoadMore();
                if (data != null && data.getCode() == 0 && data.getList() != null) {
                    // Index 0 means a refresh, so the old items go only once a good reply arrives.
                    if (index == 0) {
                        trendList.clear();
                    }
                    trendList.addAll(data.getList());
                    // Notifies through the wrapper so the banner header keeps position 0.
                    if (mHeaderAndFooterWrapper != null) {
                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                    }
                }
                // The empty tip follows the list after every response.
                binding.nullView.llNullTip.setVisibility(trendList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(ApiException e) {
                // On failure the list is left unchanged and the error only printed.
                if (binding != null)
                    binding.mSwipeRefreshLayout.finishLoadMore();
                e.printStackTrace();
            }
        }, (RxAppCompatActivity) getActivity());
        httpManager.doHttpDeal(api);
    }

    /**
     * Wraps the adapter with the banner as the single header, which is the source of the
     * one-position shift used above.
     */
    private void initHeaderAndFooter() {
        mViewPage = new HomeTitleViewPage(getActivity());
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
        mHeaderAndFooterWrapper.addHeaderView(mViewPage);
    }

    /**
     * Asks AdvApi for type 5 with the stored access token and passes the reply straight to the
     * banner. Errors are only logged, so the banner keeps what it had.
     */
    public void loadTitleImgList() {
        AdvApi advApi = new AdvApi();
        advApi.setType(5);
        advApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));

        HttpManager httpManager = new HttpManager(new HttpOnNextListener<AdvResult>() {
            @Override
            public void onNext(AdvResult advResults, String msg) {
                mViewPage.setImgList(advResults);
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.d(" loadTitleImgList  错误  " + e);
            }
        }, (RxAppCompatActivity) requireActivity());
        httpManager.doHttpDeal(advApi);
    }

    /**
     * Public entry for a reload. It uses index and postId as they stand, so it only starts from
     * the top when they are 0.
     */
    public void onRefreshData() {
        getTrendList();
    }

}
