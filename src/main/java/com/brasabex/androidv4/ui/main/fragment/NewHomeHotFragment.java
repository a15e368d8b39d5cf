/*
 * Shows the hot live list. A Tangram engine renders live cells mixed with banner and video cells
 * in a RecyclerView, and a skeleton placeholder covers it until the first response. loadData and
 * refreshData both call innerLoadLives, whose success callback filters the list, puts any official
 * live first and passes the result to setLiveListData, which builds the JSON array the engine
 * renders. Scroll events go to the optional mScrollAction and to the engine. initViews must run
 * before a load, because it creates binding, skeletonScreen and mEngine, which the callbacks read.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GetListApi;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.LiveListInsertBean;
import com.brasabex.androidv4.bean.LiveListResult;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentNewHomeHotBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.RatioLayout;
import com.brasabex.androidv4.widget.tangram.BannerCell;
import com.brasabex.androidv4.widget.tangram.CircleImageCell;
import com.brasabex.androidv4.widget.tangram.LiveHolderCell;
import com.brasabex.androidv4.widget.tangram.LiveViewHolder;
import com.brasabex.androidv4.widget.tangram.TangramTool;
import com.brasabex.androidv4.widget.tangram.TextCell;
import com.brasabex.androidv4.widget.tangram.VideoCell;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

import rx.functions.Action1;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

public class NewHomeHotFragment extends MyAbsBaseFragment implements NewHomePageFragment.RefreshChildFragmentData {

    private FragmentNewHomeHotBinding binding;

    /**
     * Receives true while the list is scrolled away from its top and false at the top; it may be
     * null.
     */
    private Action1<Boolean> mScrollAction;

    public NewHomeHotFragment(
            Action1<Boolean> mScrollAction
    ) {
        this.mScrollAction = mScrollAction;
    }

    /**
     * Android recreates fragments through this no-argument constructor, so after recreation
     * mScrollAction is null and the scroll listener skips the callback.
     */
    public NewHomeHotFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home_hot;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        binding = FragmentNewHomeHotBinding.bind(contentView);
        //初始化 动画
        mLiveAnimList = new ArrayList<>();
        // Copies each entry of the array resource into the static list as a resource ID, with 0
        // for an entry that is not a resource; recycle must follow, or the TypedArray is never
        // released.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.anim_list_live);
        for (int i = 0; i < typedArray.length(); i++) {
            mLiveAnimList.add(typedArray.getResourceId(i, 0));
        }
        typedArray.recycle();

        mVoiceLiveAnimList = new ArrayList<>();
        TypedArray voiceTypedArray = getResources().obtainTypedArray(R.array.anim_list_live_voice);
        for (int i = 0; i < voiceTypedArray.length(); i++) {
            mVoiceLiveAnimList.add(voiceTypedArray.getResourceId(i, 0));
        }
        voiceTypedArray.recycle();
        // Pull-to-refresh is switched off at this point, and the skeleton laid over the refresh
        // layout stays until innerLoadLives hides it on success or error.
        binding.mSwipeRefreshLayout.setEnabled(false);
        /***audio/live视频列表 数据初始化*/
        skeletonScreen = Skeleton.bind(binding.mSwipeRefreshLayout)
                .load(R.layout.fragment_new_home_hot_skeleton)
                .duration(1000)
                .color(R.color.home_item_people_bg_color)
                .show();
        newInitLiveList();
        initLivePreview();
        binding.mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
            // Assumes the parent is a NewHomePageFragment; any other parent type would throw
            // ClassCastException here.
            if(getParentFragment() != null) {
                ((NewHomePageFragment) getParentFragment()).loadTitleImage();
            }
            // The indicator is stopped at once rather than when the response arrives, because the
            // request runs asynchronously.
            binding.mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    protected void loadData() {
        // Always asks for list type 0, so the child type value sent is empty.
        innerLoadLives((RxAppCompatActivity) getActivity(), 0, "");
    }

    /***audio/live视频列表 数据初始化*/
    private TangramEngine mEngine;

    private SkeletonScreen skeletonScreen;
    private void newInitLiveList() {
        // Each cell type must be registered before build(), or data carrying that type has no view
        // to render with; the live cell also gets an explicit holder creator using the item_live
        // layout.
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(requireContext());
        builder.registerCell(C.TANGRAM_TYPE.TEXT_CELL, TextCell.class);
        builder.registerCell(C.TANGRAM_TYPE.CIRCLE_IMAGE_CELL, CircleImageCell.class);
        builder.registerCell(C.TANGRAM_TYPE.VIDEO_CELL, VideoCell.class);
        builder.registerCell(C.TANGRAM_TYPE.BANNER_CELL, BannerCell.class);
        builder.registerCell(C.TANGRAM_TYPE.LIVE_CELL, LiveHolderCell.class, new ViewHolderCreator<>(R.layout.item_live, LiveViewHolder.class, RatioLayout.class));
        mEngine = builder.build();
        mEngine.bindView(binding.rvLive);
        binding.rvLive.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on every scroll step, so the callback can receive the same Boolean many
                // times in a row.
                if (mScrollAction != null) {
                    mScrollAction.call(recyclerView.computeVerticalScrollOffset() > 0);
                }
                // The engine is told about scrolling so that its cells can react to it.
                mEngine.onScrolled();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Previews are refreshed only once scrolling stops, not on each scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshLivePreview();
                }
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return binding.viewLoad;
    }

    /**
     * Static, so every instance shares these lists and each initViews rebuilds them.
     */
    public static List<Object> mLiveAnimList;

    public static List<Object> mVoiceLiveAnimList;

    /***audio/live视频列表 数据加载*/
    public void setLiveListData(LiveListResult liveListResult) {
        JSONArray data = new JSONArray();
        // Sorts the banner list in place by position so the slices below come in ascending order;
        // a null banner list would throw here, which is why innerLoadLives puts an empty list in
        // its place.
        Collections.sort(liveListResult.getBanner_list(), (o1, o2) -> Integer.compare(o1.position, o2.position));
        List<LiveItemBean> live_list = liveListResult.getLive_list();
        int fromIndex = 0;
        for (int i = 0; i < liveListResult.getBanner_list().size(); i++) {
            LiveListInsertBean liveListInsertBean = liveListResult.getBanner_list().get(i);
            // A banner position counts in rows of two live items. For example, banners at
            // positions 1 and 3 give live items 0 to 1, the first banner, live items 2 to 5, the
            // second banner, and then the rest.
            int toIndex = liveListInsertBean.position * 2;
            TangramTool.addLiveJson(data, C.TANGRAM_TYPE.LIVE_CELL, live_list, fromIndex, toIndex);
            if (liveListInsertBean.type == 0) {
                TangramTool.addMyBannerJson(data, C.TANGRAM_TYPE.BANNER_CELL, liveListInsertBean.list);
            } else if (liveListInsertBean.type == 1) {
                TangramTool.addVideoJson(data, C.TANGRAM_TYPE.VIDEO_CELL, liveListInsertBean.list);
            }
            // The next slice starts where this one ended, so no live item is added twice as long
            // as positions are sorted.
            fromIndex = toIndex;
        }
        // Adds every live item left after the last banner, or the whole list when there are no
        // banners.
        TangramTool.addLiveJson(data, C.TANGRAM_TYPE.LIVE_CELL, live_list, fromIndex, live_list.size());
        // Three blank text cells close the list.
        List<String> bottom = new ArrayList<>();
        bottom.add(" ");
        bottom.add(" ");
        bottom.add(" ");
        TangramTool.addTextJson(data, C.TANGRAM_TYPE.TEXT_CELL, bottom);
        // Without an engine the JSON is built but never shown.
        if (mEngine != null) {
            mEngine.setData(data);
        }
        refreshPreview();
    }

    private void refreshPreview() {

    }

    private void innerLoadLives(RxAppCompatActivity activity, int type, String get_child_type) {
        GetListApi getListApi = new GetListApi();
        getListApi.setType(type);
        getListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // Only types 10, 5 and 12 send the child type; every other type sends an empty value.
        if (type == 10 || type == 5 || type == 12) {
            getListApi.setType_value(get_child_type);
        } else {
            getListApi.setType_value("");
        }
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<LiveListResult>() {
            @Override
            public void onNext(LiveListResult liveListResult, String msgId) {
                // The skeleton is hidden before any check, so even a null list removes the
                // placeholder.
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                }
                List<LiveItemBean> mLiveList = liveListResult.getLive_list();
                // On a null list the method returns and the engine keeps whatever it showed
                // before.
                if (mLiveList == null) {
                    LogUtils.e("HomeFragmentPresenter", "liveListResult.getLive_list() is null!!");
                    return;
                }
                int size = mLiveList.size();
                // Walks backwards so that removing an item does not shift the indexes still to be
                // visited.
                for (int i = size - 1; i >= 0; i--) {
                    if (mLiveList.get(i).isBeBlack) {
                        mLiveList.remove(i);
                    }
                }
                // The official live gets live_type 100 and goes in at index 0, ahead of all
                // others, so banner positions count it as well.
                if(liveListResult.getIs_official_live() != null) {
                    LiveItemBean liveItemBean = liveListResult.getIs_official_live();
                    liveItemBean.setLive_type(100);
                    mLiveList.add(0, liveItemBean);
                }
                // An empty list lets setLiveListData sort and loop with nothing to insert.
                if (liveListResult.getBanner_list() == null) {
                    liveListResult.setBanner_list(new LinkedList<>());
                }
                setLiveListData(liveListResult);
            }

            @Override
            public void onError(ApiException e) {
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                }
                e.printStackTrace();
            }
        }, activity);
        httpManager.doHttpDeal(getListApi);
    }

    @Override
    public void refreshData() {
        loadData();
    }

    @Override
    public boolean isNeedScroll() {
        // Scrolling is reported as needed only once the list has moved from its top; before the
        // view exists the interface default decides.
        if(binding != null) {
            return binding.rvLive.computeVerticalScrollOffset() > 0;
        }
        return NewHomePageFragment.RefreshChildFragmentData.super.isNeedScroll();
    }

    private void initLivePreview() {
    }

    private void refreshLivePreview() {
    }
}
