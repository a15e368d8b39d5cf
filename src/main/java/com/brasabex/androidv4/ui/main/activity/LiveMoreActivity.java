/*
 * Sets up a pull-to-refresh screen on the same layout as the live list. It asks its presenter to
 * load data once in initData, but neither refresh nor load-more fetches anything; both only stop
 * the pull view's indicator.
 */
package com.brasabex.androidv4.ui.main.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivityLiveMoreBinding;
import com.brasabex.androidv4.ui.main.presenter.LiveMoreContract;
import com.brasabex.androidv4.ui.main.presenter.LiveMorePresenter;

public class LiveMoreActivity extends MyAbsBasePActivity<LiveMorePresenter> implements LiveMoreContract.View {

    ActivityLiveMoreBinding binding;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        pullToRefreshView();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadData();
    }

    @Override
    protected void initViewBind() {
        // pullToRefreshView reads binding, so this must run before initViewsAndEvents.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_more);
    }

    private void pullToRefreshView() {
        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Ends the spinner right away without reloading, so pulling never changes the
                // content.
                binding.pullView.onFinishLoading();
            }

            @Override
            public void onLoadMore() {
                binding.pullView.onFinishLoading();
            }
        });
    }
}
