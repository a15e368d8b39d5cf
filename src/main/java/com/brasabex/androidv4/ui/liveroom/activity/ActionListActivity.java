/*
 * Shows a two-column grid of live items filtered by type_value, which is also the screen title,
 * and routes a tapped item to a replay, a profile or a live stream. Pull-to-refresh and every
 * onResume reset the offset and replace the list. Load-more keeps the offset and appends. Both go
 * through innerLoadLives, which requests pages of 20. It records isLoadMore when sending, and its
 * callback uses that to pick setInforData or setLoadMoreData, and advances mIndex by the number of
 * items returned. Only the response to the latest request is applied.
 */
package com.brasabex.androidv4.ui.liveroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GetListApi;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.LiveListResult;
import com.brasabex.androidv4.bean.event.RoomCloseButtonEvent;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityActionListBinding;
import com.brasabex.androidv4.ui.main.fragment.DividerItemDecoration;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

import wk.common.imageloader.ImageLoaderUtil;

public class ActionListActivity extends MyAbsSwipeBackActivity {
    /**
     * Offset sent with each request: reset to 0 on refresh, then advanced by each returned page's
     * size. After pages of 20 and 7 items it is 27.
     */
    private int mIndex = 0;
    /**
     * Set before each request and recorded when it is sent; the response callback uses the
     * recorded value to decide between appending and replacing.
     */
    private boolean isLoadMore = false;
    private int mRequestId = 0;
    public  String type_value;
    private ActivityActionListBinding binding;
    /**
     * The adapter is built over this exact instance, so the list is always cleared or extended in
     * place and never reassigned.
     */
    private final List<LiveItemBean> mDatas = new ArrayList<>();
    private CommonAdapter<LiveItemBean> mAdapter;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // binding is assigned in initViewBind, so that must already have run when this method is
        // called.
        binding.nullView.tvNullData.setText("快来参加活动吧");
        binding.rl1.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.rl1.imageViewTitleRight.setImageResource(R.drawable.icon_number_home);
        binding.rl1.textViewTitle.setText(type_value);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.commLivesRecycler.setLayoutManager(layoutManager);
        binding.commLivesRecycler.addItemDecoration(new DividerItemDecoration(getApplicationContext(), OrientationHelper.VERTICAL));
        mAdapter = new CommonAdapter<LiveItemBean>(getApplicationContext(), R.layout.item_action_live_list, mDatas) {

            @Override
            protected void convert(ViewHolder holder, LiveItemBean liveItemBean, int position) {
                // Holders are recycled, so visibility is set in both branches: live_type 0 shows
                // the living badge, and any other value hides it.
                if (liveItemBean.getLive_type() == 0) {
                    holder.setVisible(R.id.ll_living, true);
                } else {
                    holder.setVisible(R.id.ll_living, false);
                }

                ImageLoaderUtil.getInstance().setImgView((ImageView) holder.getView(R.id.imageView_head), liveItemBean.getPic_head_high());
                holder.setText(R.id.textView_nickname, liveItemBean.getLive_title());

            }


        };


        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refleshInforList(type_value);
            }

            @Override
            public void onLoadMore() {
                loadMore(type_value);
            }
        });



        binding.commLivesRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // When C.IN_ROOM is set, the event is posted before any routing, even for the
                // own-account tap that returns below.
                if (C.IN_ROOM) {
                    EventBus.getDefault().post(new RoomCloseButtonEvent());
                }

                LiveItemBean liveItemBean = mDatas.get(position);

                // 类型 9 为回放
                if (mAdapter.getDatas().get(position).getLive_type() == 9){
                    // Type 9 opens the replay page with the whole bean, whoever the account is.
                    WkRouterUtils.go("INFOR_PLAY_LIVE_RECORD", new com.brasabex.androidv4.bean.ExtraData("EXTRA_INFOR_LIVE_INFOR", liveItemBean).build());
                }else {
                    // Tapping an item whose account matches the stored ACCOUNT does nothing.
                    if (liveItemBean.getAccount().equals(SpUtil.getStringValue("ACCOUNT", ""))){
                        return;
                    }
                    // A privacy live opens the owner's profile by account instead of the stream.
                    if (liveItemBean.isPrivacyLive()) {
                        WkRouterUtils.go("OTHERINFOR", new com.brasabex.androidv4.bean.ExtraData("EXTRA_OTHERINFOR_ACCOUNT",  liveItemBean.getAccount()).build());
                    }else {
                        WkRouterUtils.go("PLAY_LIVE", new com.brasabex.androidv4.bean.ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", liveItemBean).add("EXTRA_INFOR_LIVE_TIME", 0).build());
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void loadMore(String type_value) {
        // mIndex is left as is, so the request continues after the items already loaded.
        isLoadMore = true;
        innerLoadLives(type_value);

    }

    private void refleshInforList(String type_value) {
        // Starting from offset 0 with isLoadMore false makes the callback replace the whole list.
        mIndex = 0;
        isLoadMore = false;
        innerLoadLives(type_value);
    }

    private void innerLoadLives(String type_value) {
        final int requestId = ++mRequestId;
        final boolean loadMore = isLoadMore;
        GetListApi getListApi = new GetListApi();
        // List type 5 filtered by type_value, 20 items per page, starting at the current mIndex.
        getListApi.setType(5);
        getListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        getListApi.setIndex(mIndex);
        getListApi.setCount(20);
        getListApi.setType_value(type_value);
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<LiveListResult>() {
            @Override
            public void onNext(LiveListResult liveListResult, String account_) {

                // A response to a superseded request is ignored. A null result, a non-zero code
                // or a null list is dropped without touching the list or the offset.
                if (requestId != mRequestId) {
                    return;
                }

                if (null == liveListResult) {
                    finishLoading();
                    return;
                }

                if (liveListResult.getCode() != 0) {
                    finishLoading();
                    return;
                }

                if (null == liveListResult.getLive_list()) {
                    finishLoading();
                    return;
                }


                // The offset advances before the list is applied, so an empty page leaves it
                // unchanged.
                mIndex += liveListResult.getLive_list().size();
                if (loadMore) {

                    setLoadMoreData(liveListResult.getLive_list());
                } else {
                    setInforData(liveListResult.getLive_list());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Request errors are logged and end the loading state; the list and offset stay as
                // they were.
                e.printStackTrace();
                if (requestId == mRequestId) {
                    finishLoading();
                }
            }
        }, this);
        httpManager.doHttpDeal(getListApi);


    }

    private void finishLoading() {
        dialogDismiss();
        binding.pullView.onFinishLoading();
    }

    public void setInforData(List<LiveItemBean> mOriginDatas) {
        dialogDismiss();

        // An empty first page hides the pull view and shows the empty tip. The list is still
        // cleared below, so old items do not stay in the adapter.
        if (mOriginDatas.isEmpty()) {
            binding.pullView.setVisibility(View.GONE);
            binding.nullView.llNullTip.setVisibility(View.VISIBLE);
        } else {
            binding.pullView.setVisibility(View.VISIBLE);
            binding.nullView.llNullTip.setVisibility(View.GONE);
        }
        if (null != mDatas) {
            mDatas.clear();
            mDatas.addAll(mOriginDatas);
            mAdapter.notifyDataSetChanged();
        }

        binding.pullView.onFinishLoading();
        restoreView();
    }

    public void setLoadMoreData(List<LiveItemBean> mOriginDatas) {
        if (null != mDatas) {
            // Appends without clearing; an empty page adds nothing but still ends the loading
            // state.
            mDatas.addAll(mOriginDatas);
            mAdapter.notifyDataSetChanged();
        }

        binding.pullView.onFinishLoading();
    }

    @Override
    protected void initViewBind() {
        // Inflates and binds the layout. The title bar's right icon opens the ranking and the left
        // icon closes the screen.
        binding =DataBindingUtil.setContentView(this, R.layout.activity_action_list);
        binding.rl1.imageViewTitleRight.setOnClickListener(v -> rank());
        binding.rl1.imageViewTitleLeft.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from offset 0, so coming back from a room or the ranking shows a
        // fresh first page.
        refleshInforList(type_value);
    }

    public void rank() {
        // The ranking screen receives the same type_value this list is filtered by.
        WkRouterUtils.go("ACTION_RANK_LIST",new com.brasabex.androidv4.bean.ExtraData("EXTRA_ACTION_TYPE_VALUE", type_value).build());

    }
}
