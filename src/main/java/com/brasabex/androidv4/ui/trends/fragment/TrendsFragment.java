/*
 * Shows a scrollable feed of posts and a horizontal strip of posts flagged as expiring, and turns
 * taps into presenter calls for like, follow, collect, hide, report, delete and share. A post is
 * text plus either an image grid with an overflow banner or a muted, looping video. The
 * newInstance arguments pick which feed to request (load_type) and how the list is laid out
 * (type). The presenter answers through the TrendsContract.View callbacks, which rebuild or append
 * to the shared trendItemList and then notify the header/footer wrapper. For NEW_TRENDS the
 * wrapper carries a title header and the list starts with a blank placeholder item, so several
 * position conversions subtract one. EventBus events from other screens patch counts and flags in
 * place, and a visibility calculator over the same list drives per-item activation.
 */
package com.brasabex.androidv4.ui.trends.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.io.vellenor.anim.bean.event.switchLiveEvent;

import cn.velteVo.onekeyshare.SimplePlatformActionListener;
import cn.sharesdk.framework.Platform;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.InforApi;
import com.brasabex.androidv4.bean.AdvResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.InforResult;
import com.brasabex.androidv4.bean.LiveItemBean;
import com.brasabex.androidv4.bean.TrendGiftBoxResult;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.bean.TrendsLikeResult;
import com.brasabex.androidv4.bean.event.TrendCommentDeletEvent;
import com.brasabex.androidv4.bean.event.TrendListScollEvent;
import com.brasabex.androidv4.bean.event.TrendListUpdateEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentTrendsLayoutBinding;
import com.brasabex.androidv4.ui.main.activity.MainTabActivity;
import com.brasabex.androidv4.ui.trends.activity.EditTrendsActivity;
import com.brasabex.androidv4.ui.trends.activity.TrendsCommentsActivity;
import com.brasabex.androidv4.ui.trends.presenter.TrendsContract;
import com.brasabex.androidv4.ui.trends.presenter.TrendsPresenter;
import com.brasabex.androidv4.util.DisplayUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.TrendImageUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.util.loginmethod.FaceBookShareUtils;
import com.brasabex.androidv4.widget.MyURLSpan;
import com.brasabex.androidv4.widget.ScrollExpandTextView;
import com.brasabex.androidv4.widget.dialog.TrendGiftBoxDialogFragment;
import com.brasabex.androidv4.widget.dialog.TrendShareDialog;
import com.brasabex.androidv4.widget.dialog.TrendShareInviteDialogFragment;
import com.brasabex.androidv4.widget.video.SampleCoverVideo;
import com.brasabex.androidv4.widget.view.sortlistview.Banner;
import com.brasabex.androidv4.widget.view.sortlistview.HomeTitleViewPage;
import com.brasabex.androidv4.widget.view.sortlistview.MyGlideImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.volokh.danylo.visibility_utils.calculator.DefaultSingleItemCalculatorCallback;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;
import com.youth.banner.transformer.DefaultTransformer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import de.hdodenhof.circleimageview.CircleImageView;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * Passes itself into every TrendsItem it builds as the item callback, and also answers the
 * pull-to-refresh listener and the presenter's view contract.
 */
public class TrendsFragment extends MyAbsBasePFragment<TrendsPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, TrendsContract.View, TrendsItem.ItemCallback {

    /**
     * These values serve both type and load_type. As type, NEW_TRENDS selects the home layout with
     * header and placeholder. As load_type it selects the latest feed (flag 0), and HOT_TRENDS
     * selects the same presenter call with flag 1.
     */
    public static final int NEW_TRENDS = 1;//最新贴文
    public static final int FOLLOW_TRENDS = 2;//follow贴文
    public static final int HOT_TRENDS = 3;//hot贴文
    public static final int RECOMMEND_TRENDS = 4;//recommend贴文
    public static final int MY_TRENDS = 5;//我的贴文

    /**
     * Wraps the layout manager so the indexes handed to the visibility calculator skip the
     * NEW_TRENDS placeholder row; it is assigned near the end of initView.
     */
    private ItemsPositionGetter mItemsPositionGetter;
    /**
     * Argument keys written by newInstance and read in initViews and setUserVisibleHint. TYPE and
     * LOAD_TYPE are cast to int there, so both must be present or unboxing fails.
     */
    private static final String TREND_LIST_ACCOUNT = "TREND_LIST_ACCOUNT";
    private static final String TREND_LIST_TYPE = "TREND_LIST_TYPE";
    private static final String TREND_LIST_LOAD_TYPE = "TREND_LIST_LOAD_TYPE";
    private static final String TREND_LIST_LIST = "TREND_LIST_LIST";
    private static final String TREND_LIST_POSITION = "TREND_LIST_POSITION";

    private String account;
    private LinearLayoutManager linearLayoutManager;
    private FragmentTrendsLayoutBinding binding;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Adapter for the horizontal expiring-post strip, bound to limitTrendItemList.
     */
    private CommonAdapter<TrendsItem> limitAdapter;
    /**
     * Final and only changed in place, because the visibility calculator below was handed this
     * same list reference at construction. Clearing and refilling keeps the calculator on current
     * data, where reassigning would not.
     */
    private final List<TrendsItem> trendItemList = new ArrayList<>();
    /**
     * Posts flagged as expiring. For official accounts, an extra copy of the first post sits at
     * index 0 to serve as the add-post tile.
     */
    private final List<TrendsItem> limitTrendItemList = new ArrayList<>();

    private HomeTitleViewPage mViewPage;
    /**
     * Decides layout (header, placeholder, index offsets) only when it equals NEW_TRENDS; every
     * other value is treated the same way.
     */
    private int type;
    /**
     * Decides which presenter call fetches the first page and later pages.
     */
    private int load_type;
    /**
     * Set by the last like tap and later handed to the invite share dialog in shareContent.
     */
    private int post_id;
    private String click_account;
    /**
     * Paging cursor: reset to 0 by initDatas and set to the last list entry's post id after each
     * page arrives.
     */
    private int load_post_id; //加载更多

    private int screenHeight;
    private int screenWidth;
    /**
     * Marks that the first-visible handling in setUserVisibleHint has run for a NEW_TRENDS
     * fragment; setData fetches only when it is already true.
     */
    private boolean isLoadDate;
    /**
     * Last value from setUserVisibleHint; TrendListUpdateEvent refreshes only while this is true.
     */
    private boolean isUserVis;
    /**
     * Latched true on the first gift box request, so the box is requested at most once per
     * fragment instance.
     */
    private boolean isShowGiftBox;
    /**
     * Preloaded posts passed through the arguments; when present, setData shows them instead of
     * fetching.
     */
    private List<TrendsItem> recommendList;
    private int recommendPosition;
    protected Handler mHandler;
    private CallbackManager callbackManager;


    /**
     * Activates a single item at a time out of trendItemList, using
     * DefaultSingleItemCalculatorCallback; it shares the list object with the adapter.
     */
    private final ListItemsVisibilityCalculator mListItemVisibilityCalculator = new SingleListViewItemActiveCalculator(
            new DefaultSingleItemCalculatorCallback(), trendItemList);
    /**
     * Last state seen by onScrollStateChanged, forwarded to the calculator on every onScrolled.
     */
    private int mScrollState;

    public TrendsFragment() {

    }

    /**
     * Builds a fragment that fetches its own data; account is passed to the presenter feed calls.
     */
    public static TrendsFragment newInstance(String account, int type, int load_type) {
        TrendsFragment fragment = new TrendsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TREND_LIST_ACCOUNT, account);
        bundle.putInt(TREND_LIST_TYPE, type);
        bundle.putInt(TREND_LIST_LOAD_TYPE, load_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * trendsList must really be an ArrayList, since it is cast before putParcelableArrayList.
     * trendsType is stored as the position setData scrolls to, not as a feed type.
     */
    public static TrendsFragment newInstance(String account, int type, int load_type, List<TrendsItem> trendsList, int trendsType) {
        TrendsFragment fragment = new TrendsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TREND_LIST_ACCOUNT, account);
        bundle.putInt(TREND_LIST_TYPE, type);
        bundle.putInt(TREND_LIST_LOAD_TYPE, load_type);
        bundle.putParcelableArrayList(TREND_LIST_LIST, (ArrayList<? extends Parcelable>) trendsList);
        bundle.putInt(TREND_LIST_POSITION, trendsType);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trends_layout;
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        binding = FragmentTrendsLayoutBinding.bind(view);
        account = (String) getArguments().get(TREND_LIST_ACCOUNT);
        type = (int) getArguments().get(TREND_LIST_TYPE); //类型 1最新，其他是个人或话题的贴文
        load_type = (int) getArguments().get(TREND_LIST_LOAD_TYPE);
        if (getArguments().get(TREND_LIST_LIST) != null) {

            recommendList = (List<TrendsItem>) getArguments().get(TREND_LIST_LIST);
            recommendPosition = (int) getArguments().get(TREND_LIST_POSITION);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initLimitView();
    }

    @Override
    protected View getLoadingTargetView() {
        return binding.viewLoad;
    }


    @Override
    protected void reyTry() {
        onRefresh();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setData() {
        super.setData();

        if (type == NEW_TRENDS) {
            if (isLoadDate) {
                LogUtils.d("setUserVisibleHint  initDatas  =  isLoadDate = " + isLoadDate + ",load_type = " + load_type);
                initDatas();
            }
        } else {
            if (recommendList != null) {
                mPresenter.setIndex(recommendList.size());
                setTrendsList(recommendList, false);
                binding.recyclerViewTrends.scrollToPosition(recommendPosition);
            } else {
                initDatas();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isUserVis = isVisibleToUser;
        // Re-read from the arguments because this hint can arrive before initViews has filled the
        // fields.
        type = (int) getArguments().get(TREND_LIST_TYPE); //类型 1最新，其他是个人或话题的贴文
        if (type == NEW_TRENDS) {
            load_type = (int) getArguments().get(TREND_LIST_LOAD_TYPE);
            if (isVisibleToUser && !isLoadDate) {
                if (SpUtil.getBooleanValue("IS_SHOW_RECOMMEND", false)) {
                    if (load_type == RECOMMEND_TRENDS) {
                        LogUtils.d("setUserVisibleHint  isVisibleToUser = " + isVisibleToUser + " , load_type=" + load_type
                                +", isLoadDate = " + isLoadDate);
                    } else {
                        LogUtils.d("setUserVisibleHint  isVisibleToUser = " + isVisibleToUser + " , load_type=" + load_type
                                +", isLoadDate = " + isLoadDate);
                        initDatas();
                    }
                    isLoadDate = true;
                } else {
                    if (load_type == HOT_TRENDS) {
                        LogUtils.d("setUserVisibleHint  isVisibleToUser = " + isVisibleToUser + " , load_type=" + load_type
                                +", isLoadDate = " + isLoadDate);
                        isLoadDate = true;
                    } else {
                        initDatas();
                    }
                }
            }
        }
    }

    /**
     * Shows the strip up front only for RECOMMEND_TRENDS. setTrendsList and setMoreList later
     * override this from the host activity and the strip's content.
     */
    private void initLimitView() {
        if (load_type == RECOMMEND_TRENDS) {
            binding.rvLimit.setVisibility(View.VISIBLE);
        } else {
            binding.rvLimit.setVisibility(View.GONE);
        }

        binding.rvLimit.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        limitAdapter = new CommonAdapter<TrendsItem>(getActivity(), R.layout.item_limit_trend, limitTrendItemList) {
            @Override
            protected void convert(ViewHolder holder, TrendsItem trendsItem, int position) {
                CircleImageView view = holder.getView(R.id.civ_head);
                // For official accounts (is_official preference equal to 1), position 0 holds the
                // copy inserted by setTrendsList and is drawn as the add-post tile rather than an
                // avatar.
                if (SpUtil.getIntValue("is_official", 0) == 1) {
                    if (position == 0) {
                        view.setImageDrawable(getResources().getDrawable(R.drawable.icon_limit_my));
                        holder.setVisible(R.id.iv_border, false);
                        holder.setVisible(R.id.iv_add, true);
                    } else {
                        ImageLoaderUtil.getInstance().setImgView(view, trendsItem.getAvatar());
                        holder.setImageDrawable(R.id.iv_border, getResources().getDrawable(R.drawable.icon_limit_border));
                        holder.setVisible(R.id.iv_border, true);
                        holder.setVisible(R.id.iv_add, false);
                    }
                } else {
                    ImageLoaderUtil.getInstance().setImgView(view, trendsItem.getAvatar());
                    holder.setImageDrawable(R.id.iv_border, getResources().getDrawable(R.drawable.icon_limit_border));
                    holder.setVisible(R.id.iv_border, true);
                    holder.setVisible(R.id.iv_add, false);
                }
                // position is captured at bind time and used to index limitTrendItemList when the
                // tile is tapped.
                holder.setOnClickListener(R.id.root_view, view1 -> {
                    // official accounts get an "add post" entry at the first position
                    if (SpUtil.getIntValue("is_official", 0) == 1) {
                        if (position == 0) {
                            // The add-post tile opens the post editor instead of a post, and
                            // returns before the border changes.
                            EditTrendsActivity.startAction(App.getAppContext().getCurrentActivity(), "", 4, "", 0);
                            return;
                        }
                    }
                    // Switches the ring to the viewed drawable before opening the post. The change
                    // lives only on this holder, so the next bind draws the normal border again.
                    holder.setImageDrawable(R.id.iv_border, getResources().getDrawable(R.drawable.icon_limit_border_un));
                    showTrendInfo(limitTrendItemList.get(position), 0);
                });
            }
        };
        binding.rvLimit.setAdapter(limitAdapter);
    }

    private void bindClick() {
        // The top button reloads the feed from the first page; initView hides it.
        binding.ivTop.setOnClickListener(view -> onRefresh());
    }

    /**
     * Builds the main list: layout manager, row binding, click and scroll hooks, the visibility
     * position getter, the header/footer wrapper and pull-to-refresh. The wrapper, not the inner
     * adapter, is set on the RecyclerView, so every refresh goes through mHeaderAndFooterWrapper.
     */
    private void initView() {
        binding.ivTop.setVisibility(View.GONE);
        bindClick();
        mHandler = new Handler();
        WindowManager wm = this.getActivity().getWindowManager();
        // Screen size is kept for TrendImageUtil.videoDisplay when sizing video rows.
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();

        linearLayoutManager = new LinearLayoutManager(getContext().getApplicationContext());
        binding.recyclerViewTrends.setLayoutManager(linearLayoutManager);
        CommonAdapter<TrendsItem> adapter = new CommonAdapter<TrendsItem>(getActivity(), R.layout.trend_list_item, trendItemList) {
            @Override
            protected void convert(ViewHolder holder, TrendsItem trendsItem, int position) {
                LogUtils.d("trendItemList   position====" + position);
                // For NEW_TRENDS the first two positions, the header slot and the blank
                // placeholder entry, are collapsed to zero height and left unbound. Every other
                // row is reset to wrap-content, so a recycled collapsed row grows back.
                holder.getView(R.id.root_view).getLayoutParams().height = type == NEW_TRENDS && position <= 1 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
                if (type == NEW_TRENDS && position <= 1) {
                    return;
                }
                holder.setVisible(R.id.ll_root, true);
                holder.setVisible(R.id.ll_root, true);
                holder.setVisible(R.id.fl_adv, false);
                holder.setVisible(R.id.tv_view_all_messages, trendsItem.getComment_count() > 0);

                holder.setText(R.id.tv_view_all_messages, String.format(getString(R.string.view_all_messages), trendsItem.getComment_count()));
                ScrollExpandTextView mTextView = holder.getView(R.id.tv_content);
                // A null nickname is turned into an empty string so the length call and the format
                // below do not produce the text "null".
                if (trendsItem.getNickname() == null) {
                    trendsItem.setNickname("");
                }
                // Bolds the nickname prefix of the combined "nickname content" text set next.
                mTextView.setBoldText(0, trendsItem.getNickname().length());
                mTextView.setText(String.format("%s %s", trendsItem.getNickname(), trendsItem.getPost_content()));
                // When the view produced a Spannable, the text is rebuilt so links go through
                // MyURLSpan. The code collects the URLSpans, clears every span on a copy, and
                // re-adds a MyURLSpan over each original link range. Empty content skips this and
                // shows only the nickname.
                if (!TextUtils.isEmpty(trendsItem.getPost_content()) && mTextView.getText() instanceof Spannable) {
                    int end = mTextView.getText().length() - 1;
                    Spannable s = (Spannable) mTextView.getText();
                    URLSpan[] urlSpans = s.getSpans(0, end, URLSpan.class);
                    s = (Spannable) mTextView.getText();
                    SpannableStringBuilder style = new SpannableStringBuilder(mTextView.getText());
                    style.clearSpans();
                    for (URLSpan span : urlSpans) {
                        style.setSpan(new MyURLSpan(span.getURL()), s.getSpanStart(span), s.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    mTextView.setText(style);
                }
                //内容
                if (trendsItem.getType() == 1) {
                    holder.setVisible(R.id.frame_video, false);
                    holder.setVisible(R.id.video_item_player, false);
                    holder.setVisible(R.id.rl_image, true);
                    if (trendsItem.getPost_images() != null) {
                        List<TrendsItem.ImageBean> displayImageList = new ArrayList<>();
                        RecyclerView child = holder.getView(R.id.img_recycle);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(FacebookSdk.getApplicationContext(), 1);
                        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        // Layout by image count. One image fills a one-column grid, two fill a
                        // two-column grid, and three or more put the first two in the grid and the
                        // rest in a Banner below. Example: five images put 0 and 1 in the grid and
                        // 2, 3, 4 in the banner.
                        if (!trendsItem.getPost_images().isEmpty()) {
                            if (trendsItem.getPost_images().size() == 1) {
                                holder.setVisible(R.id.card_banner, false);
                                gridLayoutManager.setSpanCount(1);
                                displayImageList = trendsItem.getPost_images();
                            } else if (trendsItem.getPost_images().size() <= 2) {
                                holder.setVisible(R.id.card_banner, false);
                                gridLayoutManager.setSpanCount(2);
                                displayImageList = trendsItem.getPost_images().subList(0, 2);
                            } else {
                                holder.setVisible(R.id.card_banner, true);
                                gridLayoutManager.setSpanCount(2);
                                displayImageList = trendsItem.getPost_images().subList(0, 2);
                                // The banner is 0.92 of the window width wide and 0.9 of the
                                // window width tall, placed below the grid.
                                RelativeLayout.LayoutParams moreBannerParams = new RelativeLayout.LayoutParams((int) (Util.getWindowWidth(FacebookSdk.getApplicationContext()) * 0.92),
                                        (int) (Util.getWindowWidth(FacebookSdk.getApplicationContext()) * 0.9));
                                moreBannerParams.addRule(RelativeLayout.BELOW, R.id.img_recycle);
                                List<String> imageurlList = new ArrayList<>();
                                for (int i = 0; i < trendsItem.getPost_images().size(); i++) {
                                    if (i >= 2) {
                                        imageurlList.add(trendsItem.getPost_images().get(i).getUrl());
                                    }
                                }
                                Banner banner = holder.getView(R.id.more_banner);
                                banner.setScaleType(1);
                                banner.setLayoutParams(moreBannerParams);
                                banner.setImages(imageurlList)
                                        .setImageLoader(new MyGlideImageLoader())
                                        .setOnBannerListener(bannerPosition -> {
                                            if (FastClickUtil.isFastClick(1000)) {
                                                return;
                                            }
                                            // The banner page index is offset by the two grid
                                            // images to give a post-wide index; for example page 1
                                            // becomes image 3.
                                            showTrendInfo(trendsItem, bannerPosition + 2);
                                        })
                                        //设置banner动画效果
                                        .setBannerAnimation(DefaultTransformer.class)
                                        .setScaleType(1)
                                        .start();

                            }
                        } else {
                            // An empty image list hides the whole image area; the grid below still
                            // gets an adapter, with no items.
                            holder.setVisible(R.id.rl_image, false);
                        }

                        child.setLayoutManager(gridLayoutManager);
                        // A new inner adapter is created on every bind, each holding the image
                        // list chosen above.
                        CommonAdapter<TrendsItem.ImageBean> adapter = new CommonAdapter<TrendsItem.ImageBean>(FacebookSdk.getApplicationContext(), R.layout.trend_item_image_layout,displayImageList) {
                            @Override
                            protected void convert(ViewHolder holder, TrendsItem.ImageBean o, int position) {
                                ImageLoaderUtil.getInstance().setImgView((ImageView) holder.getView(R.id.iv_image), o.getLow_url());
                            }
                        };
                        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                if (FastClickUtil.isFastClick(1000)) {
                                    return;
                                }
                                showTrendInfo(trendsItem, position);

                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                        child.setAdapter(adapter);
                    }
                } else {
                    // Only the first entry of post_video is used. Its width and height size the
                    // player through TrendImageUtil, and its low_url becomes the thumbnail.
                    if (trendsItem.getPost_video() != null && trendsItem.getPost_video().size() != 0) {
                        holder.setVisible(R.id.rl_image, false);
                        holder.setVisible(R.id.frame_video, true);
                        holder.setVisible(R.id.video_item_player, true);
                        TrendImageUtil.videoDisplay(trendsItem.getPost_video().get(0).getW(), trendsItem.getPost_video().get(0).getH(),
                                screenWidth, screenHeight, (SampleCoverVideo) holder.getView(R.id.video_item_player));

                        // The video container is made square, 0.92 of the window width on each
                        // side.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (Util.getWindowWidth(FacebookSdk.getApplicationContext()) * 0.92),
                                (int) (Util.getWindowWidth(FacebookSdk.getApplicationContext()) * 0.92));
                        ((RelativeLayout)holder.getView(R.id.rl_video)).setLayoutParams(layoutParams);
                        ImageView imageView = new ImageView(FacebookSdk.getApplicationContext());
                        ImageLoaderUtil.getInstance().setImgView(imageView, trendsItem.getPost_video().get(0).getLow_url(), 0);
                        //设置 Fill/Crop模式
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        // The play tag and play position are the row position, so the player
                        // library can tell rows apart. Playback loops and caches while playing,
                        // full screen locks to landscape, and touch gestures on the player are
                        // turned off.
                        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                        gsyVideoOption.setIsTouchWiget(false)
                                .setThumbImageView(imageView)
                                .setUrl(trendsItem.getPost_video().get(0).getVideo_url())
                                .setVideoTitle("")
                                .setCacheWithPlay(true)
                                .setRotateViewAuto(false)
                                .setLockLand(true)
                                .setPlayTag(String.valueOf(position))
                                .setShowFullAnimation(true)
                                .setNeedLockFull(true)
                                .setPlayPosition(position)
                                .setLooping(true)
                                .setHideKey(false).setRotateWithSystem(false)
                                .setVideoAllCallBack(new GSYSampleCallBack() {
                                    @Override
                                    public void onPrepared(String url, Object... objects) {
                                        super.onPrepared(url, objects);
                                        // Every prepared video mutes the shared GSYVideoManager
                                        // instance, so feed playback starts without sound.
                                        GSYVideoManager.instance().setNeedMute(true);
                                    }
                                }).build((StandardGSYVideoPlayer) holder.getView(R.id.video_item_player));
                        ((SampleCoverVideo) holder.getView(R.id.video_item_player)).setOnSurfaceContainerListener(() -> {
                            if (FastClickUtil.isFastClick(1000)) {
                                return;
                            }
                            showTrendInfo(trendsItem, 0);
                        });
                    }
                }
                //是否为秘密post或直播
                holder.setVisible(R.id.iv_border, trendsItem.isHaveNotExpiryPost() ? true : trendsItem.isLiveState());
                holder.setVisible(R.id.iv_live, trendsItem.isLiveState());

                //头像
                ImageLoaderUtil.getInstance().setRoundImgView(holder.getView(R.id.iv_image_icon), trendsItem.getAvatar(), R.drawable.circle_icon_gray);
                //昵称
                holder.setText(R.id.tv_nickname, trendsItem.getNickname());
                //点赞个数
                holder.setVisible(R.id.tv_like, trendsItem.getLike_count() > 0);
                holder.setText(R.id.tv_like, String.format(getString(R.string.n_like), trendsItem.getLike_count()));

                // follow
                int homePersonBackGround = SpUtil.getIntValue("HOME_PERSON_IMAGE_BACKGROUND", 0);
                // The follow button shows only while follow_state is 0, and a tap always requests
                // follow (1). followSuccess then updates every row of that account.
                holder.setVisible(R.id.tv_follow_state,  trendsItem.getFollow_state() == 0);
                holder.setOnClickListener(R.id.tv_follow_state, view -> mPresenter.follow((RxAppCompatActivity) getActivity(), trendsItem.getAccount(), 1));
                if (homePersonBackGround == C.THEME_TYPE.BLACK) {
                    if (trendsItem.isCollect) {
                        holder.setImageResource(R.id.iv_follow, R.drawable.icon_follow_dynamic_black);
                    } else {
                        holder.setImageResource(R.id.iv_follow, R.drawable.icon_follownor_dynamic_black);
                    }
                } else {
                    if (trendsItem.isCollect) {
                        holder.setImageResource(R.id.iv_follow, R.drawable.icon_follow_dynamic);
                    } else {
                        holder.setImageResource(R.id.iv_follow, R.drawable.icon_follownor_dynamic);
                    }
                }
                //点赞状态
                if (trendsItem.is_like()) {

                    holder.setImageResource(R.id.iv_like_state, R.drawable.ic_like);
                } else {

                    holder.setImageResource(R.id.iv_like_state, R.drawable.icon_like_un);
                }

                //时间
                holder.setText(R.id.tv_time, trendsItem.getPost_time());


                //点击事件 点赞、更多、评论


                holder.setOnClickListener(R.id.iv_follow, view -> mPresenter.collect((RxAppCompatActivity) getActivity(), trendsItem.getPost_id(), trendsItem.isCollect ? 1 : 0, position));
                holder.setOnClickListener(R.id.iv_share, view -> {
                    if (FastClickUtil.isFastClick(1000)) {
                        return;
                    }
                    showMoreDialog(trendsItem);
                });
                holder.setOnClickListener(R.id.iv_like_state, view -> {
                    if (FastClickUtil.isFastClick(1000)) {
                        return;
                    }
                    // Stores the tapped post and author in fields, then requests the inverse of
                    // the current like state.
                    post_id = trendsItem.getPost_id();
                    click_account = trendsItem.getAccount();
                    mPresenter.trendsLike((RxAppCompatActivity) getActivity(), post_id, !trendsItem.is_like(), click_account);
                });

                holder.setOnClickListener(R.id.iv_more, view -> {
                    if (FastClickUtil.isFastClick(1000)) {
                        return;
                    }
                    showMoreDialog(trendsItem);
                });
                // Avatar and ring taps choose the target in this order: the live player via
                // getInforData, then the unexpired post if its id is positive, then the author's
                // profile.
                View.OnClickListener onClickListener = view -> {
                    if (FastClickUtil.isFastClick(1000)) {
                        return;
                    }
                    //直播点击事件
                    if (trendsItem.isLiveState()) {
                        getInforData((RxAppCompatActivity) getActivity(), trendsItem.getAccount());
                    } else if (trendsItem.isHaveNotExpiryPost() && trendsItem.getNotExpiryPostId() > 0) {
                        TrendsCommentsActivity.startAction(getContext(), trendsItem.getNotExpiryPostId());
                    } else {

                        WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", trendsItem.getAccount()).build());
                    }
                };
                holder.setOnClickListener(R.id.iv_image_icon, onClickListener);
                holder.setOnClickListener(R.id.iv_border, onClickListener);
                // Both branches ask for confirmation before hiding the post.
                holder.setOnClickListener(R.id.iv_hide, view -> {
                    if (type == NEW_TRENDS) {
                        hideTrend(trendsItem.getPost_id());
                    } else {
                        hideTrend(trendsItem.getPost_id());
                    }
                });
            }
        };
        // Row taps arrive with wrapper positions. For NEW_TRENDS one is subtracted for the header;
        // the placeholder stays at index 0 of trendItemList, so wrapper position 2 maps to index
        // 1, the first real post.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (FastClickUtil.isFastClick(1000)) {
                    return;
                }
                // 新增页加了header View。加了空白View。
                if (position < 0) {
                    return;
                }
                if (type == NEW_TRENDS) {
                    showTrendInfo(trendItemList.get(position - 1), 0);
                } else {
                    showTrendInfo(trendItemList.get(position), 0);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.recyclerViewTrends.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                mScrollState = newState;
                LogUtils.d("TREND mScrollState ======" + newState);
                // Only the idle state recomputes the active item; moving states are handled in
                // onScrolled.
                if (!(newState == RecyclerView.SCROLL_STATE_IDLE)) {
                    //如果不是静止状态
                } else {
                    //如果是静止状态
                    if (trendItemList.isEmpty()) {
                        return;
                    }
                    //分页后存在一条空白数据，所以计算开始策略，需要减一
                    final int lastVisibleItem;
                    // For NEW_TRENDS the last visible position is lowered by one to drop the
                    // header offset. Example: header and rows up to wrapper position 5 visible
                    // gives 4.
                    if (type == NEW_TRENDS) {
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition() - 1;
                    } else {
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    }
                    // Any exception thrown by the calculator is swallowed, so a bad index never
                    // stops scrolling.
                    try {
                        mListItemVisibilityCalculator.onScrollStateIdle(mItemsPositionGetter,
                                linearLayoutManager.findFirstVisibleItemPosition(), lastVisibleItem
                        );
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //有偏移才发出去通知
                if (dy != 0) {
                    EventBus.getDefault().post(new TrendListScollEvent());
                }
                if (trendItemList.isEmpty()) {
                    return;
                }
                LogUtils.d("onScrolled linearLayoutManager.findLastVisibleItemPosition() ======" + linearLayoutManager.findLastVisibleItemPosition());
                try {
                    int count;
                    // For NEW_TRENDS the visible count excludes the header. Example: first 1 and
                    // last 4 give 3 instead of 4.
                    if (type == NEW_TRENDS) {
                        count = linearLayoutManager.findLastVisibleItemPosition() - 1 - linearLayoutManager.findFirstVisibleItemPosition() + 1;
                    } else {
                        count = linearLayoutManager.findLastVisibleItemPosition() - linearLayoutManager.findFirstVisibleItemPosition() + 1;
                    }
                    mListItemVisibilityCalculator.onScroll(
                            mItemsPositionGetter,
                            linearLayoutManager.findFirstVisibleItemPosition(),
                            count,
                            mScrollState
                    );
                } catch (Exception e) {
                    e.fillInStackTrace();
                }

            }
        });
        // Shifts child indexes and the last visible position down by one for NEW_TRENDS, so they
        // line up with trendItemList indexes the calculator uses.
        mItemsPositionGetter = new RecyclerViewItemPositionGetter(linearLayoutManager, binding.recyclerViewTrends) {

            @Override
            public int indexOfChild(View child) {
                int current = super.indexOfChild(child);
                // Index 0 is left alone so it never becomes -1; an empty list also skips the
                // shift.
                if (type == NEW_TRENDS && !trendItemList.isEmpty() && current > 0) {
                    return current - 1;
                } else {
                    return current;
                }
            }

            @Override
            public int getLastVisiblePosition() {
                int lastPositon = super.getLastVisiblePosition();
                if (type == NEW_TRENDS && !trendItemList.isEmpty() && lastPositon > 0) {
                    lastPositon -= 1;
                }
                return lastPositon;
            }
        };
        // The header exists only for the NEW_TRENDS layout. When hosted in MainTabActivity a blank
        // footer is added, full width and 50 dp tall.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
        if (type == NEW_TRENDS) {
            initHeaderAndFooter();
        }
        if (getActivity() instanceof MainTabActivity) {
            View footer = new View(getContext());
            footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(App.getAppContext(), 50f)));
            mHeaderAndFooterWrapper.addFootView(footer);
        }
        binding.recyclerViewTrends.setAdapter(mHeaderAndFooterWrapper);
        // A pull refresh reloads from the first page. Load more continues from load_post_id for
        // the latest, follow and hot feeds, while the recommend feed takes no cursor. A load_type
        // outside these four does nothing.
        binding.swipeRefreshLayout.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initDatas();
            }

            @Override
            public void onLoadMore() {
                if (load_type == NEW_TRENDS) {
                    mPresenter.loadMoreTrends((RxAppCompatActivity) getActivity(), account, load_post_id, 0, 0);
                } else if (load_type == FOLLOW_TRENDS) {
                    mPresenter.loadMoreFollowTrends((RxAppCompatActivity) getActivity(), account, load_post_id);
                } else if (load_type == HOT_TRENDS) {
                    mPresenter.loadMoreTrends((RxAppCompatActivity) getActivity(), account, load_post_id, 1, 0);
                }
                else if (load_type == RECOMMEND_TRENDS) {
                    mPresenter.loadMoreRecommendList((RxAppCompatActivity) getActivity());
                }
            }
        });

    }

    /**
     * Returns early while the presenter is not yet created, which lets setUserVisibleHint call it
     * before setup. It resets the cursor, requests the title images for the NEW_TRENDS layout
     * (answered in setTitleImgList), then asks for the first page of the selected feed. The answer
     * arrives through setTrendsList or showError.
     */
    private void initDatas() {
        if (mPresenter == null) return;
        load_post_id = 0;
        if (type == NEW_TRENDS) {
            mPresenter.loadTitleImgList((RxAppCompatActivity) getActivity(), 5);
        }
        if (load_type == NEW_TRENDS) {
            mPresenter.refleshTrendsList((RxAppCompatActivity) getActivity(), account, load_post_id, 0, 0);
        } else if (load_type == FOLLOW_TRENDS) {
            mPresenter.refleshFollowTrendsList((RxAppCompatActivity) getActivity(), account, load_post_id);
        } else if (load_type == HOT_TRENDS) {
            mPresenter.refleshTrendsList((RxAppCompatActivity) getActivity(), account, load_post_id, 1, 0);
        } else if (load_type == RECOMMEND_TRENDS) {
            mPresenter.refreshRecommendList((RxAppCompatActivity) getActivity());
        }
    }

    /**
     * 隐藏post
     */
    private void hideTrend(int post_id) {
        // The presenter is called only on confirm; hideSuccess later removes matching rows.
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.hide_trend))
                .setPositiveButton(getString(R.string.confirm),
                        (dialog, which) -> mPresenter.hideTrend((RxAppCompatActivity) getActivity(), post_id))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss()).create().show();
    }

    private void initHeaderAndFooter() {
        // The header slot that setTitleImgList fills; it exists only when initView added it for
        // NEW_TRENDS.
        mViewPage = new HomeTitleViewPage(getActivity());
        mHeaderAndFooterWrapper.addHeaderView(mViewPage);
    }

    /**
     * 点击更多弹出框
     */
    private void showMoreDialog(TrendsItem trendsItem) {
        // Wires the dialog actions. Report sends the author's account, delete sends the post id,
        // and both close the dialog. A platform share is recorded with shareType 0, and Facebook
        // goes through shareFacebook.
        TrendShareDialog shareDialog = new TrendShareDialog(getContext(), trendsItem);
        shareDialog.show();
        shareDialog.setTrendReptor(() -> {
            mPresenter.repoterTrends((RxAppCompatActivity) getActivity(), trendsItem.getAccount());
            shareDialog.dismiss();
        });
        shareDialog.setDeleteTrend(() -> {
            mPresenter.deledtTrend((RxAppCompatActivity) getActivity(), trendsItem.getPost_id());
            shareDialog.dismiss();
        });
        shareDialog.setPlayerShareToOk((platform, post_id) ->
                mPresenter.trendShare((RxAppCompatActivity) getActivity(), platform, post_id, 0));
        shareDialog.setPlayerShareToFaceBook((title, imageUrl, text, url, post_id) ->
                shareFacebook(title, imageUrl, text, url, post_id, 0));

    }

    private void shareFacebook(String title, String imageUrl, String text, String url, int post_id, int shareType) {
        // A new CallbackManager per share; onActivityResult forwards results only to the latest
        // one. A post_id of -1, used by the invite share in shareContent, runs the Facebook share
        // without recording it. shareType is 0 for a post share and 1 for an invite.
        callbackManager = CallbackManager.Factory.create();
        FaceBookShareUtils faceBookShareUtils = new FaceBookShareUtils(getActivity(), callbackManager,
                new SimplePlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        LogUtils.d("facebook分享   onSuccess");
                        if (post_id == -1) {
                            return;
                        }
                        mPresenter.trendShare((RxAppCompatActivity) getActivity(), "facebook", post_id, shareType);
                    }
                });
        faceBookShareUtils.share(title, imageUrl, text, url);
    }

    /**
     * 跳到Trends详情页面
     */
    private void showTrendInfo(TrendsItem trendItem, int index) {
        // index is accepted from every caller but not forwarded; the detail page always receives
        // the whole item.
        TrendsCommentsActivity.startAction(getContext(), trendItem);
    }


    @Override
    public void setTrendsList(List<TrendsItem> trendsItemList, boolean isLoad) {
        setLoadMoreViewInner(isLoad);
        // Items with isBeBlack are removed from the caller's list before copying, so the
        // presenter's list is changed too.
        remoteBeBlack(trendsItemList);
        if (trendsItemList == null || trendsItemList.isEmpty()) {
            showEmpty(this.getString(R.string.null_trends_data));
        } else {
            restoreView();
            this.trendItemList.clear();
            limitTrendItemList.clear();
            if (type == NEW_TRENDS) {

                // The blank placeholder that offsets NEW_TRENDS indexes by one behind the header.
                this.trendItemList.add(new TrendsItem(this));
            }
            for (int i = 0; i < trendsItemList.size(); i++) {

                // An expiring post is wrapped twice, once for the strip and once for the main
                // list, so the two entries are separate objects.
                if (trendsItemList.get(i).isIs_expiry_post()) {

                    limitTrendItemList.add(new TrendsItem(trendsItemList.get(i), this));
                }

                this.trendItemList.add(new TrendsItem(trendsItemList.get(i), this));
            }
            // For official accounts the add-post tile is a copy of the first received post placed
            // at strip index 0.
            if (SpUtil.getIntValue("is_official", 0) == 1) {
                limitTrendItemList.add(0, new TrendsItem(trendsItemList.get(0), this));
            }
            // The strip shows only inside MainTabActivity and only when it has entries, which
            // overrides the visibility set in initLimitView.
            binding.rvLimit.setVisibility(getActivity() instanceof MainTabActivity && limitTrendItemList.size() > 0 ? View.VISIBLE : View.GONE);
            // The cursor becomes the last entry's post id. Example: posts 50, 49, 48 set
            // load_post_id to 48 for the next load-more call.
            this.load_post_id = this.trendItemList.get(this.trendItemList.size() - 1).getPost_id();
            limitAdapter.notifyDataSetChanged();
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }

        if (binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout.onFinishLoading();
        }
        scrollStat();
    }

    /**
     * Removes in place through the iterator, so filtering a list during iteration does not throw
     * ConcurrentModificationException.
     */
    private void remoteBeBlack(List<TrendsItem> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (Iterator<TrendsItem> iterator = list.iterator(); iterator.hasNext(); ) {
            TrendsItem item = iterator.next();

            if (item.isBeBlack) {
                iterator.remove();
            }
        }
    }

    @Override
    public void setMoreList(List<TrendsItem> trendsItemList, boolean isLoad) {
        setLoadMoreViewInner(isLoad);
        if (trendsItemList == null || trendsItemList.isEmpty()) {
        } else {
            remoteBeBlack(trendsItemList);
            for (int i = 0; i < trendsItemList.size(); i++) {
                if (trendsItemList.get(i).isIs_expiry_post()) {
                    limitTrendItemList.add(new TrendsItem(trendsItemList.get(i), this));
                }
                this.trendItemList.add(new TrendsItem(trendsItemList.get(i), this));
                LogUtils.d("文字   nickname====" + trendsItemList.get(i).getNickname());
            }
            binding.rvLimit.setVisibility(getActivity() instanceof MainTabActivity && !limitTrendItemList.isEmpty() ? View.VISIBLE : View.GONE);
            this.load_post_id = this.trendItemList.get(this.trendItemList.size() - 1).getPost_id();
            limitAdapter.notifyDataSetChanged();
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
        if (binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout.onFinishLoading();
        }
        scrollStat();
    }



    // 更多处理
    private void setLoadMoreViewInner(boolean isLoad) {
    }




    @Override
    public void likeSuccess(int post_id, boolean isLike) {
        if (post_id == 0) {
            return;
        }
        for (int i = 0; i < trendItemList.size(); i++) {
            if (post_id == trendItemList.get(i).getPost_id()) {

                trendItemList.get(i).setIs_like(isLike);
            }
        }
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        scrollStat();
    }

    @Override
    public void unlikeSuccess(int post_id, boolean isLike) {
        if (post_id == 0) {
            return;
        }
        for (int i = 0; i < trendItemList.size(); i++) {
            if (post_id == trendItemList.get(i).getPost_id()) {
                trendItemList.get(i).setDislike(isLike);
                if (trendItemList.get(i).isDislike()) {
                    trendItemList.get(i).setDislike_count(trendItemList.get(i).getDislike_count() + 1);
                } else {
                    trendItemList.get(i).setDislike_count(trendItemList.get(i).getDislike_count() - 1);
                }

            }
        }
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        scrollStat();
    }

    @Override
    public void deleteSuccess(int post_id) {
        if (post_id == 0) {
            return;
        }
        for (int i = 0; i < trendItemList.size(); i++) {
            if (trendItemList.get(i).getPost_id() == post_id) {
                trendItemList.remove(i);
            }
        }
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }


    /**
     * Adds one to the comment count of matching entries; reached only from event type 4.
     */
    private void commentSuccess(int post_id) {
        if (post_id == 0) {
            return;
        }
        for (int i = 0; i < trendItemList.size(); i++) {
            if (trendItemList.get(i).getPost_id() == post_id) {

                trendItemList.get(i).setComment_count(trendItemList.get(i).getComment_count() + 1);
            }
        }
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    /**
     * Subtracts one from the comment count of matching entries; reached only from event type 7.
     */
    private void commentDeleteSuccess(int post_id) {
        if (post_id == 0) {
            return;
        }
        for (int i = 0; i < trendItemList.size(); i++) {
            if (trendItemList.get(i).getPost_id() == post_id) {

                trendItemList.get(i).setComment_count(trendItemList.get(i).getComment_count() - 1);
            }
        }
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        if (getActivity() == null) return;
        if (binding != null) {
            binding.swipeRefreshLayout.onFinishLoading();
        }
        showEmpty(this.getString(R.string.null_internet));
        trendItemList.clear();
        limitTrendItemList.clear();
        limitAdapter.notifyDataSetChanged();

        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    public void repoterSuccess() {
        ToastUtil.show(R.string.dialog_report_success);
    }

    @Override
    public void setTitleImgList(AdvResult advResult) {
        mViewPage.setImgList(advResult);
    }

    @Override
    public void shareSuccess(int post_id) {
        for (int i = 0; i < trendItemList.size(); i++) {
            if (trendItemList.get(i).getPost_id() == post_id) {
                trendItemList.get(i).setShare_count(trendItemList.get(i).getShare_count() + 1);
            }
        }
    }

    /**
     * follow
     *
     * @param follow_state
     * @param account
     */
    @Override
    public void followSuccess(int follow_state, String account) {
        if (Util.isNullOrEmpty(account))
            return;
        for (int i = 0; i < trendItemList.size(); i++) {

            if (TextUtils.equals(trendItemList.get(i).getAccount(), account)) {
                trendItemList.get(i).setFollow_state(follow_state);
            }
        }
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }


    @Override
    public void collectSuccess(long post_id, int collect_state, int pos) {

        if (trendItemList.size() > pos) {
            if (trendItemList.get(pos).getPost_id() == post_id) {
                trendItemList.get(pos).isCollect = collect_state == 0;
            }
        }

        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    public void shareContent(TrendsLikeResult.ShareContent result) {
        TrendShareInviteDialogFragment trendShareInviteDialogFragment = new TrendShareInviteDialogFragment();
        trendShareInviteDialogFragment.setShareContent(result);
        trendShareInviteDialogFragment.setPost_id(post_id);
        trendShareInviteDialogFragment.setPlayerShareToFaceBook((title, imageUrl, text, url) ->
                shareFacebook(title, imageUrl, text, url, -1, 1));
        trendShareInviteDialogFragment.setPlayerShareToOk((platform, post_id) ->
                mPresenter.trendShare((RxAppCompatActivity) getActivity(), platform, post_id, 1));

        trendShareInviteDialogFragment.show(getFragmentManager(), "trendShareInviteDialogFragment");
    }

    @Override
    public void showGiftBox(TrendGiftBoxResult result) {
        TrendGiftBoxDialogFragment giftBoxDialogFragment = new TrendGiftBoxDialogFragment();
        giftBoxDialogFragment.setResult(result);
        giftBoxDialogFragment.show(getFragmentManager(), "GiftBox");
        SpUtil.setIntValue("MY_DIAMONDS", result.getMy_diamonds());

    }

    @Override
    public void hideSuccess(int post_id) {
        for (int i = 0; i < trendItemList.size(); i++) {
            if (trendItemList.get(i).getPost_id() == post_id) {
                trendItemList.remove(i);
            }
        }
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    public void makeToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onActiveViewChangedActive(View view, int position) {
        if (!C.post_gift_box) {
            return;
        }
        if (position >= 3 && type == NEW_TRENDS && !isShowGiftBox) {
            isShowGiftBox = true;
            mPresenter.getGiftBox((RxAppCompatActivity) getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollStat();
    }

    /**
     * 刷新展示结束后调用该方法，因为在布局未完成的状态下调用该方法，虽然能计算出位置等参数，但是进而执行的回调内的布局相关操作未必是最终状态
     */
    public void scrollStat() {
        if (trendItemList.isEmpty()) {
            return;
        }
        binding.recyclerViewTrends.post(new Runnable() {
            @Override
            public void run() {
                if (linearLayoutManager.findLastVisibleItemPosition() >= 0 && linearLayoutManager.findLastVisibleItemPosition() < trendItemList.size()) {
                    mListItemVisibilityCalculator.onScrollStateIdle(mItemsPositionGetter, linearLayoutManager.findFirstVisibleItemPosition(),
                            linearLayoutManager.findLastVisibleItemPosition());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideSuspensionWindow(TrendListUpdateEvent trendListUpdateEvent) {
        if (isUserVis) {
            LogUtils.d("setUserVisibleHint    TrendListUpdateEvent =,load_type = " + load_type);
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTrend(TrendCommentDeletEvent event) {
        switch (event.getType()) {
            case 1:
                deleteSuccess(event.getPost_id());
                break;
            case 2:
                likeSuccess(event.getPost_id(), true);
                break;
            case 3:
                unlikeSuccess(event.getPost_id(), true);
                break;
            case 4:
                commentSuccess(event.getPost_id());
                break;
            case 5:
                shareSuccess(event.getPost_id());
                break;
            case 6:
                shareFacebook(event.getTitle(), event.getImageUrl(), event.getText(), event.getUrl(), event.getPost_id(), 0);
                break;
            case 7:
                commentDeleteSuccess(event.getPost_id());
        }
    }


    @Override
    public void onRefresh() {
        initDatas();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fetches the author's info with the stored access token. It opens the live player when the
     * author is live and playable, otherwise the profile. A failed request ends in the empty
     * onError, so the tap does nothing.
     */
    public void getInforData(RxAppCompatActivity context, String account) {
        final String accountT = account;
        InforApi inforApi = new InforApi();
        inforApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        inforApi.setAccount(account);
        HttpManager manager = new HttpManager(new HttpOnNextListener<InforResult>() {
            @Override
            public void onNext(InforResult inforResult, String apiName) {
                if (inforResult == null) {
                    return;
                }

                if (inforResult != null) {
                    // state 4: the user is live
                    if (inforResult.getState() == 4) {
                        // A private live or an empty stream URL falls through to the profile page
                        // below.
                        if (!LiveItemBean.isPrivacyLive(inforResult.getLive_type())) {
                            if (!TextUtils.isEmpty(inforResult.getLive_rtmp_url())) {
                                LiveItemBean bean = getLiveItemBean(inforResult);
                                WkRouterUtils.go("PLAY_LIVE", new ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", bean)
                                        .add("EXTRA_INFOR_LIVE_TIME", 0).build());
                                // After navigating, switchLiveEvent is posted with the live and
                                // stream ids, the head picture, the horizontal flag and the
                                // account.
                                EventBus.getDefault().post(new switchLiveEvent(inforResult.getLive_id(), inforResult.getLive_stream_id(), inforResult.getPic_head_high(), 0, inforResult.is_horizontal(), inforResult.getAccount()));
                                return;
                            }
                        }
                    }

                    WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", accountT).build());
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        }, context);
        manager.doHttpDeal(inforApi);
    }

    /**
     * Copies the fields the live player needs from the info result into a new LiveItemBean; the
     * result is not changed.
     */
    private static LiveItemBean getLiveItemBean(InforResult inforResult) {
        LiveItemBean bean = new LiveItemBean();
        bean.setAccount(inforResult.getAccount());
        bean.setNickname(inforResult.getNickname());
        bean.setPic_head_low(inforResult.getPic_head_low());
        bean.setLive_id(inforResult.getLive_id());
        bean.setLive_stream_id(inforResult.getLive_stream_id());
        bean.setLive_rtmp_url(inforResult.getLive_rtmp_url());
        bean.setLive_type(inforResult.getLive_type());
        bean.setStore_id(inforResult.getStore_id());
        bean.setIs_horizontal(inforResult.is_horizontal());
        bean.setLive_property(inforResult.getLive_property());
        return bean;
    }

}
