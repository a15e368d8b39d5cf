/*
 * Shows one tab of live streams as a two-column grid with paging. An optional banner header sits
 * at the top, each item card runs a frame animation, and the row at the top of the screen plays a
 * small preview. onResume and onRefresh call initDatas, which asks the presenter for the list; the
 * presenter answers through setListData, and later pages arrive through setLoadMoreData. In both
 * cases mDatas always ends with two blank LiveItemBean placeholders that draw as empty cells. A
 * tap on an item goes to a profile, a password prompt, a ticket check or straight to playback, and
 * the presenter reports back through checkSuccess, checkFail and the buyTicket callbacks.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.io.vellenor.anim.bean.event.switchLiveEvent;

import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.InforApi;
import com.brasabex.androidv4.bean.AdvResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.GameLiveInfoResult;
import com.brasabex.androidv4.bean.InforResult;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.LiveListResult;
import com.brasabex.androidv4.bean.event.BigOrSmallEvent;
import com.brasabex.androidv4.bean.event.MainScrollEvent;
import com.brasabex.androidv4.bean.event.MainShowFloatWindowEvnet;
import com.brasabex.androidv4.bean.event.StartLivePasswordEvent;
import com.brasabex.androidv4.bean.event.SwiftSuspensionLiveEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentTabHomeBinding;
import com.brasabex.androidv4.ui.main.presenter.HomeFragmentContract;
import com.brasabex.androidv4.ui.main.presenter.HomeFragmentPresenter;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.util.Action;
import com.brasabex.androidv4.util.AnimationsContainer;
import com.brasabex.androidv4.util.LivePreviewManager;
import com.brasabex.androidv4.util.PwdLiveUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.TimeUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.adapter.LivesHeadingAdapter;
import com.brasabex.androidv4.widget.dialog.InputNumberDialogFragment;
import com.brasabex.androidv4.widget.dialog.StartLiveInfoDialogFragment;
import com.brasabex.androidv4.widget.view.sortlistview.HomeTitleViewPage;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mabeijianxi.camera.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * The list, the wrappers and the preview row state live in this fragment, while network calls go
 * through HomeFragmentPresenter (mPresenter). Lookups from a banner tap use getInforData, which
 * builds its own request. Because EventBus registration happens in initViews and is undone in
 * onDestroyView, every view lifetime is paired with one subscription.
 */
public class HomeFragment extends MyAbsBasePFragment<HomeFragmentPresenter> implements HomeFragmentContract.View,
        SwipeRefreshLayout.OnRefreshListener, NewHomePageFragment.RefreshChildFragmentData {

    /**
     * Creates a fragment with no scroll callback, so mScrollAction stays null and scroll changes
     * are not reported.
     */
    public HomeFragment() {
    }

    /**
     * Sets the callback that onScrolled calls with true whenever the grid is scrolled away from
     * the very top.
     */
    public HomeFragment(Action1<Boolean> mScrollAction) {
        this.mScrollAction = mScrollAction;
    }

    /**
     * Sets the region value sent with every list request. The literal "Malaysia" also changes
     * which adapter wrapper initViews builds, so this must be set before the view is created.
     */
    public void setType_value(String type_value) {
        this.type_value = type_value;
    }

    /**
     * Sets the tag id sent with the refresh and load-more requests. newInstance does not copy it.
     */
    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /**
     * Chooses which list is loaded and shapes the screen: the banner, the VIP row, the wrapper and
     * the click-position shift all branch on this value. It returns this so calls can be chained
     * and must be set before initViews runs.
     */
    public HomeFragment setLiveListType(int liveListType) {
        this.liveListType = liveListType;
        return this;
    }

    /**
     * Sets a hook that runs at the start of setListData, setLoadMoreData and loadDataError, so it
     * fires on success and on failure alike.
     */
    public HomeFragment setRefreshEndListener(Action.Void refreshEndListener) {
        mRefreshEndListener = refreshEndListener;
        return this;
    }

    /**
     * Holds the items backing the grid; after a successful load it always ends with two empty
     * placeholder beans. It is shared by the adapter, the click handler and the ticket callbacks,
     * which index into it by position.
     */
    private List<LiveItemBean> mDatas = new ArrayList<>();
    private LivesHeadingAdapter mGallerAdapter;
    private HomeTitleViewPage mViewPage;
    private LoadMoreWrapper mLoadMoreWrapper;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private Action.Void mRefreshEndListener;

    private AdvResult advResult;
    private int mChatMsgCount = 0;
    private String type_value = "";

    private int liveListType = 0;
    private String most_popular = "";
    private List<Object> mLiveAnimList;
    private List<Object> mVoiceLiveAnimList;
    /**
     * Maps each card's animation ImageView to the frame sequence running on it. A recycled holder
     * brings back the same ImageView key, so its old sequence can be found and stopped.
     */
    private Map<View, AnimationsContainer.FramesSequenceAnimation> map;
    /**
     * Row index of the grid row whose items get a live preview (row r covers list positions 2r and
     * 2r+1). The start value of -100 gives -200, which matches no list index, so nothing previews
     * until the grid comes to rest after a scroll or the tab becomes visible.
     */
    private int playItemIndex = -100;
    /**
     * Row computed from the first fully visible position when the grid stops scrolling. It is
     * compared with playItemIndex to decide whether the preview must move.
     */
    private int playTempItem = -1;
    private MultiItemTypeAdapter<LiveItemBean> mAdapter;

    private static final String HOME_LIVE_TYPE = "HOME_LIVE_TYPE";
    private Typeface typeface;
    private int tagId;
    private FragmentTabHomeBinding binding;
    /**
     * Position of the last private-live item that was tapped. The password dialog callback and the
     * StartLivePasswordEvent handler both read it later to know which item the password belongs
     * to.
     */
    private int clickPosition;
    /**
     * The banner's private live whose password was asked for. Its password check passes position
     * -1, for which buyTicketSuccess opens this live instead of a list item.
     */
    private LiveItemBean bannerLive;
    private Action1<Boolean> mScrollAction;

    /**
     * Builds a fresh fragment that copies only liveListType and type_value from the given one. The
     * tag id, scroll callback and refresh-end hook are not carried over.
     */
    public static HomeFragment newInstance(HomeFragment fragment) {
        HomeFragment homeFragment = new HomeFragment();

        homeFragment.setLiveListType(fragment.liveListType);
        homeFragment.setType_value(fragment.type_value);
        return homeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_home;
    }

    /**
     * Sets up the view once per view lifetime: animation frame lists, the grid, two item types,
     * click handling, the adapter wrapper chain and the scroll listener. No data is loaded here;
     * loading starts in onResume.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        binding = FragmentTabHomeBinding.bind(view);
        mLiveAnimList = new ArrayList<>();
        // Reads the frame drawable ids for the card animation into a list that AnimationsContainer
        // plays. The typed array is recycled right after use.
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

        map = new HashMap<>();
        typeface = Typeface.DEFAULT;

        // The VIP row shows only for list type 10.
        binding.llVipPre.setVisibility(liveListType == 10 ? View.VISIBLE : View.GONE);
        // Turning the SwipeRefreshLayout off blocks the pull gesture. onRefresh is still reached
        // through reyTry and refreshData.
        binding.pullView.setEnabled(false);
        binding.pullView.setOnRefreshListener(this);
        // Two columns per row; the preview math (position / 2, playItemIndex * 2) depends on this
        // count.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerViewLive1.setLayoutManager(gridLayoutManager);

        mAdapter = new MultiItemTypeAdapter<>(getContext(), mDatas);
        // View type 1 draws every real item, which is every position before the two trailing
        // placeholders. With mDatas.size() of 10, positions 0 to 7 use item_live.
        mAdapter.addItemViewDelegate(1, new ItemViewDelegate<LiveItemBean>() {
            @Override
            public boolean isForViewType(LiveItemBean item, int position) {
                if (position < mDatas.size() - 2) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void convert(ViewHolder holder, LiveItemBean liveItemBean, int position) {
                holder.setVisible(R.id.iv_pk, liveItemBean.isPk);
                holder.setVisible(R.id.stv_location_label, !TextUtils.isEmpty(liveItemBean.area));
                if (!TextUtils.isEmpty(liveItemBean.area)) {
                    holder.setText(R.id.stv_location_label, liveItemBean.area);
                }
                holder.setVisible(R.id.iv_lock, liveItemBean.isPrivacyLive());
                ImageView imageView = holder.getView(R.id.iv_image);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_num = holder.getView(R.id.tv_num);
                LinearLayout ll_num = holder.getView(R.id.ll_num);
                String live_cover = liveItemBean.getLive_cover();
                // Falls back to the high-resolution head picture when the cover is null or empty.
                if (live_cover == null || live_cover.isEmpty()) {
                    live_cover = liveItemBean.getPic_head_high();
                }
                ImageLoaderUtil.getInstance().setImgView(imageView, live_cover, R.drawable.gray_placeholder);
                // For type 100 the name and count are hidden, and the title, animation and preview
                // setup are skipped entirely.
                if (liveItemBean.getLive_type() == 100) {
                    tv_name.setVisibility(View.INVISIBLE);
                    ll_num.setVisibility(View.INVISIBLE);
                } else {
                    tv_name.setVisibility(View.VISIBLE);

                    tv_name.setTypeface(typeface);
                    tv_num.setTypeface(typeface);

                    tv_name.setText(liveItemBean.getNickname());
                    tv_num.setText(String.valueOf(liveItemBean.getAudience_num()));
                    // The count row is hidden for type 9. For type 9 items with a notice time,
                    // tv_num is reused below to show that time.
                    holder.setVisible(R.id.ll_num, liveItemBean.getLive_type() != 9);
                    ImageView animView = holder.getView(R.id.iv_anim);
                    if (animView != null) {
                        // Picks the still icon: the voice frame when live_property is 1, else the
                        // notice icon for type 9 with a notice time, else the normal live frame.
                        animView.setImageResource((liveItemBean.getLive_property() == 1) ? R.drawable.frame_animation_live_voice_00 : (liveItemBean.getLive_type() == 9 && !TextUtils.isEmpty(liveItemBean.getNotice_time())) ? R.drawable.icon_anchor_notice : R.drawable.frame_animation_live_00);
                        // Stops the sequence left on this ImageView by an earlier bind, so two
                        // sequences never run on one recycled view.
                        AnimationsContainer.FramesSequenceAnimation animation = map.get(animView);
                        if (animation != null) {
                            animation.stop();
                        }

                        // Every non-type-9 card starts a new frame sequence, using the voice
                        // frames when live_property is 1. The sequence is stored in map so a later
                        // rebind can stop it.
                        if (liveItemBean.getLive_type() != 9) {
                            AnimationsContainer container = new AnimationsContainer();
                            container.setFPS(300);
                            container.setResId(liveItemBean.getLive_property() == 1 ? mVoiceLiveAnimList : mLiveAnimList);
                            AnimationsContainer.FramesSequenceAnimation fa = container.createProgressDialogAnim(animView);
                            map.put(animView, fa);
                            fa.start();
                        } else {
                            // The notice time shows as the "today" string plus hours and minutes
                            // when it falls on the current day, and otherwise as the longer date
                            // form from TimeUtil.
                            if (!TextUtils.isEmpty(liveItemBean.getNotice_time())) {

                                String time;
                                if (TimeUtil.isToday(liveItemBean.getNotice_time())) {
                                    time = getString(R.string.today) + " " + TimeUtil.getHHMMTime(liveItemBean.getNotice_time());
                                } else {
                                    time = TimeUtil.longTimeToString2(liveItemBean.getNotice_time());
                                }
                                holder.setText(R.id.tv_num, time);
                            }
                        }
                    }
                    // The title line is removed from the layout when the title is empty, so the
                    // card does not reserve space for it.
                    tv_title.setVisibility((TextUtils.isEmpty(liveItemBean.live_title)) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(liveItemBean.live_title)) {
                        tv_title.setText(liveItemBean.live_title);
                    }
                    // Previews only apply to non-type-9 items with a positive live_id. The index
                    // used is the bean's place in mDatas, found with indexOf, and -1 skips the
                    // preview.
                    if (liveItemBean.getLive_type() != 9 && liveItemBean.live_id > 0) {
                        int position1 = mDatas.indexOf(liveItemBean);
                        if (position1 != -1) {
                            RelativeLayout rl_root = holder.getView(R.id.rl_root);
                            // The item previews when it sits in the current row. With
                            // playItemIndex 3, position 6 matches as the left column (the flag is
                            // true) and position 7 matches as the right column (the flag is
                            // false). The cover's child index in rl_root is also passed on.
                            if ((playItemIndex * 2 == position1) || (playItemIndex * 2 == position1 - 1)) {
                                LogUtils.e("HomeFragment preview " + this);
                                LivePreviewManager.getInstance().previewLive(getActivity(), rl_root, rl_root.indexOfChild(imageView), (playItemIndex * 2 == position1), liveItemBean.getShow_live_rtmp_url());
                            }
                        }
                    }
                }

                holder.setOnLongClickListener(R.id.iv_lock, view -> false);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_live;
            }
        });

        // View type 2 covers the last two positions, which hold the blank placeholders. With a
        // size of 10 that is positions 8 and 9; they bind nothing and draw empty_layout.
        mAdapter.addItemViewDelegate(2, new ItemViewDelegate<LiveItemBean>() {

            @Override
            public boolean isForViewType(LiveItemBean item, int position) {
                return position > mDatas.size() - 3;
            }

            @Override
            public void convert(ViewHolder holder, LiveItemBean liveItemBean, int position) {
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.empty_layout;
            }
        });

        // Taps on the two placeholders are ignored, and FastClickUtil drops a tap that falls
        // inside a 2000 ms window. What happens next depends on the list type and on the item's
        // live type, ticket and account.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position1) {
                if (position1 >= 0) {
                    // With the banner header (mViewPage) above the items, the adapter position
                    // is shifted back by one, so a tap at 5 reads index 4; without it the
                    // position is used as given.
                    if (mViewPage != null) {
                        position1 = position1 - 1;
                    }
                    if (position1 >= 0 && position1 < mDatas.size() - 2 && !FastClickUtil.isFastClick(2000)) {
                        LiveItemBean bean = mDatas.get(position1);

                        // Guards the shifted index before it is used on the adapter data.
                        if (position1 >= mDatas.size()) {
                            return;
                        }

                        // In list type 10 every tap goes through the privilege check with code 10.
                        // The last argument is 1 when the item has a replay URL and 0 otherwise.
                        if(liveListType == 10){
                            mPresenter.checkEnterPrivilege((RxAppCompatActivity) getActivity(),
                                    bean.getLive_id(), position1, 10, "",
                                    !StringUtils.isEmpty(mAdapter.getDatas().get(position1)
                                            .getReplay_url()) ? 1 : 0);
                            return;
                        }
                        // A negative position stops here.
                        if (position1 < 0) return;
                        // please input live password
                        if (LiveItemBean.isPrivacyLive(mAdapter.getDatas().get(position1).getLive_type())) {
                            // The position is saved before any prompt so the asynchronous password
                            // paths can find the item again.
                            clickPosition = position1;
                            // When PwdLiveUtil reports the live as ended, the password prompt is
                            // skipped and the item opens through buyTicketSuccess.
                            if (PwdLiveUtil.isEnd(mAdapter.getDatas().get(position1).getLive_id())) {
                                buyTicketSuccess(position1);
                            } else {
                                // Tapping one's own private live does nothing; the account is
                                // compared with the stored ACCOUNT value.
                                if (bean.getAccount().equals(SpUtil.getStringValue("ACCOUNT", "")))
                                    return;

                                // The entered password is sent with code 11 for the item at
                                // clickPosition, read when the dialog returns rather than when it
                                // opened.
                                InputNumberDialogFragment.showInputNumberDialogFragment(getString(R.string.input_live_password), getChildFragmentManager(), new Action1<String>() {
                                    @Override
                                    public void call(String password) {
                                        mPresenter.checkEnterPrivilege((RxAppCompatActivity) getActivity(),
                                                mAdapter.getDatas().get(clickPosition).getLive_id(), clickPosition,
                                                11, password, 0);
                                    }
                                });
                            }
                            return;
                        } else if (mAdapter.getDatas().get(position1).getLive_type() == 9) {
                            // Type 9 items open the owner's profile instead of a stream.
                            WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", bean.getAccount()).build());
                        } else {
                            // Tapping one's own live does nothing.
                            if (bean.getAccount().equals(SpUtil.getStringValue("ACCOUNT", "")))
                                return;
                            if (C.ISSUSPENSION) {//判断当前时候有悬浮窗存在
                                EventBus.getDefault().post(new SwiftSuspensionLiveEvent(bean));
                            } else {
                                // Ticketed lives go through the privilege check with code 10 and
                                // the replay flag. checkFail then offers to buy a ticket, and
                                // checkSuccess opens the stream.
                                if (mAdapter.getDatas().get(position1).getLive_ticket() > 0) {
                                    mPresenter.checkEnterPrivilege((RxAppCompatActivity) getActivity(),
                                            bean.getLive_id(), position1, 10, "",
                                            !StringUtils.isEmpty(mAdapter.getDatas().get(position1)
                                                    .getReplay_url()) ? 1 : 0);
                                } else {
                                    // Free lives open the player directly with a live time of 0.
                                    WkRouterUtils.go("PLAY_LIVE", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", bean)
                                            .add("EXTRA_INFOR_LIVE_TIME", 0).build());
                                }

                            }
                        }

                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Chooses the adapter chain. List types 0 and 10 wrap the adapter in a header wrapper
        // unless type_value is "Malaysia". Other types use the bare adapter for private-live types
        // or "Malaysia" and the header wrapper otherwise. In every case the load-more wrapper is
        // outermost.
        if (liveListType == 0 || liveListType == 10) {
            if (!"Malaysia".equals(type_value)) {
                initHeaderAndFooter();
                mLoadMoreWrapper = new LoadMoreWrapper<>(mHeaderAndFooterWrapper);
            } else {
                mLoadMoreWrapper = new LoadMoreWrapper(mAdapter);
            }
        } else {
            if (LiveItemBean.isPrivacyLive(liveListType)) {
                mLoadMoreWrapper = new LoadMoreWrapper(mAdapter);
            } else if ("Malaysia".equals(type_value)) {
                mLoadMoreWrapper = new LoadMoreWrapper(mAdapter);
            } else {
                initHeaderAndFooter();
                mLoadMoreWrapper = new LoadMoreWrapper<>(mHeaderAndFooterWrapper);
            }
        }

        // Reaching the load-more row asks the presenter for the next page with the same type,
        // region and tag. The answer arrives in setLoadMoreData.
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMoreHomeLives((RxAppCompatActivity) getActivity(), liveListType, type_value, tagId);
            }
        });
        binding.recyclerViewLive1.setAdapter(mLoadMoreWrapper);
        binding.recyclerViewLive1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reports true once the grid is scrolled down at all, and false when it is back at
                // the very top.
                if (mScrollAction != null) {
                    mScrollAction.call(recyclerView.computeVerticalScrollOffset() > 0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The preview row is only worked out once scrolling stops, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    GridLayoutManager layoutManager = (GridLayoutManager) binding.recyclerViewLive1.getLayoutManager();
                    // Turns a list position into a grid row: with two columns, first fully visible
                    // position 7 gives row 3.
                    playTempItem = layoutManager.findFirstCompletelyVisibleItemPosition() / 2;
                    XLog.e("playTempItem : " + playTempItem);

                    // Only a change of row stops the current player and rebinds every item, which
                    // lets convert start the preview for the new row.
                    if (playItemIndex != playTempItem) {
                        playItemIndex = playTempItem;
                        LivePreviewManager.getInstance().stopPlayer();
                        XLog.e("HomeFragment notifyDataSetChanged1");
                        binding.recyclerViewLive1.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        });

        binding.ivLivePre.setOnClickListener(v -> {
            WkRouterUtils.go("COAST_LIVE_LIST");
        });
    }

    @Override
    protected void loadData() {
    }

    /**
     * Loads the banner images only for list types 0 (code 2) and 10 (code 10), then always
     * refreshes the list from the first page. The results come back through setTitleImgList and
     * setListData.
     */
    private void initDatas() {
        if (liveListType == 0 || liveListType == 10) {
            if (liveListType == 0) {
                mPresenter.loadTitleImgList((RxAppCompatActivity) getActivity(), 2);
            } else {
                mPresenter.loadTitleImgList((RxAppCompatActivity) getActivity(), 10);
            }
        }
        mPresenter.refreshHomeLives((RxAppCompatActivity) getActivity(), liveListType, type_value, tagId);
    }

    /**
     * Looks up an account, used for banner taps. If the account's state is 4, it either asks for a
     * private-live password or opens that live in the player and posts a switchLiveEvent. For any
     * other state it opens the account's profile.
     */
    public void getInforData(RxAppCompatActivity activity, String account) {
        InforApi inforApi = new InforApi();
        inforApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        inforApi.setAccount(account);
        // Results come back through HttpOnNextListener, and a null result is ignored.
        HttpManager manager = new HttpManager(new HttpOnNextListener<InforResult>() {
            @Override
            public void onNext(InforResult mResult, String resulte) {
                if (mResult == null) return;
                if (mResult.getState() == 4) {
                    // For a private live the password is checked against the result's live id
                    // with position -1, so an accepted password opens bannerLive, the live built
                    // here. One's own account gets no prompt.
                    if (LiveItemBean.isPrivacyLive(mResult.getLive_type())) {
                        if (mResult.getAccount().equals(SpUtil.getStringValue("ACCOUNT", "")))
                            return;
                        bannerLive = new LiveItemBean();
                        bannerLive.setAccount(mResult.getAccount());
                        bannerLive.setNickname(mResult.getNickname());
                        bannerLive.setPic_head_low(mResult.getPic_head_low());
                        bannerLive.setLive_id(mResult.getLive_id());
                        bannerLive.setLive_stream_id(mResult.getLive_stream_id());
                        bannerLive.setLive_rtmp_url(mResult.getLive_rtmp_url());
                        bannerLive.setLive_type(mResult.getLive_type());
                        bannerLive.setStore_id(mResult.getStore_id());
                        bannerLive.setIs_horizontal(mResult.is_horizontal());
                        bannerLive.setLive_property(mResult.getLive_property());
                        InputNumberDialogFragment.showInputNumberDialogFragment(getString(R.string.input_live_password), getChildFragmentManager(), new Action1<String>() {
                            @Override
                            public void call(String password) {
                                mPresenter.checkEnterPrivilege((RxAppCompatActivity) getActivity(), mResult.getLive_id(), -1,
                                        11, password, 0);
                            }
                        });
                        return;
                    }
                    // Builds a minimal item from the lookup result, holding just the fields the
                    // player is handed here.
                    LiveItemBean liveItemBean = new LiveItemBean();
                    liveItemBean.setAccount(mResult.getAccount());
                    liveItemBean.setNickname(mResult.getNickname());
                    liveItemBean.setPic_head_low(mResult.getPic_head_low());
                    liveItemBean.setLive_id(mResult.getLive_id());
                    liveItemBean.setLive_stream_id(mResult.getLive_stream_id());
                    String rtmpUrl = mResult.getLive_rtmp_url();
                    // Without a stream URL nothing opens and no event is posted.
                    if (rtmpUrl == null || TextUtils.isEmpty(rtmpUrl)) return;
                    liveItemBean.setLive_rtmp_url(rtmpUrl);
                    liveItemBean.setLive_type(mResult.getLive_type());
                    liveItemBean.setStore_id(mResult.getStore_id());
                    liveItemBean.setIs_horizontal(mResult.is_horizontal());
                    liveItemBean.setLive_property(mResult.getLive_property());
                    WkRouterUtils.go("PLAY_LIVE", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", liveItemBean)
                            .add("EXTRA_INFOR_LIVE_TIME", 0).build());
                    // The event carries the live and stream ids, the high-resolution head picture,
                    // 0, the orientation flag and the account.
                    EventBus.getDefault().post(new switchLiveEvent(mResult.getLive_id(), mResult.getLive_stream_id(), mResult.getPic_head_high(), 0, mResult.is_horizontal(), mResult.getAccount()));
                } else {
                    WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", account).build());
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(inforApi);
    }

    @Override
    protected View getLoadingTargetView() {
        return binding.viewLoad;
    }

    /**
     * Wraps the item adapter so a header can sit above it. The banner is only added for list types
     * 0 and 10; its taps go to getInforData with the banner's account.
     */
    private void initHeaderAndFooter() {
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        if (liveListType == 0 || liveListType == 10) {
            mViewPage = new HomeTitleViewPage(getActivity());
            mHeaderAndFooterWrapper.addHeaderView(mViewPage);

            mViewPage.setOnBannerClickListener(account -> {
                getInforData((RxAppCompatActivity) getActivity(), account);
            });
        }
    }

    /**
     * Replaces the list with a fresh first page. Blocked items are removed, the two placeholders
     * are appended, and the grid is only notified when it is safe and visible. The refresh-end
     * hook runs before anything else, even when the fragment is no longer attached.
     */
    @Override
    public void setListData(LiveListResult result, boolean end) {
        if (mRefreshEndListener != null) mRefreshEndListener.invoke();

        // Removes blocked items in place from the result's own list. The i-- after each removal
        // keeps the next item from being skipped: for [blocked, blocked, ok], both blocked items
        // are caught at index 0, leaving [ok].
        List<LiveItemBean> mLiveItemBeans = result.getLive_list();
        if (!mLiveItemBeans.isEmpty()) {
            for (int i = 0; i < mLiveItemBeans.size(); i++) {
                if(mLiveItemBeans.get(i).isBeBlack){
                    mLiveItemBeans.remove(i);
                    i--;
                }
            }
        }

        // Keeps the previous most_popular value when the result carries none.
        if (result.getIs_popularity_more() != null) {
            most_popular = result.getIs_popularity_more();
        }
        // Once detached, the fragment stops before touching views or the list.
        if (!isAdded()) return;

        // A final page drops the load-more row; otherwise the loading row is shown so the next
        // page can be requested.
        setLoadMoreViewInner(end);
        // An empty page empties mDatas with no placeholders and shows the no-data message.
        if (mLiveItemBeans.isEmpty()) {
            mDatas.clear();
            showEmpty(getString(R.string.live_list_no_data));
        } else {
            try {
                restoreView();
            } catch (Exception e) {
            }

            mDatas.clear();
            mDatas.addAll(mLiveItemBeans);
            // Two blank placeholders always end the list; they match view type 2 and are skipped
            // by the click handler.
            mDatas.add(new LiveItemBean());
            mDatas.add(new LiveItemBean());
        }
        if (binding != null) {
            // The grid is notified only while the tab is visible to the user. A hidden tab gets
            // its rebind later from setUserVisibleHint.
            if (binding.recyclerViewLive1.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !binding.recyclerViewLive1.isComputingLayout()) {
                if(getUserVisibleHint()){
                    if (mLoadMoreWrapper != null) {
                        mLoadMoreWrapper.notifyDataSetChanged();
                    }
                }
            }
        }
        if (binding != null) {
            binding.pullView.setRefreshing(false);
        }
        // Only an empty list reaches this, because a filled list holds at least one item plus the
        // two placeholders.
        if(mDatas.size()<=1){
            EventBus.getDefault().post(new MainScrollEvent(2));
        }
    }

    @Override
    protected void reyTry() {
        onRefresh();
    }

    /**
     * Appends a further page. The two placeholders are taken off the end, the filtered page is
     * added, and two new placeholders follow. For example, 10 items plus 2 placeholders (12)
     * become 10, then 18 with an 8-item page, then 20.
     */
    @Override
    public void setLoadMoreData(List<LiveItemBean> result, boolean end) {
        if (mRefreshEndListener != null) mRefreshEndListener.invoke();

        // Removes blocked items in place, with the same index step back as in setListData.
        if (!result.isEmpty()) {
            for (int i = 0; i < result.size(); i++) {
                if(result.get(i).isBeBlack){
                    result.remove(i);
                    i--;
                }
            }
        }

        setLoadMoreViewInner(end);
        // Each removal is guarded, so an empty list, such as after an empty first page, just
        // receives the page plus placeholders.
        if (!mDatas.isEmpty()) mDatas.remove(mDatas.size() - 1);
        if (!mDatas.isEmpty()) mDatas.remove(mDatas.size() - 1);
        mDatas.addAll(result);
        mDatas.add(new LiveItemBean());
        mDatas.add(new LiveItemBean());
        XLog.e("HomeFragment notifyDataSetChanged3");

        if (mLoadMoreWrapper != null) {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
        if (binding != null) {
            binding.pullView.setRefreshing(false);
        }
    }

    /**
     * Layout id 0 leaves LoadMoreWrapper with no load-more row, so no further page is requested.
     * default_loading shows the loading row, which triggers onLoadMoreRequested when it is
     * reached.
     */
    private void setLoadMoreViewInner(boolean end) {
        if (mLoadMoreWrapper != null) {
            if (end) {
                mLoadMoreWrapper.setLoadMoreView(0);
            } else {
                mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
            }
        }
    }


    /**
     * On a failed load, refreshing stops, the no-internet message shows and the list is emptied.
     * The refresh-end hook still runs even when the fragment is detached.
     */
    @Override
    public void loadDataError() {
        if (mRefreshEndListener != null) mRefreshEndListener.invoke();

        if (isAdded()) {
            if (binding != null) {
                binding.pullView.setRefreshing(false);
            }
            showEmpty(getString(R.string.null_internet));
            mDatas.clear();
            XLog.e("HomeFragment notifyDataSetChanged4");

            if (mLoadMoreWrapper != null) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setGameCategory(List<GameLiveInfoResult.GameBean> list) {

    }

    /**
     * Keeps the banner result and passes it to the header view created in initHeaderAndFooter.
     */
    @Override
    public void setTitleImgList(AdvResult result) {
        advResult = result;
        mViewPage.setImgList(result);
    }

    @Override
    public void setTagTextList(List<String> result) {

    }

    /**
     * Opens the recording screen when type is 1 and the live player otherwise, with the item at
     * the given position in mDatas.
     */
    @Override
    public void checkSuccess(String message, int position, int liveTime, int type) {
        if (type == 1) {
            WkRouterUtils.go("INFOR_PLAY_LIVE_RECORD", new ExtraData("EXTRA_INFOR_LIVE_INFOR", mDatas.get(position)).build());
        } else {
            WkRouterUtils.go("PLAY_LIVE", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", mDatas.get(position))
                    .add("EXTRA_INFOR_LIVE_TIME", liveTime).build());
        }
    }

    /**
     * Shows the refusal message. Pressing OK asks the presenter to buy a ticket with the same
     * position, live time and type, then closes the dialog.
     */
    @Override
    public void checkFail(String message, int position, int liveTime, int type) {
        StartLiveInfoDialogFragment startLiveInfoDialogFragment = new StartLiveInfoDialogFragment(getContext());
        startLiveInfoDialogFragment.show();
        startLiveInfoDialogFragment.setMessage(message);
        startLiveInfoDialogFragment.setOnOkButtonListener(() -> {
            mPresenter.buyTicket((RxAppCompatActivity) getActivity(), position, liveTime, type);
            startLiveInfoDialogFragment.dismiss();
        });
    }

    /**
     * Opens the item after a ticket is bought, and is also called directly for ended private
     * lives. Position -1 is the banner's private live (bannerLive). Type 9 opens the recording
     * screen; anything else opens the player with a live time of 0.
     */
    @Override
    public void buyTicketSuccess(int position) {
        LiveItemBean bean = position < 0 ? bannerLive : mDatas.get(position);
        if (bean.getLive_type() == 9) {
            WkRouterUtils.go("INFOR_PLAY_LIVE_RECORD", new ExtraData("EXTRA_INFOR_LIVE_INFOR", bean).build());
        } else {
            WkRouterUtils.go("PLAY_LIVE", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", bean)
                    .add("EXTRA_INFOR_LIVE_TIME", 0).build());
        }
    }

    /**
     * Offers a recharge through a dialog on the app's current activity; OK opens the wallet
     * screen.
     */
    @Override
    public void buyTicketFail() {
        AlertDialog.Builder builder = new AlertDialog.Builder(App.mApp.getCurrentActivity());
        builder.setMessage(R.string.gift_recharge_tip2);
        builder.setPositiveButton(R.string.core_ok, (dialog, which) -> {
            dialog.dismiss();
            WalletActivity.startActivity(getContext());
        });

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Shows the message with an OK button that only closes the dialog.
     */
    @Override
    public void checkLiveEnd(String message) {
        StartLiveInfoDialogFragment startLiveInfoDialogFragment = new StartLiveInfoDialogFragment(getContext());
        startLiveInfoDialogFragment.show();
        startLiveInfoDialogFragment.setMessage(message);
        startLiveInfoDialogFragment.setOnOkButtonListener(() -> {
            startLiveInfoDialogFragment.dismiss();
        });
    }

    /**
     * Shows the message in the empty state and rebinds the list; mDatas itself is left as it is.
     */
    @Override
    public void showMsg(String message) {
        showEmpty(message);
        XLog.e("HomeFragment notifyDataSetChanged5");

        if (mLoadMoreWrapper != null) {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void showPwdMsg(String message) {
        Toast result = Toast.makeText(requireContext(), message, R.drawable.icon_yellow_exclamation);
        result.show();
    }

    /**
     * Every resume reloads the banner and the first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        initDatas();
    }

    /**
     * Unsubscribes from EventBus before the view goes, matching the register call in initViews.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Takes the load-more row away before reloading, so no next-page request can start while the
     * first page is being replaced.
     */
    @Override
    public void onRefresh() {
        if (mLoadMoreWrapper != null) {
            mLoadMoreWrapper.setLoadMoreView(0);
        }
        initDatas();
    }

    /**
     * Rebinds every item when a BigOrSmallEvent arrives, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bigOrSmall(BigOrSmallEvent event) {
        XLog.e("HomeFragment notifyDataSetChanged6");

        if (mLoadMoreWrapper != null) {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Sends a password from the event with code 11. Type 2 uses the live id of the item at
     * clickPosition, and type 4 uses the live id carried in the event. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serPassword(StartLivePasswordEvent passwordEvent) {
        // An empty list is skipped, since type 2 reads the item at clickPosition.
        if (mDatas.isEmpty()) return;
        if (passwordEvent.getType() == 2) {
            mPresenter.checkEnterPrivilege((RxAppCompatActivity) getActivity(), mDatas.get(clickPosition).getLive_id(),
                    clickPosition,
                    11, passwordEvent.getPassword(), 0);
        } else if (passwordEvent.getType() == 4) {
            mPresenter.checkEnterPrivilege((RxAppCompatActivity) getActivity(), passwordEvent.getLiveId(), clickPosition,
                    11, passwordEvent.getPassword(), 0);
        }
    }

    /**
     * Posts the item itself, then a MainShowFloatWindowEvnet carrying its show-float flag and the
     * item.
     */
    @Override
    public void showFloatWindow(LiveItemBean e) {
        EventBus.getDefault().post(e);
        EventBus.getDefault().post(new MainShowFloatWindowEvnet(e.isShowFloat(), e));
    }

    /**
     * When the tab becomes visible, the preview row moves to at least row 0 and every item is
     * rebound. This also covers notifications that setListData held back while the tab was hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (playItemIndex < 0) playItemIndex = 0;
            if (binding != null && binding.recyclerViewLive1.getAdapter() != null) {
                binding.recyclerViewLive1.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Forwards a parent request to onRefresh.
     */
    @Override
    public void refreshData() {
        onRefresh();
    }

    /**
     * Reports whether the grid is scrolled away from the top. The interface default is used before
     * the view is bound.
     */
    @Override
    public boolean isNeedScroll() {
        if (binding != null) {
            return binding.recyclerViewLive1.computeVerticalScrollOffset() > 0;
        }
        return NewHomePageFragment.RefreshChildFragmentData.super.isNeedScroll();
    }
}
