/*
 * Shows the blocked-user list for live_id in a pull-to-refresh RecyclerView and lets the user open
 * a profile or unblock someone from it. The activity is the view side of a presenter pair.
 * onResume and the pull listener ask mPresenter for the first page or the next page, and the
 * presenter answers through setBlackList, loadMore, deleteSuccess, showMsg or onErro. mDatas is
 * the one list shared with the adapter, so every callback changes it in place and then notifies
 * mAdapter. binding is created in initViewBind, which the base activity must run before
 * initViewsAndEvents.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.BlackListResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.common.base.MyAbsSwipePBackActivity;
import com.brasabex.androidv4.databinding.ActivityBlackListBinding;
import com.brasabex.androidv4.ui.infor.presenter.BlackListContract;
import com.brasabex.androidv4.ui.infor.presenter.BlackListPresenter;
import com.brasabex.androidv4.ui.main.fragment.DividerItemDecoration;
import com.brasabex.androidv4.util.LevelUtils;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

public class BlackListActivity extends MyAbsSwipePBackActivity<BlackListPresenter> implements BlackListContract.View {
    private ActivityBlackListBinding binding;

    /**
     * Passed unchanged to every presenter call. Nothing in this class assigns it, so it keeps the
     * int default of 0 unless it is set from outside.
     */
    public int live_id;
    /**
     * Handed to mAdapter by reference. The callbacks clear and refill this same object, because
     * replacing it would leave the adapter drawing the old list.
     */
    private List<BlackListResult.BlackItem> mDatas = new ArrayList<>();
    private CommonAdapter<BlackListResult.BlackItem> mAdapter;

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        initView();
    }

    private void initView() {
        binding.rl1.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.rl1.textViewTitle.setText(getResources().getString(R.string.black_list_manage));
        binding.rl1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.nullView.tvNullData.setText(getResources().getString(R.string.null_push_black));

        binding.commLivesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.commLivesRecycler.addItemDecoration(new DividerItemDecoration(getApplicationContext(),
                LinearLayoutManager.VERTICAL));

        // Each row reuses the search-result layout with both follow controls hidden, so only the
        // avatar, level badge and nickname show.
        mAdapter = new CommonAdapter<BlackListResult.BlackItem>(getApplicationContext(), R.layout.item_live_seek_list, mDatas) {
            @Override
            protected void convert(ViewHolder holder, BlackListResult.BlackItem infor, int position) {

                holder.setVisible(R.id.stv_follow, false);

                ImageView iv_img = holder.getView(R.id.iv_img);
                ImageLoaderUtil.getInstance().setRoundImgView(iv_img, infor.getPic_head_low());
                TextView tv_seek_level = holder.getView(R.id.tv_seek_level);
                LevelUtils.setInforLevel(getApplicationContext(), tv_seek_level, infor.getLevel());
                holder.setText(R.id.tv_name, infor.getNickname());

                holder.setVisible(R.id.iv_follow, false);
            }
        };

        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refleshInforList(BlackListActivity.this, live_id);
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore(BlackListActivity.this, live_id);
            }
        });
        binding.commLivesRecycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the profile of the tapped row's account through the router, passing it
                // under the key EXTRA_OTHERINFOR_ACCOUNT.
                WkRouterUtils.go("OTHERINFOR", new com.brasabex.androidv4.bean.ExtraData("EXTRA_OTHERINFOR_ACCOUNT", mDatas.get(position).getAccount())
                        .build());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Unblocking is confirmed first. The row leaves the list later, in deleteSuccess,
                // once the presenter reports the result.
                new AlertDialog.Builder(BlackListActivity.this)
                        .setMessage(getString(R.string.im_setting_is_black))
                        .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                            mPresenter.deleteBlack(BlackListActivity.this,
                                    mDatas.get(position).getAccount(), "2", live_id);
                        })
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create().show();
                return true;
            }
        });
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_black_list);

        binding.rl1.imageViewTitleLeft.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void setBlackList(List<BlackListResult.BlackItem> mInformations) {
        dialogDismiss();
        // An empty first page swaps the list for the empty-data tip. The refill below still runs,
        // so the adapter is emptied as well.
        if (mInformations.isEmpty()) {
            binding.pullView.setVisibility(View.GONE);
            binding.nullView.llNullTip.setVisibility(View.VISIBLE);
        } else {
            binding.pullView.setVisibility(View.VISIBLE);
            binding.nullView.llNullTip.setVisibility(View.GONE);
        }

        if (mDatas != null) {
            mDatas.clear();
            mDatas.addAll(mInformations);
            mAdapter.notifyDataSetChanged();
        }

        // Ends the pull animation and restores the loading target, whether this call came from
        // onResume or from a pull.
        binding.pullView.onFinishLoading();
        restoreView();
    }

    @Override
    public void loadMore(List<BlackListResult.BlackItem> mInformations) {
        // Appends the next page after the rows already shown, so rows appear in the order the
        // presenter delivers pages.
        if (mDatas != null) {
            mDatas.addAll(mInformations);
            mAdapter.notifyDataSetChanged();
        }
        binding.pullView.onFinishLoading();
    }

    @Override
    public void deleteSuccess(String position) {

        // The argument holds an account, not an index, and rows whose account equals it are
        // removed before the adapter is notified.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getAccount().equals(position)) {
                mDatas.remove(i);
            }
        }

        // Removing the last row shows the empty tip the same way setBlackList does for an empty
        // page.
        if (mDatas.isEmpty()) {
            binding.pullView.setVisibility(View.GONE);
            binding.nullView.llNullTip.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErro() {
        dialogDismiss();
        showNetError();
    }

    @Override
    protected View getLoadingTargetView() {
        return binding.pullView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume reloads the first page each time the screen returns to the front,
        // for example after a profile opened from a row is closed.
        showLoadingDialog();
        mPresenter.refleshInforList(this, live_id);//加载第一页
    }
}
