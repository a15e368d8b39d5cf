/*
 * Shows the users who liked one post, with pull-to-refresh and load-more paging. The post id comes
 * from the intent. Every request goes through the presenter with a flag saying whether it is a
 * refresh. Results come back through setList, which either replaces or appends to the shared list.
 * The adapter reads that list, wrapped in a LoadMoreWrapper. Follow changes from the adapter come
 * back through setFollowSuccess and are applied to that same list.
 */
package com.brasabex.androidv4.ui.trends.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.LikeListResult;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivityLikeListBinding;
import com.brasabex.androidv4.ui.trends.fragment.TrendLikeAdapter;
import com.brasabex.androidv4.ui.trends.presenter.LikeListContract;
import com.brasabex.androidv4.ui.trends.presenter.LikeListPresenter;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

public class LikeListActivity extends MyAbsBasePActivity<LikeListPresenter> implements LikeListContract.View, SwipeRefreshLayout.OnRefreshListener {
    private ActivityLikeListBinding mBinding;
    TrendLikeAdapter adapter;
    /**
     * Defaults to 0 when the starter gave no post_id, and the requests are still made with 0.
     */
    int postId;
    List<LikeListResult.LikeBean> list = new ArrayList<>();
    LoadMoreWrapper mLoadMore;
    private static final String TAG = "LikeListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewBind() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_like_list);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mBinding.layoutTop.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        mBinding.layoutTop.imageViewTitleRight.setVisibility(View.INVISIBLE);
        mBinding.layoutTop.imageViewTitleLeft.setOnClickListener(v -> LikeListActivity.this.finish());
        mBinding.layoutTop.textViewTitle.setText(getResources().getString(R.string.like_list_title));

        postId = getIntent().getIntExtra("post_id", 0);
        LogUtils.d("post_id", "" + postId);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the list instance and the presenter, so list changes and follow
        // actions need no extra wiring.
        adapter = new TrendLikeAdapter(list, this, mPresenter);
        // Fires the first-page request with the refresh spinner shown; the response is delivered
        // later through setList.
        onRefresh();

        mLoadMore = new LoadMoreWrapper(adapter);
        // false asks the presenter for the next page, which setList appends rather than replaces.
        mLoadMore.setOnLoadMoreListener(() -> mPresenter.getList(this, postId, false));
        mBinding.recyclerView.setAdapter(mLoadMore);
        mBinding.refresh.setOnRefreshListener(this);
    }


    @Override
    public void setList(List<LikeListResult.LikeBean> infors, boolean nomore, boolean isRefresh) {
        if (isRefresh) {
            list.clear();
            mBinding.refresh.setRefreshing(false);
        }
        list.addAll(infors);
        setLoadMoreViewInner(nomore);
        mLoadMore.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        mBinding.refresh.setRefreshing(true);
        mPresenter.getList(this, postId, true);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void setFollowSuccess(int follow_state, int position) {
        LogUtils.d("follow_state2  " + follow_state + "---position---" + position);
        // position indexes the shared list directly, so it must be the adapter position of an
        // entry still present.
        list.get(position).setFollow_state(follow_state);
        mLoadMore.notifyDataSetChanged();
    }

    private void setLoadMoreViewInner(boolean noMore) {
        if (noMore) {
            // Layout id 0 gives the wrapper no footer layout, which ends load-more once the server
            // reports no more pages.
            mLoadMore.setLoadMoreView(0);
        } else {
            mLoadMore.setLoadMoreView(R.layout.default_loading);
        }
    }

    @Override
    public void error() {
        // Only stops the spinner; the current list stays on screen unchanged.
        mBinding.refresh.setRefreshing(false);
    }

}
