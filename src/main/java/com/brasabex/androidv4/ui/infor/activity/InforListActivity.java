/*
 * Shows either a user's fans or the accounts they follow, chosen by the "type" extra, in a
 * pull-to-refresh list backed by mDatas. InforListPresenter supplies the data. onResume and
 * pull-down call refleshInforList, and setInforData replaces the list with the result, while
 * setLoadMoreData appends load-more results. Each row can toggle its follow state through the
 * presenter, which reports back to setFollowSuccess with the row position. Tapping a row opens
 * that user's profile through the router.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.InforListBean;
import com.brasabex.androidv4.common.base.MyAbsSwipePBackActivity;
import com.brasabex.androidv4.databinding.ActivityInforListBinding;
import com.brasabex.androidv4.ui.infor.presenter.InforListContract;
import com.brasabex.androidv4.ui.infor.presenter.InforListPresenter;
import com.brasabex.androidv4.ui.main.fragment.DividerItemDecoration;
import com.brasabex.androidv4.util.LevelUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

public class InforListActivity extends MyAbsSwipePBackActivity<InforListPresenter> implements InforListContract.View {
    public String account;
    private CommonAdapter<InforListBean> mAdapter;
    public String type;  // "1" = 粉丝, 其他 = 关注
    /**
     * One list shared with the adapter; each change is followed by notifyDataSetChanged so the
     * rows redraw.
     */
    private final List<InforListBean> mDatas = new ArrayList<>();
    private ActivityInforListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // The extra overrides the field only when present, so a type set beforehand survives a
        // missing extra.
        String mType = getIntent().getStringExtra("type");
        if (mType != null) {
            LogUtils.d("========ty========" + mType);
            type = mType;
        }

        // Kept if already set; otherwise it falls back to the value stored under "ACCOUNT", or ""
        // if none.
        if (TextUtils.isEmpty(account)) {
            account = SpUtil.getStringValue("ACCOUNT", "");
        }

        binding.rl1.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.rl1.imageViewTitleRight.setVisibility(View.INVISIBLE);
        // Any value other than "1", including null, gets the follow title and empty-state text.
        if ("1".equals(type)) {
            binding.rl1.textViewTitle.setText(getResources().getString(R.string.fans));
            binding.nullView.tvNullData.setText(getResources().getString(R.string.null_data_fans));
        } else {
            binding.rl1.textViewTitle.setText(getResources().getString(R.string.follow));
            binding.nullView.tvNullData.setText(getResources().getString(R.string.null_data_follow));
        }


        binding.commLivesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.commLivesRecycler.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1));
        mAdapter = new CommonAdapter<InforListBean>(getApplicationContext(), R.layout.item_live_seek_list, mDatas) {
            @Override
            protected void convert(ViewHolder holder, InforListBean bean, final int position) {
                // A null entry is drawn as a zero-size row so it takes no space, instead of
                // failing on the bean getters.
                if (bean == null) {
                    XLog.e("InforListActivity inforListBean == null");
                    View view = holder.getConvertView();
                    if (view != null) {
                        view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                    }
                    return;
                }

                ImageView iv_img = holder.getView(R.id.iv_img);
                ImageLoaderUtil.getInstance().setRoundImgView(iv_img, bean.getPic_head_low(), R.drawable.icon_limit_my);
                TextView tv_seek_level = holder.getView(R.id.tv_seek_level);
                LevelUtils.setInforLevel(getApplicationContext(), tv_seek_level, bean.getLevel());

                holder.setText(R.id.tv_name, bean.getNickname());
                holder.setText(R.id.tv_sign, bean.getSignature());
                // The text follow control is always hidden, and the iv_follow image shows the
                // state instead: 0 shows one icon, any other value the other.
                holder.setVisible(R.id.stv_follow, false);
                if (bean.getFollow_state() == 0) {
                    holder.setImageResource(R.id.iv_follow, R.drawable.icon_follow_me);
                } else {
                    holder.setImageResource(R.id.iv_follow, R.drawable.icon_followok_me);
                }
                // Sex 0 gets one icon and every other value gets the other.
                if (bean.getSex() == 0) {
                    holder.setImageResource(R.id.iv_sex, R.drawable.icon_sex_b_me);
                } else {
                    holder.setImageResource(R.id.iv_sex, R.drawable.icon_sex_g_me);
                }

                holder.setOnClickListener(R.id.iv_follow, v -> {
                    // Taps inside the FastClickUtil window are ignored, so rapid taps do not send
                    // several requests.
                    if (FastClickUtil.isFastClick(1)) {
                        return;
                    }
                    // 根据当前关注状态设置新的关注呢状态
                    int followState = bean.getFollow_state() == 0 ? 1 : 0;
                    // Example: a follow state of 0 sends 1 and any other state sends 0. The bound
                    // position lets setFollowSuccess update the right row.
                    mPresenter.setFollowState(InforListActivity.this, followState, bean.getAccount(), position, bean.getNickname());
                });
            }
        };

        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refleshInforList(InforListActivity.this, type, account);
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore(InforListActivity.this, type, account);
            }
        });
        binding.commLivesRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Passes the tapped user's account under "EXTRA_OTHERINFOR_ACCOUNT" to the
                // "OTHERINFOR" route.
                WkRouterUtils.go("OTHERINFOR", new com.brasabex.androidv4.bean.ExtraData("EXTRA_OTHERINFOR_ACCOUNT", mDatas.get(position).getAccount()).build());

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_infor_list);
        binding.rl1.imageViewTitleLeft.setOnClickListener(v -> finish());
    }


    @Override
    public void setInforData(List<InforListBean> lists) {
        dialogDismiss();
        // Entries with isBeBlack set are removed from the presenter's own list, walking from the
        // end so that removals do not shift entries still to be checked. Example: [A blocked, B, C
        // blocked] checks C, then B, then A, and leaves [B].
        if (lists.size() > 0) {
            for (int i = lists.size() - 1; i >= 0; i--) {
                if (lists.get(i).isBeBlack) {
                    lists.remove(i);
                }
            }
        }

        // An empty result after filtering swaps the list for the empty-state tip.
        if (lists.isEmpty()) {
            binding.pullView.setVisibility(View.GONE);
            binding.nullView.llNullTip.setVisibility(View.VISIBLE);
        } else {
            binding.pullView.setVisibility(View.VISIBLE);
            binding.nullView.llNullTip.setVisibility(View.GONE);
        }

        // A refresh replaces the whole list rather than merging into it.
        if (mDatas != null) {
            mDatas.clear();
            mDatas.addAll(lists);
            mAdapter.notifyDataSetChanged();
        }

        // Stops the pull or load indicator whether or not any data arrived.
        binding.pullView.onFinishLoading();
    }

    @Override
    public void setLoadMoreData(List<InforListBean> lists) {
        if (mDatas != null) {
            // Load-more results are appended after the rows already shown.
            mDatas.addAll(lists);
            mAdapter.notifyDataSetChanged();
        }

        binding.pullView.onFinishLoading();
    }

    @Override
    protected View getLoadingTargetView() {
        return binding.pullView;
    }

    @Override
    public void onError() {
        dialogDismiss();
        showNetError();
    }


    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }


    @Override
    public void setFollowSuccess(int followStatus, int position) {

        // position is the adapter position captured when the row was bound; the new state changes
        // the icon on the next bind.
        mDatas.get(position).setFollow_state(followStatus);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first start, so returning from a profile shows
        // current follow states; initView itself loads nothing.
        showLoadingDialog();
        mPresenter.refleshInforList(this, type, account);
    }
}
