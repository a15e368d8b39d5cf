/*
 * Shows a leaderboard of ranked users in a RecyclerView, plus a bottom bar with the viewer's own
 * entry, for the ranking kind chosen by the integer ranking_type: 2 consume, 4 income, 5 guard, 6
 * room, 7 PK, and any other value uses the fans keys. loadData and getRankList turn ranking_type
 * and a period into a string key, then either replay the cached list in map/selfmap or ask
 * RankPresenter to fetch. The presenter answers through setRankResult, setGuardResult or
 * setRankList, which cache the result, rebuild the shared list and notify the adapter. The setters
 * for ranking_type, account, live_id and the two room flags are read by initLayout and loadData,
 * so they only take effect if set before those run. EventBus registration in initViews is undone
 * in onDestroyView.
 */
package com.brasabex.androidv4.ui.web;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.FacebookSdk;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.GuardRankResult;
import com.brasabex.androidv4.bean.RankListResult;
import com.brasabex.androidv4.bean.event.RankTypeEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentRankListLayoutBinding;
import com.brasabex.androidv4.ui.web.presenter.RankContract;
import com.brasabex.androidv4.ui.web.presenter.RankPresenter;
import com.brasabex.androidv4.util.LevelUtils;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.dialog.GuardDialogFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.ImageLoaderUtil;

public class RankFragment extends MyAbsBasePFragment<RankPresenter> implements RankContract.View {

    private static final String TAG = "RankFragment";

    private FragmentRankListLayoutBinding binding;
    private MultiItemTypeAdapter<RankListResult.RankItem> multiItemTypeAdapter;

    /**
     * Selects the ranking kind. It decides the cache keys in getRankList, the labels in
     * setItemData and setSelf, and whether the PK-specific layout is used (7).
     */
    int ranking_type;

    boolean isFirst = true;


    View indicator;
    Drawable drawablePk;
    Drawable drawableEmo;

    int oneWidth;
    ObjectAnimator moveX;
    OnPageTypeListener pageTypeListener;
    int indicatorWidth;
    int tabWidth; //每个tab_size
    int offset;
    int lastIndex = -1;
    LinearLayout tabLayout;
    TextView tv_tab0;
    TextView tv_tab1;
    TextView tv_tab2;

    private boolean isGuard = false;

    /**
     * When true, setGuardSwift puts guardRankItem in the top card; otherwise it puts oneRankItem
     * there.
     */
    boolean isSelectGuard;
    RankListResult.RankItem guardRankItem;
    RankListResult.RankItem oneRankItem;
    private int rank_list_type;
    /**
     * Together with isInRoomOrAll this picks the data source in loadData. Both true gives the
     * month room rank of live_id. Only this flag true gives the all-server room rank. Only
     * isInRoomOrAll true also gives the all-server room rank. Both false gives getRankList(sort).
     */
    boolean isInRoomOrOut = false;
    boolean isInRoomOrAll = false;

    /**
     * Passed unchanged to the presenter with every all-server room rank request; setCsort
     * overrides the default of 3.
     */
    private int csort = 3;


    /**
     * These strings are both the keys of map/selfmap and the key handed to the presenter, which
     * passes it back with the result so it is cached under the same key.
     */
    private static final String CONSUME_MONTH = "CONSUME_MONTH";
    private static final String CONSUME_DAY = "CONSUME_DAY";
    private static final String CONSUME_ALL = "CONSUME_ALL";
    private static final String CONSUME_WEEK = "CONSUME_WEEK";
    private static final String FANS_ALL = "FANS_ALL";
    private static final String FANS_DAY = "FANS_DAY";
    private static final String FANS_MONTH = "FANS_MONTH";
    private static final String FANS_WEEK = "FANS_WEEK";
    private static final String INCOME_MONTH = "INCOME_MONTH";
    private static final String INCOME_DAY = "INCOME_DAY";
    private static final String INCOME_ALL = "INCOME_ALL";
    private static final String INCOME_WEEK = "INCOME_WEEK";
    private static final String ROOM_ALL = "ROOM_ALL";
    private static final String ROOM_MONTH = "ROOM_MONTH";
    private static final String GUARD = "GUARD";
    private static final String PK_MONTH = "PK_MONTH";
    private static final String PK_SEASON = "PK_SEASON";


    /**
     * Period used for the first getRankList call and again whenever a RankTypeEvent switches
     * ranking_type.
     */
    int sort;


    /**
     * Starts true and is cleared at the end of setRankList, so onLoadMore sends no page request
     * before the first result has arrived.
     */
    private boolean loading = true;


    /**
     * Tab index stored by animX; onRefresh maps it to a period code.
     */
    private int currentType = 0;
    /**
     * Last list and own entry received per key, so switching back to a loaded key renders without
     * a new request unless isRefresh is set.
     */
    private final Map<String, List<RankListResult.RankItem>> map = new HashMap<>();
    private final Map<String, RankListResult.RankItem> selfmap = new HashMap<>();
    /**
     * Backing list handed to the adapter. The delegates read it directly, for example
     * list.get(position + 1) in the paired row, so it must be rebuilt before notifyDataSetChanged.
     */
    final List<RankListResult.RankItem> list = new ArrayList<>();


    String account;
    int live_id;
    /**
     * Room ranking pages are appended here across load-more calls, and setRankList copies the
     * whole accumulation into list. Only onRefresh clears them.
     */
    private final List<RankListResult.RankItem> allLiveRankList = new ArrayList<>(); //记录全服榜
    private final List<RankListResult.RankItem> monthLiveRankList = new ArrayList<>(); //记录房间榜


    /**
     * Makes the next getRankList skip the cache once; it is reset before the request is sent.
     */
    private boolean isRefresh = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list_layout;
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        binding = FragmentRankListLayoutBinding.bind(view);

        // Subscribes rankType to RankTypeEvent; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);


        initLayout();

        binding.showGuard.setOnClickListener(v -> {
            showGuardDialog();
        });

    }


    private void initLayout() {

        // Hides the own-entry bar when the account being viewed is the logged-in user.
        if (!Util.isNullOrEmpty(account) && SpUtil.getStringValue("ACCOUNT", "").equals(account))
            binding.rlBottom.setVisibility(View.GONE);

        // The guard button appears only for the guard ranking in the in-room, non-all mode, and
        // only when the viewed account belongs to someone else.
        if (ranking_type == 5 && !isInRoomOrAll && isInRoomOrOut && !TextUtils.equals(account, SpUtil.getStringValue("ACCOUNT", ""))) {
            binding.showGuard.setVisibility(View.VISIBLE);
        } else {
            binding.showGuard.setVisibility(View.GONE);

        }

        binding.recyclerViewRankList.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));

        // The adapter keeps a reference to list, so later clear/add calls followed by
        // notifyDataSetChanged are what update the screen.
        multiItemTypeAdapter = new MultiItemTypeAdapter<>(FacebookSdk.getApplicationContext(), list);


        //第一个ItemDelegate（一行一个）
        multiItemTypeAdapter.addItemViewDelegate(0, new ItemViewDelegate<RankListResult.RankItem>() {

            @Override
            public void convert(ViewHolder holder, RankListResult.RankItem item, int position) {


            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.rank_top_layout;
            }

            @Override
            public boolean isForViewType(RankListResult.RankItem item, int position) {
                return position == 0;
            }
        });

        //第二个ItemDelegate（一行两个）
        multiItemTypeAdapter.addItemViewDelegate(1, new ItemViewDelegate<RankListResult.RankItem>() {

            @Override
            public void convert(ViewHolder holder, RankListResult.RankItem item, int position) {


                View ll_root = holder.getView(R.id.ll_root);
                ViewGroup.LayoutParams layoutParams = ll_root.getLayoutParams();

                if (position == 2) {
                    layoutParams.height = 0;
                    ll_root.setVisibility(View.GONE);
                    return;
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ll_root.setVisibility(View.VISIBLE);

                    View rightView = holder.getView(R.id.rank_right);
                    ImageView image_head_bg = rightView.findViewById(R.id.image_head_bg);
                    image_head_bg.setImageResource(R.drawable.icon_rank_bg3);


                    View leftView = holder.getView(R.id.rank_left);


                    setItemData(leftView, item, position);

                    // Guards list.get(position + 1). For position 1 this reads index 2, which
                    // exists whenever list has three or more entries, as the padding in
                    // setRankList arranges.
                    if (list.size() >= 3) {

                        setItemData(rightView, list.get(position + 1), position + 1);
                    }
                }


            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.rank_center_layout;
            }

            @Override
            public boolean isForViewType(RankListResult.RankItem item, int position) {
                return position > 0 && position <= 2;
            }
        });


        //第三个ItemDelegate（一行一个）
        multiItemTypeAdapter.addItemViewDelegate(2, new ItemViewDelegate<RankListResult.RankItem>() {

            @Override
            public void convert(ViewHolder holder, RankListResult.RankItem item, int position) {


                // The bottom placeholder is visible only on the last row; this runs before the
                // position check so the view state is always reset when a holder is reused.
                holder.setVisible(R.id.bottom_placeholder, position == list.size() - 1);
                if (position < 3)
                    return;

                View rl_root = holder.getView(R.id.rl_root);

                setItemData(rl_root, item, position);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.rank_list_item;
            }

            @Override
            public boolean isForViewType(RankListResult.RankItem item, int position) {
                return position >= 3;
            }
        });


        //仅房间榜支持加载更多
        binding.refreshLayout.setEnableLoadMore(ranking_type == 6 ? true : false);

        binding.recyclerViewRankList.setAdapter(multiItemTypeAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // In in-room mode, each pull-up asks for the next page of the month room rank or
                // of the all-server rank, depending on isInRoomOrAll. getRankList resets the
                // presenter's setaIndex/setbIndex to 0 for the first room page, and these calls
                // leave them alone.
                if (isInRoomOrOut && !loading) {//房间内单人 加载更多( 全服，月)
                    if (isInRoomOrAll) {
                        // 加载房间月榜单
                        getRoomRank(live_id);
                    } else {
                        //加载全服
                        getRoomAllRank(account);
                    }
                }

                if (!isInRoomOrOut && isInRoomOrAll && !loading) {
                    // 加载房间内全服榜单
                    getRoomAllRank(account);
                }

                // The spinner is stopped at once rather than when the page arrives; the page shows
                // up later through setRankList.
                refreshlayout.finishLoadMore();
            }


            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Clearing the room accumulators restarts paging, and isRefresh forces getRankList
                // past the cache.
                list.clear();
                multiItemTypeAdapter.notifyDataSetChanged();
                allLiveRankList.clear();
                monthLiveRankList.clear();
                isRefresh = true;

                // Maps the tab to a period code. For PK, tab 0 gives 0 (season) and other tabs
                // give 1 (month). Otherwise tab 0 gives 4, which getRankList files under the DAY
                // keys, tab 1 gives 5 (week), and any other tab keeps 1 (month). Example:
                // ranking_type 2 on tab 2 gives type 1, which becomes CONSUME_MONTH.
                int type = 1;
                if (ranking_type == 7) {
                    type = currentType == 0 ? 0 : 1;
                } else if (currentType == 0) {
                    type = 4;//日榜
                } else if (currentType == 1) {
                    type = 5;//周榜
                }
                getRankList(type);
                refreshlayout.finishRefresh();
            }

        });


    }

    /**
     * ItemDelegate设置
     */
    private void setItemData(final View view, RankListResult.RankItem item, int position) {


        // Shared by the paired halves and the single rows. The optional tv_position is looked up
        // by id and skipped when a layout lacks it.
        ImageView image_head = view.findViewById(R.id.image_head);
        TextView tv_nickname = view.findViewById(R.id.tv_nickname);
        TextView tv_level = view.findViewById(R.id.tv_level);
        ImageView iv_follow = view.findViewById(R.id.iv_follow);
        TextView tv_consume = view.findViewById(R.id.tv_consume);
        TextView tv_consume_count = view.findViewById(R.id.tv_consume_count);
        TextView tv_position = view.findViewById(R.id.tv_position);


        // Padding rows have no account, so they fall back to the rank_null nickname text with
        // their level, stats and follow views hidden.
        boolean available = item != null && !TextUtils.isEmpty(item.getAccount());
        boolean isSelf = TextUtils.equals(item.getAccount(), SpUtil.getStringValue("ACCOUNT", ""));


        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoaderUtil.getInstance().setRoundImgView(image_head, item.getAvatar());
        } else {
            image_head.setImageResource(R.drawable.circle_icon_gray);
        }


        tv_nickname.setText(available ? item.getNickname() : getString(R.string.rank_null));
        tv_level.setVisibility(available ? View.VISIBLE : View.GONE);
        iv_follow.setVisibility(available && !isSelf ? View.VISIBLE : View.GONE);
        tv_consume.setVisibility(available ? View.VISIBLE : View.GONE);
        tv_consume_count.setVisibility(available ? View.VISIBLE : View.GONE);

        if (available) {

            if (tv_position != null) {
                tv_position.setText(item.getOrder());
                // Rank numbers from position 5 onward use the pk_right colour; earlier ones are
                // white.
                tv_position.setTextColor(getResources().getColor(position >= 5 ? R.color.pk_right : R.color.colorWhite));
            }

            LevelUtils.setInforLevel(FacebookSdk.getApplicationContext(), tv_level, item.getLevel());


            // follow_state 0 shows the unfollow icon and any other value shows the followed icon.
            iv_follow.setImageResource(item.getFollow_state() == 0 ? R.drawable.icon_rank_unfollow : R.drawable.icon_rank_followed);


            // In PK mode the two icons are loaded once into fields shared with setPkSelf. Bounds
            // are set here because setCompoundDrawables draws nothing without them.
            if (ranking_type == 7) {


                if (drawablePk == null) {
                    drawablePk = getActivity().getDrawable(R.drawable.icon_left_pk);
                    drawablePk.setBounds(0, 0, drawablePk.getMinimumWidth(), drawablePk.getMinimumHeight());
                }

                if (drawableEmo == null) {
                    drawableEmo = getActivity().getDrawable(R.drawable.icon_left_emo);
                    drawableEmo.setBounds(0, 0, drawableEmo.getMinimumWidth(), drawableEmo.getMinimumHeight());
                }

                tv_consume.setText(String.valueOf(item.getPkScore()));

                // The first three positions get the PK score colour; later rows use the emo
                // colour.
                tv_consume.setTextColor(getResources().getColor(position < 3 ? R.color.color_rank_pk_score : R.color.color_rank_emo));
                tv_consume.setCompoundDrawables(drawablePk, null, null, null);
                tv_consume_count.setText(String.valueOf(item.getGiftNum()));
                tv_consume_count.setTextColor(getResources().getColor(R.color.color_rank_emo));
                tv_consume_count.setCompoundDrawables(drawableEmo, null, null, null);


            } else {

                // Picks the stat label by ranking_type and falls back to rank_null. For example,
                // ranking_type 6 shows rank_contribution above the item's qty.
                int depict = R.string.rank_null;
                if (ranking_type == 2) {
                    //消费
                    depict = R.string.rank_consume;
                } else if (ranking_type == 3) {
                    //粉丝
                    depict = R.string.rank_fans;
                } else if (ranking_type == 4) {
                    //收入
                    depict = R.string.rank_income;
                } else if (ranking_type == 5) {
                    //守护
                    depict = R.string.rank_guard;
                } else if (ranking_type == 6) {
                    depict = R.string.rank_contribution;
                }


                tv_consume.setText(getText(depict));

                tv_consume_count.setText(String.valueOf(item.getQty()));

            }

            iv_follow.setOnClickListener(v -> {
                // Asks the presenter to flip the follow state: 1 when it is currently 0, otherwise
                // 0. The position goes along so setFollowSuccess can update the same list entry.
                mPresenter.setFollowState((RxAppCompatActivity) getActivity(), item.getFollow_state() == 0 ? 1 : 0, item.getAccount(), position, item.getNickname());
            });
            image_head.setOnClickListener(v -> {


                // Tapping the avatar opens the profile route only for other users with a non-empty
                // account.
                if (!Util.isNullOrEmpty(item.getAccount()) && !item.getAccount().equals(SpUtil.getStringValue("ACCOUNT", ""))) {
                    WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", item.getAccount()).build());
                }
            });


        }

    }


    /**
     * Moves one horizontally so its centre lines up with two's centre, while scaling it to 2.2×.
     * The three 250 ms animators start together. Example: one at x=300 with width 100 and two at
     * x=100 with width 200 gives an end translationX of -(300-100-100+50) = -150, which moves
     * one's centre from 350 to 200, the centre of two.
     */
    final void setAnimBig(final View two, final View one) {
        int[] two_location = new int[2];
        int[] one_location = new int[2];
        two.getLocationOnScreen(two_location);
        one.getLocationOnScreen(one_location);
        int two_width = two.getWidth();


        int one_width = one.getWidth();

        LogUtils.d("SHOUHU====width =" + two_width + " ==== " + one_width);

        // two_width / 2 and one_width / 2 use integer division, so odd widths are rounded down by half a
        // pixel.
        ObjectAnimator anim_big = ObjectAnimator.ofFloat(one, "translationX", 0, -(one_location[0] - two_location[0] - two_width / 2 + one_width / 2));
        anim_big.setDuration(250);
        anim_big.start();

        ObjectAnimator anim_big_sx = ObjectAnimator.ofFloat(one, "scaleX", 1.0f, 2.2f);
        anim_big_sx.setDuration(250);
        anim_big_sx.start();

        ObjectAnimator anim_big_sy = ObjectAnimator.ofFloat(one, "scaleY", 1.0f, 2.2f);
        anim_big_sy.setDuration(250);
        anim_big_sy.start();

    }

    /**
     * Reverse slide for a view shown at 0.45× scale: it starts offset by the centre difference,
     * computed from the current screen positions, and returns to translation 0 and full size.
     */
    final void setAnimBigBack(final View two, final View one) {
        int[] two_location = new int[2];
        int[] one_location = new int[2];
        two.getLocationOnScreen(two_location);
        one.getLocationOnScreen(one_location);

        int two_width = two.getWidth();
        int one_width = one.getWidth();

        LogUtils.d("SHOUHU====width =" + two_width + " ==== " + one_width);


        ObjectAnimator anim_big_x = ObjectAnimator.ofFloat(one, "translationX", one_location[0] - two_location[0] - one_width / 2 + two_width / 2, 0);
        anim_big_x.setDuration(250);
        anim_big_x.start();

        ObjectAnimator anim_big_sx = ObjectAnimator.ofFloat(one, "scaleX", 0.45f, 1.0f);
        anim_big_sx.setDuration(250);
        anim_big_sx.start();

        ObjectAnimator anim_big_sy = ObjectAnimator.ofFloat(one, "scaleY", 0.45f, 1.0f);
        anim_big_sy.setDuration(250);
        anim_big_sy.start();

    }

    /**
     * Same centre-aligning slide as setAnimBig, but shrinks one to 0.45× instead of enlarging it.
     */
    final void setAnimSmall(final View two, final View one) {
        int[] two_location = new int[2];
        int[] one_location = new int[2];
        two.getLocationOnScreen(two_location);
        one.getLocationOnScreen(one_location);
        int two_width = two.getWidth();

        int one_width = one.getWidth();

        LogUtils.d("SHOUHU====width =" + two_width + " ==== " + one_width);

        ObjectAnimator anim = ObjectAnimator.ofFloat(one, "translationX", 0, -(one_location[0] - two_location[0] - two_width / 2 + one_width / 2));
        anim.setDuration(250);
        anim.start();

        ObjectAnimator anim_sx = ObjectAnimator.ofFloat(one, "scaleX", 1.0f, 0.45f);
        anim_sx.setDuration(250);
        anim_sx.start();

        ObjectAnimator anim_sy = ObjectAnimator.ofFloat(one, "scaleY", 1.0f, 0.45f);
        anim_sy.setDuration(250);
        anim_sy.start();

    }

    /**
     * Reverse of setAnimBig: the start offset uses the enlarged width (int)(one_width * 2.2) / 2, so
     * the slide begins where the 2.2× view's centre sits, then returns to translation 0 and scale
     * 1.
     */
    final void setAnimSmallBack(final View two, final View one) {
        int[] two_location = new int[2];
        int[] one_location = new int[2];
        two.getLocationOnScreen(two_location);
        one.getLocationOnScreen(one_location);


        int two_width = two.getWidth();


        int one_width = one.getWidth();


        LogUtils.d("SHOUHU====width =" + two_width + " ==== " + one_width);
        ObjectAnimator anim_back = ObjectAnimator.ofFloat(one, "translationX", one_location[0] - two_location[0] - one_width / 2 + (int) (one_width * 2.2) / 2, 0);
        anim_back.setDuration(250);
        anim_back.start();

        ObjectAnimator anim_back_sx = ObjectAnimator.ofFloat(one, "scaleX", 2.2f, 1.0f);
        anim_back_sx.setDuration(250);
        anim_back_sx.start();


        ObjectAnimator anim_back_sy = ObjectAnimator.ofFloat(one, "scaleY", 2.2f, 1.0f);
        anim_back_sy.setDuration(250);
        anim_back_sy.start();
    }


    @Override
    protected void loadData() {
        // Guard rankings always request the GUARD key for the viewed account. PK starts at the
        // season list (type 0, PK_SEASON). Every other kind picks its source from the two room
        // flags.
        if (ranking_type == 5) {
            mPresenter.getGuardRank((RxAppCompatActivity) getActivity(), account, GUARD);
        } else if (ranking_type == 7) {



            mPresenter.getPkRankList((RxAppCompatActivity) getActivity(), 0, PK_SEASON);



        } else {


            if (isInRoomOrOut) {
                if (isInRoomOrAll) {//房间内榜单
                    getRoomRank(live_id);
                } else {//房间内全服榜
                    getRoomAllRank(account);
                }
            } else {
                if (isInRoomOrAll) {//转场单人页全服
                    getRoomAllRank(account);
                } else {
                    getRankList(sort);
                }
            }

        }
    }

    /**
     * 加载榜单
     *
     * @param type 1 月榜 2 全服榜 5 周榜 其他 日榜
     */
    final void getRankList(int type) {

        // Builds the cache key from ranking_type and type. Example: ranking_type 4 with type 5
        // gives INCOME_WEEK, and ranking_type 7 with type 0 gives PK_SEASON. Unmatched period
        // codes fall to the DAY key.
        String key = "";
        if (ranking_type == 7) {
            //pk
            if (type == 0) {
                key = PK_SEASON;
            } else {
                key = PK_MONTH;
            }
        } else {
            if (ranking_type == 2) {
                //消费
                if (type == 1) {
                    key = CONSUME_MONTH;
                } else if (type == 2) {
                    key = CONSUME_ALL;
                } else if (type == 5) {
                    key = CONSUME_WEEK;
                } else {
                    key = CONSUME_DAY;
                }

            } else if (ranking_type == 4) {
                //收入
                if (type == 1) {
                    key = INCOME_MONTH;
                } else if (type == 2) {
                    key = INCOME_ALL;
                } else if (type == 5) {
                    key = INCOME_WEEK;
                } else {
                    key = INCOME_DAY;
                }

            } else if (ranking_type == 5) {
                //守护
                mPresenter.getGuardRank((RxAppCompatActivity) getActivity(), account, GUARD);
                return;
            } else if (ranking_type == 6) {
                // When exactly one of the two room flags is set, this resets paging and loads the
                // all-server room rank; every other combination resets paging and loads the month
                // room rank for live_id.
                if (isInRoomOrOut != isInRoomOrAll) {
                    //加载房间内全服榜
                    mPresenter.setaIndex(0);
                    getRoomAllRank(account);
                } else {
                    //房间内房间榜 月
                    mPresenter.setbIndex(0);
                    getRoomRank(live_id);
                }
                return;


            } else {
                if (type == 1) {
                    key = FANS_MONTH;
                } else if (type == 2) {
                    key = FANS_ALL;
                } else if (type == 5) {
                    key = FANS_WEEK;
                } else {
                    key = FANS_DAY;
                }
            }
        }


        // This local list shadows the field of the same name; it holds only the cached copy for
        // key.
        List<RankListResult.RankItem> list = map.get(key);
        RankListResult.RankItem item = selfmap.get(key);
        // Fetches when the key has never been loaded or a refresh is pending. Otherwise the cached
        // list and own entry are replayed through setRankList with noMore false.
        if (list == null || isRefresh) {


            isRefresh = false;

            if (ranking_type != 7) {
                mPresenter.getRoomList((RxAppCompatActivity) getActivity(), key, ranking_type, type);
            } else {
                mPresenter.getPkRankList((RxAppCompatActivity) getActivity(),type, key);
            }

        } else {
            setRankList(list, item, key, false);
        }


    }


    /**
     * 房间全服榜
     *
     * @param account 选中的人的account
     */
    final void getRoomAllRank(String account) {

        // Always uses the ROOM_ALL key, so all-server pages are filed under one cache entry
        // whatever account is passed.
        mPresenter.getRoomAllRank((RxAppCompatActivity) getActivity(), ROOM_ALL, account, csort);
    }

    /**
     * 房间榜
     *
     * @param liveId 房间
     */
    final void getRoomRank(final int liveId) {


        // Always uses the ROOM_MONTH key, so month pages are filed under one cache entry whatever
        // liveId is passed.
        mPresenter.getRoomRank((RxAppCompatActivity) getActivity(), ROOM_MONTH, liveId);
    }

    @Override
    public void setRankResult(RankListResult result, final String key) {

        // Plain list results go through the same caching and padding path as cached replays.
        setRankList(result.getList(), result.getSelf(), key, false);
    }

    /**
     * Fills the own-entry bar for non-PK kinds. key is accepted but not read.
     */
    private void setSelf(RankListResult.RankItem item, String key) {
        binding.tvMyNickname.setText(item.getNickname());

        LevelUtils.setInforLevel(FacebookSdk.getApplicationContext(), binding.tvMyLevel, item.getLevel());

        binding.tvMyConsumeCount.setText(item.getQty());

        ImageLoaderUtil.getInstance().setRoundImgView(binding.myImageHead, item.getAvatar(), R.drawable.circle_icon_gray);

        // Without an order the name, level, qty and avatar are still updated, but the rank id and
        // the stat label keep their previous contents.
        if (item.getOrder() == null) {
            return;
        }


        binding.myRankId.setVisibility(View.VISIBLE);
        // An order of "0" means unranked and shows the rank_null_id string instead of a number.
        binding.myRankId.setText(TextUtils.equals(item.getOrder(), "0") ? getResources().getString(R.string.rank_null_id) : item.getOrder());
        binding.myRankId.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/comicbd.ttf"));


        // Only kinds 2 to 5 set a label here; room and other kinds leave the bar's label as it
        // was.
        if (ranking_type == 2) {
            //消费
            binding.tvMyConsume.setText(getResources().getString(R.string.rank_consume));
        } else if (ranking_type == 3) {
            //粉丝
            binding.tvMyConsume.setText(getResources().getString(R.string.rank_fans));
        } else if (ranking_type == 4) {
            //收入
            binding.tvMyConsume.setText(getResources().getString(R.string.rank_income));
        } else if (ranking_type == 5) {
            //守护
            binding.tvMyConsume.setText(getResources().getString(R.string.rank_guard));

        }

    }


    @Override
    public void setRankList(List<RankListResult.RankItem> rankList, RankListResult.RankItem self, final String key, boolean noMore) {

        // Caches the page exactly as received. For room keys that is only the latest page, while
        // the accumulators hold everything loaded so far.
        map.put(key, rankList);
        selfmap.put(key, self);

        if (ranking_type != 7) {
            setSelf(self, key);

        } else {
            setPkSelf(self);
        }
        // The displayed list is always rebuilt from scratch, so the delegates never see a mix of
        // old and new entries.
        list.clear();

        // Room rankings append the page to the matching accumulator and show the whole
        // accumulation. When fewer than three rows are accumulated, empty items are added so the
        // top card and paired row have entries. Example: a first page of 2 gives 2 real rows and 1
        // blank.
        if (ranking_type == 6) {
            switch (key) {
                case ROOM_MONTH: {
                    monthLiveRankList.addAll(rankList);
                    if (monthLiveRankList.size() < 3) {
                        // 没有数据,设置场文字提示
                        list.addAll(monthLiveRankList);
                        for (int i = 0; i < 3 - monthLiveRankList.size(); i++) {
                            RankListResult.RankItem item = new RankListResult.RankItem();
                            list.add(item);
                        }
                    } else {
                        list.addAll(monthLiveRankList);
                    }
                }
                break;
                case ROOM_ALL: {
                    allLiveRankList.addAll(rankList);
                    if (allLiveRankList.size() < 3) {
                        // 没有数据,设置场文字提示
                        list.addAll(allLiveRankList);
                        for (int i = 0; i < 3 - allLiveRankList.size(); i++) {
                            RankListResult.RankItem item = new RankListResult.RankItem();
                            list.add(item);
                        }
                    } else {
                        list.addAll(allLiveRankList);
                    }
                }

                break;
            }
            // Tells the refresh layout whether more pages exist. The notify is posted so it runs
            // on the RecyclerView's next message instead of during the current call.
            binding.refreshLayout.setNoMoreData(noMore);
            binding.recyclerViewRankList.post(() -> {

                multiItemTypeAdapter.notifyDataSetChanged();
            });

        } else {
            int size = this.list.size();
            this.list.addAll(rankList);
            // Pads non-room lists to three rows. Example: 1 result gives 2 blank items, so
            // delegate 1's list.get(2) exists. Lists of three or more are left as they are.
            for (int i = 0; i < 3 - rankList.size(); i++) {
                RankListResult.RankItem item = new RankListResult.RankItem();
                this.list.add(item);

            }


            // Guard rankings replace the top card before notifying; setGuardSwift does the notify
            // itself.
            if (ranking_type == 5) {
                setGuardSwift();
            } else {
                multiItemTypeAdapter.notifyDataSetChanged();
            }
        }

        loading = false;

    }

    /**
     * Overwrites row 0, the top card, with the guard holder or with the first ranked entry. It
     * relies on list already holding at least one row, which the padding in setRankList ensures.
     */
    public void setGuardSwift() {

        if (isSelectGuard) {
            list.set(0, guardRankItem);
        } else {
            list.set(0, oneRankItem);
        }
        multiItemTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Both fallback items are created before setRankList runs, because setRankList calls
     * setGuardSwift, which puts one of them into the list.
     */
    @Override
    public void setGuardResult(GuardRankResult result, String key) {

        if (result.getGuard_info() != null) {
            guardRankItem = result.getGuard_info();
        } else {
            guardRankItem = new RankListResult.RankItem();
        }

        if (!result.getList().isEmpty()) {
            oneRankItem = result.getList().get(0);
        } else {
            oneRankItem = new RankListResult.RankItem();
        }

        setRankList(result.getList(), result.getSelf(), key, false);

    }


    /**
     * PK version of the own-entry bar: the score and gift count replace the label and qty, reusing
     * the lazily loaded icons from setItemData.
     */
    private void setPkSelf(RankListResult.RankItem self) {

        binding.tvMyNickname.setText(self.getNickname());
        LevelUtils.setInforLevel(FacebookSdk.getApplicationContext(), binding.tvMyLevel, self.getLevel());
        binding.tvMyConsume.setText(String.valueOf(self.getPkScore()));

        if (drawablePk == null) {
            drawablePk = getActivity().getDrawable(R.drawable.icon_left_pk);
            drawablePk.setBounds(0, 0, drawablePk.getMinimumWidth(), drawablePk.getMinimumHeight());
        }
        binding.tvMyConsume.setTextColor(getResources().getColor(R.color.color_rank_emo));
        binding.tvMyConsume.setCompoundDrawables(drawablePk, null, null, null);
        binding.tvMyConsumeCount.setText(String.valueOf(self.getGiftNum()));

        if (drawableEmo == null) {
            drawableEmo = getActivity().getDrawable(R.drawable.icon_left_emo);
            drawableEmo.setBounds(0, 0, drawableEmo.getMinimumWidth(), drawableEmo.getMinimumHeight());
        }
        binding.tvMyConsumeCount.setTextColor(getResources().getColor(R.color.color_rank_emo));
        binding.tvMyConsumeCount.setCompoundDrawables(drawableEmo, null, null, null);

        ImageLoaderUtil.getInstance().setRoundImgView(binding.myImageHead, self.getAvatar(), R.drawable.circle_icon_gray);


        binding.myRankId.setVisibility(View.VISIBLE);

        // As in setSelf, an order of "0" shows the unranked string.
        binding.myRankId.setText(TextUtils.equals(self.getOrder(), "0") ? getResources().getString(R.string.rank_null_id) : self.getOrder());
        binding.myRankId.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/comicbd.ttf"));
    }

    @Override
    public void setError() {

    }

    /**
     * postion is the adapter position sent with setFollowState, so only that entry's state changes
     * before the rows are redrawn.
     */
    @Override
    public void setFollowSuccess(int rState, int postion) {
        list.get(postion).setFollow_state(rState);
        multiItemTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread. It switches the ranking kind and reloads with the stored sort;
     * kinds already loaded under that key are replayed from the cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rankType(RankTypeEvent rankTypeEvent) {
        ranking_type = rankTypeEvent.getRank_type();

        getRankList(sort);

    }


    /**
     * Slides the tab indicator from slot lastIndex to slot index, where slot x is index * oneWidth
     * + offset. Example: with oneWidth 120 and offset 20, moving from 0 to 2 animates from 20 to
     * 260. On the first call lastIndex is -1, so the start is offset - oneWidth.
     */
    public void animX(int index) {

        currentType = index;
        moveX = ObjectAnimator.ofFloat(indicator, "translationX",
                lastIndex * oneWidth + offset, index * oneWidth + offset);


        moveX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The page listener hears of the change only when the 200 ms slide ends, not when
                // it starts.
                if (pageTypeListener != null) {
                    pageTypeListener.onChange(index);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        moveX.setDuration(200);
        moveX.start();

        // lastIndex is updated right after start, so a second call during the slide begins from
        // the new slot.
        lastIndex = index;
    }

    /**
     * account must be set before this runs because equals is called on it. isGuard makes the next
     * onResume reload the guard data.
     */
    public void showGuardDialog() {
        GuardDialogFragment dialogFragment = new GuardDialogFragment();
        dialogFragment.setAccount(account);
        dialogFragment.setIs_author(account.equals(SpUtil.getStringValue("ACCOUNT", "")));
        dialogFragment.setParent(this);
        dialogFragment.show(getFragmentManager(), "GuardDialogFragment");
        isGuard = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads once after returning from the guard dialog, then clears the flag so later
        // resumes do not refetch.
        if (isGuard) {
            isGuard = false;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    public void setPageTypeListener(OnPageTypeListener pageTypeListener) {
        this.pageTypeListener = pageTypeListener;
    }

    public int getRank_list_type() {
        return rank_list_type;
    }

    public void setRank_list_type(int rank_list_type) {
        this.rank_list_type = rank_list_type;
    }

    public void setRanking_type(int ranking_type) {
        this.ranking_type = ranking_type;
    }

    public boolean isInRoomOrAll() {
        return isInRoomOrAll;
    }

    public void setInRoomOrAll(boolean inRoomOrAll) {
        isInRoomOrAll = inRoomOrAll;
    }


    /**
     * Receives the tab index after animX's indicator slide has finished.
     */
    public interface OnPageTypeListener {
        void onChange(int index);
    }

    /**
     * Period code used by loadData and rankType; see getRankList for how codes map to keys.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Forwarded with every all-server room request; defaults to 3 if never set.
     */
    public void setCsort(int csort) {
        this.csort = csort;
    }

    public void setInRoomOrOut(boolean inRoomOrOut) {
        isInRoomOrOut = inRoomOrOut;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }


}
