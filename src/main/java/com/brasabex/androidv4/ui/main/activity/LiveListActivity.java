/*
 * Shows a two-column grid of live streams whose title, per-item caption and presenter query all
 * depend on liveType and headingText. initData asks the presenter for the first page, and the pull
 * view's listeners ask for a refresh or the next page. The presenter answers through setListData
 * or showError, which edit the shared mLiveList in place and notify the wrapper adapter. Tapping a
 * cell opens that stream through the router.
 */
package com.brasabex.androidv4.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.common.base.MyAbsSwipePBackActivity;
import com.brasabex.androidv4.databinding.ActivityLiveMoreBinding;
import com.brasabex.androidv4.ui.main.presenter.LiveListContract;
import com.brasabex.androidv4.ui.main.presenter.LiveListPresenter;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.ImageLoaderUtil;

public class LiveListActivity extends MyAbsSwipePBackActivity<LiveListPresenter> implements LiveListContract.View {

    private ActivityLiveMoreBinding binding;

    private CommonAdapter<LiveItemBean> mAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * The one list the adapter draws from. It is final and only ever cleared or appended to, so
     * the adapter created in initReclerView keeps seeing its changes.
     */
    private final List<LiveItemBean> mLiveList = new ArrayList<>();

    /**
     * Passed unchanged to every presenter call. It is used as the title only when liveType is 5.
     */
    public String headingText;
    /**
     * Chooses the title and the per-item caption, and is passed to the presenter. It defaults to
     * 0, which gives the "more" title.
     */
    public int liveType;

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_more);
        binding.rl1.imageViewTitleLeft.setOnClickListener(v -> finish());
    }

    @Override
    protected View getLoadingTargetView() {
        return binding.viewLoad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initTitle();
        initReclerView();
        pullToRefreshView();
    }

    private void initTitle() {
        binding.rl1.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.rl1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        // Values other than 0, 5, 3 and 2 leave the title as the layout sets it. With type 5 and a
        // null headingText, the title is also left unchanged.
        switch (liveType) {
            case 0:
                binding.rl1.textViewTitle.setText(getResources().getString(R.string.more));
                break;
            case 5:
                if (headingText != null)
                    binding.rl1.textViewTitle.setText(headingText);
                break;
            case 3:
                binding.rl1.textViewTitle.setText(getResources().getString(R.string.nearby));
                break;
            case 2:
                binding.rl1.textViewTitle.setText(getResources().getString(R.string.newest));
                break;
        }
    }

    private void initReclerView() {
        mAdapter = new CommonAdapter<LiveItemBean>(this, R.layout.item_live_list_2img, mLiveList) {
            @Override
            protected void convert(ViewHolder holder, LiveItemBean bean, int position) {
                ImageLoaderUtil.getInstance().setImgView((ImageView) holder.getView(R.id.item_live_base_view_icon), bean.getPic_head_high(), R.drawable.ic_panda_default_grey);
                // The caption shows distance for type 3 (nearby) and getDiff() for type 2
                // (newest). Other types never set the caption.
                if (liveType == 3)
                    holder.setText(R.id.item_live_base_view_text, bean.distance);
                else if (liveType == 2)
                    holder.setText(R.id.item_live_base_view_text, bean.getDiff());
            }
        };

        // The RecyclerView is given the wrapper rather than mAdapter, so data changes are
        // announced through mHeaderAndFooterWrapper.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.liveMoreRecycler.setLayoutManager(gridLayoutManager);
        binding.liveMoreRecycler.setAdapter(mHeaderAndFooterWrapper);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mLiveList == null)
                    return;

                // The adapter position is used directly as an index into mLiveList. The stream
                // opens with the item and a live time of 0.
                LiveItemBean model = mLiveList.get(position);
                WkRouterUtils.go("PLAY_LIVE", new com.brasabex.androidv4.bean.ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", model)
                        .add("EXTRA_INFOR_LIVE_TIME", 0)
                        .build());

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        LogUtils.d(" liveListType  " + this.liveType);
        // The first load is tagged DEFAULT, so setListData appends to the list instead of clearing
        // it.
        mPresenter.refreshHomeLives(this, liveType, C.LoadType.DEFAULT, headingText);
    }

    private void pullToRefreshView() {
        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mPresenter.refreshHomeLives(LiveListActivity.this, liveType, C.LoadType.REFRESH, headingText);
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMoreHomeLives(LiveListActivity.this, liveType, C.LoadType.LOAD_MORE, headingText);
            }
        });
    }

    @Override
    public void setListData(List<LiveItemBean> result, C.LoadType from) {
        // Ends the pull view's refresh or load-more state for the given load type before the data
        // is applied.
        refreshUI(binding.pullView, from);
        // Only REFRESH clears the list; DEFAULT and LOAD_MORE append. For example, 20 items
        // followed by a 20-item page gives 40 cells.
        if (from == C.LoadType.REFRESH) {
            mLiveList.clear();
        }
        this.mLiveList.addAll(result);
        // The empty check runs after merging, so an empty load-more page still shows the existing
        // items.
        if (mLiveList.isEmpty())
            showEmpty(getString(R.string.live_list_no_data));
        else
            restoreView();
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    public void showError(C.LoadType from) {
        refreshUI(binding.pullView, from);
        if (from == C.LoadType.LOAD_MORE)
            return;
        showEmpty(getString(R.string.null_internet));

        // A failed load-more keeps the pages already shown; other load types clear the list.
        mLiveList.clear();
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    public void back(){
        finish();
    }
}
