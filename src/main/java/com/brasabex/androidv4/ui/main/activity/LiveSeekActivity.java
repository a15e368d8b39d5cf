/*
 * Shows a list of recommended anchors and, once the user types, a separate list of search results.
 * It runs in one of three modes set by the "searchType" intent extra: live search (0), adding room
 * managers (1) and picking a user to mention (2). initViewsAndEvents builds both adapters, wires
 * the pull view and the search box, and then asks the presenter for the first recommendation page;
 * the presenter answers through setListData or showError. The type field records which list the
 * search box last asked for, so refresh and load-more page the same source, and mTueryText keeps
 * the query for those calls. Row buttons toggle follow or manager status by calling the server
 * directly, and they update the row's bean only when the reply code is 0.
 */
package com.brasabex.androidv4.ui.main.activity;

import android.content.Context;
import android.graphics.Color;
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
import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.FollowApi;
import com.brasabex.androidv4.api.SetManagerApi;
import com.brasabex.androidv4.bean.EmptyResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.FollowStateResult;
import com.brasabex.androidv4.bean.InforListBean;
import com.brasabex.androidv4.bean.event.MentionsEvent;
import com.brasabex.androidv4.common.base.MyAbsSwipePBackActivity;
import com.brasabex.androidv4.databinding.ActivityLiveSeekBinding;
import com.brasabex.androidv4.ui.main.presenter.LiveSeekContract;
import com.brasabex.androidv4.ui.main.presenter.LiveSeekPresenter;
import com.brasabex.androidv4.util.DisplayUtil;
import com.brasabex.androidv4.util.LevelUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.view.GlideCircleTransform;
import com.brasabex.androidv4.widget.view.livelist.WKSearchView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;

/**
 * 直播搜索
 */
public class LiveSeekActivity extends MyAbsSwipePBackActivity<LiveSeekPresenter> implements LiveSeekContract.View {
    /**
     * These values serve both as the type field and as the type argument the presenter passes back
     * to setListData; SEEK_ANCHOR (0) is also the live-search value of searchType.
     */
    public static final int SEEK_ANCHOR = 0; // 搜索主播
    public static final int RECOMMEND_ANCHOR = 1; // 推荐主播

    // 推荐主播
    private CommonAdapter<InforListBean> recommendAdapter;
    /**
     * Owned by recommendAdapter. setListData clears and refills it in place and the item click
     * listener reads it by position, so it must stay the same instance the adapter was built with.
     */
    private final List<InforListBean> recommendData = new ArrayList<>();
    // 搜索主播
    private CommonAdapter<InforListBean> searchAdapter;
    /**
     * Backing list of searchAdapter. A DEFAULT or REFRESH result replaces its contents and a
     * LOAD_MORE result is appended.
     */
    private final List<InforListBean> searchData = new ArrayList<>();
    /**
     * Starts as RECOMMEND_ANCHOR because loadDate requests recommendations first; onTextChanged
     * switches it with every edit of the search text.
     */
    private int type = RECOMMEND_ANCHOR; // 0-搜素；1-推荐
    /**
     * Last text typed into the search box, reused by refresh and load-more so they page the same
     * query; it stays null until the user first types.
     */
    private String mTueryText;
    /**
     * Stays 0 unless the intent carries a positive "searchType" extra; see initView.
     */
    public int searchType; // 1-搜索（添加管理员）；0-直播搜索；2-AT
    /**
     * Shared by every row of both adapters and written on each bind and each follow click, so it
     * only reflects the most recently touched item.
     */
    private int follow_state; // 关注标记
    private ActivityLiveSeekBinding binding;

    /**
     * The order matters: adapters and views must exist before the listeners use them, and loadDate
     * runs last so its reply reaches adapters that are already attached.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
        pullToRefreshView();
        initListener();
        loadDate();
    }

    /**
     * Keeps the recommendation header hidden until setListData decides, from the reply, whether to
     * show it.
     */
    private void loadDate() {
        mPresenter.loadRecommendList(this, C.LoadType.DEFAULT);
        binding.tvRecommend.setVisibility(View.GONE);
    }

    /**
     * Every other method reaches its views through binding, so the layout must be inflated here
     * before any of them runs.
     */
    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_seek);
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Gives the base activity the view it uses for its loading and empty states.
     */
    @Override
    protected View getLoadingTargetView() {
        return binding.viewLoad;
    }

    private void initView() {
        // With a default of -1 and the > 0 test, a missing extra and an explicit 0 both leave
        // searchType at 0; only positive values such as 1 or 2 replace it.
        int extraSearchType = getIntent().getIntExtra("searchType", -1);
        if (extraSearchType > 0) {
            this.searchType = extraSearchType;
        }
        binding.liveMoreRecycler.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.liveMoreRecycler.setLayoutManager(mLayoutManager);
        // Manager mode: rows show a set or cancel manager button in place of a follow button.
        if(searchType == 1) { // 添加管理员
            recommendAdapter = new CommonAdapter<InforListBean>(getApplicationContext(), R.layout.item_live_seek_list_manager, recommendData) {
                @Override
                protected void convert(final ViewHolder holder, final InforListBean item, int position) {
                    if (item == null) {
                        return;
                    }
                    GlideApp.with(LiveSeekActivity.this)
                            .load(item.getPic_head_low())
                            .transform(new GlideCircleTransform(LiveSeekActivity.this))
                            .placeholder(R.drawable.circle_icon_gray)
                            .error(R.drawable.circle_icon_gray)
                            .into(((ImageView) holder.getView(R.id.iv_img)));
                    
                    TextView tvLevel = ((TextView) holder.getView(R.id.tv_seek_level));
                    // The level label is filled first because its width is used below to limit the
                    // name width.
                    LevelUtils.setInforLevel(App.getAppContext(), tvLevel, item.getLevel());
                    holder.setText(R.id.tv_sign, "" + item.getSignature());
                    follow_state = item.getFollow_state();
                    // A sex value of 0 selects icon_sex_g_me, and every other value selects
                    // icon_sex_b_me.
                    if (item.getSex() == 0) {
                        holder.setImageResource(R.id.iv_sex, R.drawable.icon_sex_g_me);
                    } else {
                        holder.setImageResource(R.id.iv_sex, R.drawable.icon_sex_b_me);
                    }
                    TextView btnManager = holder.getView(R.id.tv_btn_manager);
                    // The button's text, color and background follow the item's isManager flag
                    // alone, so once the flag flips, a redraw is enough to update the button.
                    if (item.isManager) {
                        btnManager.setText(getString(R.string.dialog_cancel_manager));
                        btnManager.setTextColor(getResources().getColor(R.color.colorWhite));
                        btnManager.setBackground(getDrawable(R.drawable.rect_purple_btn_r15));
                    } else {
                        btnManager.setText(getString(R.string.dialog_set_manager));
                        btnManager.setTextColor(getResources().getColor(R.color.color_btn_dialog_bottom));
                        btnManager.setBackground(getDrawable(R.drawable.rect_purple_white_btn_r15));
                    }
                    // The listener is attached again on every bind and captures the bound item, so
                    // a recycled view always acts on the row it currently shows.
                    btnManager.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FastClickUtil.isFastClick(1)) return;
                            SetManagerApi api = new SetManagerApi();
                            api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
                            api.setManager_account(item.getAccount());
                            // Asks for the opposite of the current flag: a manager is revoked and
                            // anyone else is granted.
                            api.setAuthorization(!item.isManager);
                            new HttpManager(new HttpOnNextListener<EmptyResult>() {
                                @Override
                                public void onNext(EmptyResult s, String mothead) {
                                    // The local flag flips only on reply code 0; any other code,
                                    // or an error, leaves the row as it was.
                                    if (s.getCode() == 0) {
                                        item.isManager = !item.isManager;
                                        recommendAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    e.printStackTrace();
                                }

                            }, LiveSeekActivity.this).doHttpDeal(api);
                        }
                    });

                    TextView tvName = ((TextView) holder.getView(R.id.tv_name));
                    tvName.setText(item.getNickname());
                    // Computed once for this adapter, from the first row whose parent has been
                    // measured: the parent width minus 40dp minus the level label width. For
                    // example, a 900px parent at density 3 (40dp = 120px) with a 150px label gives
                    // 630px. An unmeasured parent gives a value ≤ 0, so a later bind tries again.
                    if (nameMaxWidth <= 0 && tvName.getParent() instanceof ViewGroup)
                        nameMaxWidth = ((ViewGroup) tvName.getParent()).getMeasuredWidth() - UIUtil.dip2px(LiveSeekActivity.this, 40) - tvLevel.getWidth();
                    // Only a positive width is applied, so rows bound before measurement keep the
                    // layout's own limit.
                    if (nameMaxWidth > 0)
                        tvName.setMaxWidth(nameMaxWidth);
                }

                // Field of this anonymous adapter, so all of its rows share one computed width.
                private int nameMaxWidth = 0;
            };
        } else if (searchType == SEEK_ANCHOR || searchType == 2) {
            recommendAdapter = new CommonAdapter<InforListBean>(getApplicationContext(), R.layout.item_live_seek_list, recommendData) {
                @Override
                protected void convert(final ViewHolder holder, final InforListBean item, int position) {
                    if (item == null) {
                        return;
                    }
                    GlideApp.with(LiveSeekActivity.this)
                            .load(item.getPic_head_low())
                            .transform(new GlideCircleTransform(LiveSeekActivity.this))
                            .placeholder(R.drawable.circle_icon_gray)
                            .error(R.drawable.circle_icon_gray)
                            .into((ImageView) holder.getView(R.id.iv_img));
                    LevelUtils.setInforLevel(App.getAppContext(), ((TextView) holder.getView(R.id.tv_seek_level)), item.getLevel());
                    holder.setText(R.id.tv_name, "" + item.getNickname());
                    if (item.getSex() == 0) {
                        holder.setImageResource(R.id.iv_sex, R.drawable.icon_sex_g_me);
                    } else {
                        holder.setImageResource(R.id.iv_sex, R.drawable.icon_sex_b_me);
                    }
                    // 直播状态
                    holder.setVisible(R.id.iv_img_border, item.isLiveState());

                    // A user who is live shows the live title, and anyone else shows the
                    // signature. The same expression drives the visibility, so the line is hidden
                    // exactly when the chosen text is empty.
                    holder.setText(R.id.tv_sign, item.isLiveState()? item.getLiveTitle() : item.getSignature());
                    holder.setVisible(R.id.tv_sign, !TextUtils.isEmpty(item.isLiveState()? item.getLiveTitle() : item.getSignature()));

                    SuperTextView stv_follow = holder.getView(R.id.stv_follow);
                    // Any nonzero follow state counts as followed.
                    setStvFollowState(LiveSeekActivity.this, stv_follow, item.getFollow_state() != 0);

                    stv_follow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (FastClickUtil.isFastClick(1)) return;
                            FollowApi followApi = new FollowApi();
                            followApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
                            // Read from the item at click time, so a state stored by an earlier
                            // reply is used. State 0 sends follow type 1 and state 1 sends 0; any
                            // other state leaves the type unset.
                            follow_state = item.getFollow_state();
                            if (follow_state == 0) {
                                followApi.setFollow_type(1);
                            } else if (follow_state == 1) {
                                followApi.setFollow_type(0);
                            }
                            followApi.setTo_account(item.getAccount());
                            HttpManager httpManager = new HttpManager(new HttpOnNextListener<FollowStateResult>() {
                                @Override
                                public void onNext(FollowStateResult s, String mothead) {
                                    if (s != null&&s.getCode() == 0) {
                                        // The item stores the state the server returns instead of
                                        // a local toggle, so the button shows whatever the server
                                        // reports.
                                        follow_state = s.getFollow_state();
                                        item.setFollow_state(follow_state);
                                        // Redraws this button at once; notifyDataSetChanged then
                                        // rebinds every visible row from the updated beans.
                                        setStvFollowState(LiveSeekActivity.this, stv_follow, item.getFollow_state() != 0);
                                        notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    // On failure the user sees a toast and the item's follow state
                                    // stays unchanged.
                                    LogUtils.d("关注失败  "+e);
                                    if (follow_state == 0) {
                                        followApi.setFollow_type(1);
                                    } else if (follow_state == 1) {
                                        followApi.setFollow_type(0);
                                    }
                                    ToastUtil.show("关注失败");
                                }

                            }, LiveSeekActivity.this);
                            httpManager.doHttpDeal(followApi);
                        }
                    });
                }
            };
        }
        // In mention mode a tap posts a MentionsEvent carrying the row's bean on the default
        // EventBus and closes the screen. In the other modes it opens the user's profile through
        // the router, passing the account under "EXTRA_OTHERINFOR_ACCOUNT".
        recommendAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (searchType == 2) {
                    EventBus.getDefault().post(new MentionsEvent(recommendData.get(position)));
                    finish();
                } else {
                    WkRouterUtils.go("OTHERINFOR", new com.brasabex.androidv4.bean.ExtraData("EXTRA_OTHERINFOR_ACCOUNT", recommendData.get(position).getAccount()).build());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.liveMoreRecycler.setAdapter(recommendAdapter);
        // Picks the manager layout in mode 1 and the follow layout otherwise; the bind code below
        // branches on the same searchType test, so each branch finds the views it needs.
        searchAdapter = new CommonAdapter<InforListBean>(getApplicationContext(), searchType == 1 ? R.layout.item_live_seek_list_manager : R.layout.item_live_seek_list, searchData) {
            @Override
            protected void convert(final ViewHolder holder, final InforListBean item, int position) {
                if (item == null) {
                    return;
                }
                GlideApp.with(LiveSeekActivity.this)
                        .load(item.getPic_head_low())
                        .transform(new GlideCircleTransform(LiveSeekActivity.this))
                        .placeholder(R.drawable.circle_icon_gray)
                        .error(R.drawable.circle_icon_gray)
                        .into((ImageView) holder.getView(R.id.iv_img));
                holder.setText(R.id.tv_name, "" + item.getNickname());
                // This branch mirrors the manager rows of recommendAdapter but refreshes
                // searchAdapter after a change.
                if (searchType == 1) {
                    holder.setText(R.id.tv_seek_level, "Lv. " + item.getLevel());
                    LevelUtils.setInforLevel(App.getAppContext(), ((TextView) holder.getView(R.id.tv_seek_level)), item.getLevel());
                    holder.setText(R.id.tv_sign, "" + item.getSignature());
                    follow_state = item.getFollow_state();
                    if (item.getSex() == 0) {
                        holder.setImageResource(R.id.iv_sex, R.drawable.icon_sex_g_me);
                    } else {
                        holder.setImageResource(R.id.iv_sex, R.drawable.icon_sex_b_me);
                    }
                    TextView btnManager = holder.getView(R.id.tv_btn_manager);
                    if (item.isManager) {
                        btnManager.setText(getString(R.string.dialog_cancel_manager));
                        btnManager.setTextColor(getResources().getColor(R.color.colorWhite));
                        btnManager.setBackground(getDrawable(R.drawable.rect_purple_btn_r15));
                    } else {
                        btnManager.setText(getString(R.string.dialog_set_manager));
                        btnManager.setTextColor(getResources().getColor(R.color.color_btn_dialog_bottom));
                        btnManager.setBackground(getDrawable(R.drawable.rect_purple_white_btn_r15));
                    }
                    btnManager.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FastClickUtil.isFastClick(1)) return;
                            SetManagerApi api = new SetManagerApi();
                            api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
                            api.setManager_account(item.getAccount());
                            api.setAuthorization(!item.isManager);
                            new HttpManager(new HttpOnNextListener<EmptyResult>() {
                                @Override
                                public void onNext(EmptyResult s, String mothead) {
                                    if (s.getCode() == 0) {
                                        item.isManager = !item.isManager;
                                        // Redraws the search list, where this row lives, not the
                                        // recommendation list.
                                        searchAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    e.printStackTrace();
                                }

                            }, LiveSeekActivity.this).doHttpDeal(api);
                        }
                    });
                } else {
                    // Modes 0 and 2: same live-state, sign line and follow handling as the
                    // recommendation rows.
                    holder.setVisible(R.id.iv_img_border, item.isLiveState());

                    holder.setText(R.id.tv_sign, item.isLiveState()? item.getLiveTitle() : item.getSignature());
                    holder.setVisible(R.id.tv_sign, !TextUtils.isEmpty(item.isLiveState()? item.getLiveTitle() : item.getSignature()));

                    SuperTextView stv_follow = holder.getView(R.id.stv_follow);
                    setStvFollowState(LiveSeekActivity.this, stv_follow, item.getFollow_state() != 0);
                    stv_follow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (FastClickUtil.isFastClick(1)) return;
                            FollowApi followApi = new FollowApi();
                            followApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
                            follow_state = item.getFollow_state();
                            // Same mapping as the recommendation rows: state 0 sends type 1, state
                            // 1 sends 0, and other states send no type.
                            if (follow_state == 0) {
                                followApi.setFollow_type(1);
                            } else if (follow_state == 1) {
                                followApi.setFollow_type(0);
                            }
                            followApi.setTo_account(item.getAccount());
                            HttpManager httpManager = new HttpManager(new HttpOnNextListener<FollowStateResult>() {
                                @Override
                                public void onNext(FollowStateResult s, String mothead) {
                                    if (s != null&&s.getCode() == 0) {
                                        follow_state = s.getFollow_state();
                                        // Stores the server's returned state on the search result
                                        // bean only; the same user in the recommendation list
                                        // keeps its own bean and state.
                                        item.setFollow_state(follow_state);
                                        setStvFollowState(LiveSeekActivity.this, stv_follow, item.getFollow_state() != 0);
                                        notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    LogUtils.d("关注失败  "+e);
                                    if (follow_state == 0) {
                                        followApi.setFollow_type(1);
                                    } else if (follow_state == 1) {
                                        followApi.setFollow_type(0);
                                    }
                                    ToastUtil.show("关注失败");
                                }

                            }, LiveSeekActivity.this);
                            httpManager.doHttpDeal(followApi);
                        }
                    });
                }
            }
        };
        // As in the recommendation list, a tap on a search result mentions the user in mention
        // mode and opens the profile otherwise.
        searchAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (searchType == 2) {
                    EventBus.getDefault().post(new MentionsEvent(searchData.get(position)));
                    finish();
                } else {
                    WkRouterUtils.go("OTHERINFOR", new com.brasabex.androidv4.bean.ExtraData("EXTRA_OTHERINFOR_ACCOUNT", searchData.get(position).getAccount()).build());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The search list gets its own layout manager, since a RecyclerView cannot share one with
        // another.
        binding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearch.setAdapter(searchAdapter);
    }

    /**
     * Static, and needs a context only for the dp conversion. A followed state draws a 2dp stroke
     * with white text and the shader off; an unfollowed state draws no stroke, with black text and
     * the shader on. The view is made visible every time.
     */
    public static void setStvFollowState(Context context, SuperTextView stv_follow, boolean isFollowed) {
        stv_follow.setVisibility(View.VISIBLE);
        stv_follow.setText(isFollowed ? R.string.infor_followed : R.string.follow);
        stv_follow.setStrokeWidth(DisplayUtil.dip2px(context, isFollowed ? 2.0F : 0.0F));
        stv_follow.setShaderEnable(!isFollowed);
        stv_follow.setTextColor(Color.parseColor(isFollowed ? "#FFFFFF" : "#000000"));
    }

    private void initListener() {
        binding.wkSearchView.setSearchFlag(false);
        binding.wkSearchView.setButtonText(getString(R.string.clear));
        binding.wkSearchView.setSearchHint(getString(R.string.search_hint));
        // Submitting only empties the box, because all loading is driven by onTextChanged.
        binding.wkSearchView.setSearchViewListener(new WKSearchView.SearchViewListener() {
            @Override
            public void onSearch(String query) {
                binding.wkSearchView.setSearchText("");
            }

            @Override
            public void onTextChanged(CharSequence newText) {
                // The query is stored before loading so a later refresh or load-more pages the
                // same text. Empty text returns to recommendations and any other text starts a new
                // search, both with the DEFAULT load type.
                mTueryText = newText.toString();
                binding.pullView.setPullUpEnable(true); // 初始化为可以滑动加载
                if (newText.toString().isEmpty()) {
                    type = RECOMMEND_ANCHOR;
                    mPresenter.loadRecommendList(LiveSeekActivity.this, C.LoadType.DEFAULT);
                } else {
                    type = SEEK_ANCHOR;
                    mPresenter.loadSeekList(LiveSeekActivity.this, newText.toString(), C.LoadType.DEFAULT);
                }
            }
        });
    }

    /**
     * Refresh re-enables pull-up and reloads the first page of whichever list type selects;
     * load-more asks for the next page of that same list, passing mTueryText when it is a search.
     */
    private void pullToRefreshView() {
        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.pullView.setPullUpEnable(true); // 初始化为可以滑动加载
                if (type == RECOMMEND_ANCHOR) {
                    mPresenter.loadRecommendList(LiveSeekActivity.this, C.LoadType.REFRESH);
                } else {
                    mPresenter.loadSeekList(LiveSeekActivity.this, mTueryText, C.LoadType.REFRESH);
                }
            }

            @Override
            public void onLoadMore() {
                if (type == RECOMMEND_ANCHOR) {
                    mPresenter.loadMoreRecommendList(LiveSeekActivity.this, C.LoadType.LOAD_MORE);
                } else {
                    mPresenter.loadMoreSeekList(LiveSeekActivity.this, mTueryText, C.LoadType.LOAD_MORE);
                }
            }
        });
    }

    /**
     * @param data
     * @param loadType 刷新模式
     * @param type     0-搜索； 1-推荐
     */
    @Override 
    public void setListData(List<InforListBean> data, C.LoadType loadType, int type) {
        // Resets the loading view and ends the pull view's current action for this loadType before
        // the lists change.
        restoreView();
        refreshUI(binding.pullView, loadType);
        // The type argument from the presenter, not the field, decides which list receives the
        // data.
        if (type != RECOMMEND_ANCHOR) {
            boolean showText = false; // 显示推荐主播
            // Fewer than 10 search results is treated as a short last page. For example, 4 results
            // with 20 recommendations already loaded sets showText, which disables pull-up and
            // shows the recommendations under the results; 10 or more results, or no
            // recommendations, hides them.
            if(data.size() < 10 && recommendData.size() > 0)
                showText = true;
            if (showText) binding.pullView.setPullUpEnable(false); // 搜索主播少于一页，禁止上拉加载
            binding.tvRecommend.setVisibility(showText ? View.VISIBLE : View.GONE);
            // 显示推荐主播
            binding.liveMoreRecycler.setVisibility(showText ? View.VISIBLE : View.GONE);
            // The empty state appears only when nothing would be visible at all: no new results,
            // no earlier results kept by a load-more and no recommendations.
            if (data.size() == 0 && (searchData.size() == 0 || loadType != C.LoadType.LOAD_MORE) && recommendData.size() == 0) {
                showEmpty(getString(R.string.null_seek_live));
            }
            if (loadType != C.LoadType.LOAD_MORE) {
                searchData.clear();
            }
            searchData.addAll(data);
            searchAdapter.notifyDataSetChanged();
            // An empty search list is hidden so the recommendation list can take its place.
            binding.rvSearch.setVisibility(searchData.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            // A recommendation reply always hides the search list.
            binding.rvSearch.setVisibility(View.GONE);
            if (data == null || data.size() == 0) {
                if(recommendData.isEmpty()) showEmpty(getString(R.string.null_seek_live));
            }else {
                // 移除黑名单主播
                for (int i = data.size() - 1; i >= 0; i--) {
                    if (data.get(i).isBeBlack) data.remove(i);
                }
                // If every entry was blacklisted, the empty state shows, and on a non-load-more
                // the now-empty list still replaces recommendData below.
                if(data.size() == 0) showEmpty(getString(R.string.null_seek_live));
                // type is always RECOMMEND_ANCHOR in this branch, so both the list and its header
                // become visible.
                binding.liveMoreRecycler.setVisibility(type == RECOMMEND_ANCHOR ? View.VISIBLE : View.GONE);
                binding.tvRecommend.setVisibility(type == RECOMMEND_ANCHOR ? View.VISIBLE : View.GONE);
            }
            // DEFAULT and REFRESH replace the recommendations, and LOAD_MORE appends to them.
            if (loadType != C.LoadType.LOAD_MORE) {
                recommendData.clear();
            }
            // A null reply on a replacing load leaves the list empty.
            if (data != null) recommendData.addAll(data);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends the pull view's action for the failed load type and shows the no-network state, leaving
     * both lists' data untouched.
     */
    @Override
    public void showError(C.LoadType loadType) {
        refreshUI(binding.pullView, loadType);
        showEmpty(getString(R.string.null_internet));
    }

}
