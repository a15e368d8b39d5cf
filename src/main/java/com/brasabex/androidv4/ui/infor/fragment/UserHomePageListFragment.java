/*
 * Shows one of three lists on a user's home page (trend posts, nearby invitations or live records)
 * in a single RecyclerView, chosen by list_type. The host must call setList_type and setAccount
 * before the view is built, because initViews, loadData and showNullUI read both. loadData asks
 * the presenter for the matching list, and the presenter answers through setTrendsList,
 * setNearbyList or setLiveRecordList. Each of these either shows the empty view or fills an
 * adapter. The trend list also feeds scroll positions to a visibility calculator that shares
 * trendsList with the adapter. Tapping a live record may check play access and buy a ticket over
 * HTTP before opening playback.
 */
package com.brasabex.androidv4.ui.infor.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.BuyTicketsApi;
import com.brasabex.androidv4.api.CheckEnterPrivilegeApi;
import com.brasabex.androidv4.bean.AppointmentBeanResult;
import com.brasabex.androidv4.bean.BuyTicketsResult;
import com.brasabex.androidv4.bean.CheckEnterPrivilegeResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.LiveRecordBean;
import com.brasabex.androidv4.bean.LiveRecordResult;
import com.brasabex.androidv4.bean.TrendsItem;
import com.brasabex.androidv4.bean.event.MoreImageEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.UserHomePageListFragmentBinding;
import com.brasabex.androidv4.ui.infor.presenter.UserHomePageContract;
import com.brasabex.androidv4.ui.infor.presenter.UserHomePagePresenter;
import com.brasabex.androidv4.ui.trends.activity.EditTrendsActivity;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.SwitchButton;
import com.brasabex.androidv4.widget.adapter.NearbyGridAdapter;
import com.brasabex.androidv4.widget.dialog.StartLiveInfoDialogFragment;
import com.brasabex.androidv4.widget.view.MyGridView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.volokh.danylo.visibility_utils.calculator.DefaultSingleItemCalculatorCallback;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import mabeijianxi.camera.util.StringUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

import wk.common.imageloader.GlideApp;
import wk.common.imageloader.ImageLoaderUtil;

/**
 * Acts as the presenter's view and as the callback handed to every TrendsItem it wraps. The
 * hosting activity must be an RxAppCompatActivity, because every presenter and HTTP call casts
 * getActivity() to that type.
 */
public class UserHomePageListFragment extends MyAbsBasePFragment<UserHomePagePresenter> implements UserHomePageContract.View, TrendsItem.ItemCallback {
    /**
     * Values accepted for list_type. With any other value loadData requests nothing and no adapter
     * is attached.
     */
    public static final int TREND_LIST = 1;
    public static final int NEARBY_LIST = 2;
    public static final int RECORD_LIST = 3;
    /**
     * Built on the first non-empty live record result and reused afterwards. Its view-type
     * delegates read recordList's size each time they are asked, so later refills with a different
     * count still split correctly.
     */
    private MultiItemTypeAdapter<LiveRecordBean> liveItemBeanCommonAdapter;
    private CommonAdapter<TrendsItem> trendsItemCommonAdapter;
    /**
     * Holds the server records followed by two blank LiveRecordBean entries that act as padding
     * rows.
     */
    private List<LiveRecordBean> recordList;
    private int list_type;
    private String account;
    private UserHomePageListFragmentBinding binding;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Keeps the last nearby list so item clicks can look up the invite id by adapter position.
     */
    private List<AppointmentBeanResult> appointmentBeanResultList;

    /**
     * details text process
     */
    private final int MAX_LINE_COUNT = 3;// max show line
    private final int STATE_UNKNOW = -1;// unknown
    private final int STATE_NOT_OVERFLOW = 1;// not overflow
    private final int STATE_COLLAPSED = 2;// collapsed
    private final int STATE_EXPANDED = 3;// expanded
    /**
     * This same instance is given to the visibility calculator and to the trend adapter. It must
     * therefore be changed in place with clear and add, never replaced, or both would keep reading
     * the old list.
     */
    private final List<TrendsItem> trendsList = new ArrayList<>();
    /**
     * save the text show state by position
     * return value( STATE_NOT_OVERFLOW,  STATE_COLLAPSED,  STATE_EXPANDED)
     */
    private SparseArray<Integer> mTextStateList;
    /**
     * Last state reported by onScrollStateChanged. It is passed into the calculator's onScroll so
     * the calculator knows whether a fling or drag is running.
     */
    private int mScrollState;

    /**
     * calculate which item currently active
     */
    private ListItemsVisibilityCalculator mListItemVisibilityCalculator;
    /**
     * Wraps linearLayoutManager and the RecyclerView for the calculator. It exists only after init
     * runs, so only the trend list uses it.
     */
    private ItemsPositionGetter mItemsPositionGetter;
    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so a parceled copy carries neither account nor list_type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public String getAccount() {
        return account;
    }

    /**
     * Compared with the stored "ACCOUNT" value to decide whether the viewer is looking at their
     * own page. It must be non-null before showNullUI runs, because that method calls
     * account.equals.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public int getList_type() {
        return list_type;
    }

    /**
     * Must be one of TREND_LIST, NEARBY_LIST or RECORD_LIST, and must be set before initViews and
     * loadData run.
     */
    public void setList_type(int list_type) {
        this.list_type = list_type;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.user_home_page_list_fragment;
    }

    /**
     * Runs before loadData. It creates an empty recordList, hides the empty-data text and installs
     * a vertical LinearLayoutManager. The empty-view button always routes to toPublish.
     */
    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        recordList = new ArrayList<>();
        binding = UserHomePageListFragmentBinding.bind(contentView);
        binding.nullView.tvNullData.setVisibility(View.GONE);
        // True for every valid list type, so the button gets the publish label unless list_type
        // holds some other value.
        if (list_type == TREND_LIST || list_type == NEARBY_LIST || list_type == RECORD_LIST) {
            binding.nullView.btnNull.setText(getResources().getString(R.string.null_btn_publish));
        }
        // Kept in a field because the trend scroll code and scrollStat read visible positions from
        // it. setLiveRecordUI later swaps in a grid layout, so only the trend path depends on this
        // manager.
        linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.recycleList.setLayoutManager(linearLayoutManager);
        binding.nullView.btnNull.setOnClickListener(v -> toPublish());
    }

    /**
     * Only the trend branch calls init first, so the trend adapter and calculator exist before
     * setTrendsList calls notifyDataSetChanged on them. The nearby and record lists build their
     * adapters when their results arrive.
     */
    @Override
    protected void loadData() {
        switch (list_type) {
            case TREND_LIST:
                init();
                mPresenter.getTrendsList((RxAppCompatActivity) getActivity(), account);
                break;
            case NEARBY_LIST:
                mPresenter.getNearbyList((RxAppCompatActivity) getActivity(), account);
                break;
            case RECORD_LIST:
                mPresenter.getLiveList((RxAppCompatActivity) getActivity(), account);
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the trend path: a text-state map, a calculator over the shared trendsList, a scroll
     * listener, the position getter and the adapter. The adapter is attached last, so the
     * RecyclerView shows the trend adapter before any data comes in.
     */
    private void init() {
        mTextStateList = new SparseArray<>();
        mListItemVisibilityCalculator = new SingleListViewItemActiveCalculator(new DefaultSingleItemCalculatorCallback(), trendsList);
        binding.recycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                mScrollState = newState;
                LogUtils.d("TREND mScrollState ======" + newState);
                // The calculator is asked to pick the active item only once scrolling stops and
                // there is data.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !trendsList.isEmpty()) {
                    // Skips positions the calculator's list does not have. For example, with 5
                    // trends and a last visible position of 5, the call returns early instead of
                    // asking about index 5.
                    if (linearLayoutManager.findLastVisibleItemPosition() >= trendsList.size()) {
                        return;
                    }
                    // Any exception from the calculator is caught here so it cannot break scroll
                    // handling.
                    try {
                        mListItemVisibilityCalculator.onScrollStateIdle(mItemsPositionGetter, linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition());
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!trendsList.isEmpty()) {
                    if (linearLayoutManager.findLastVisibleItemPosition() >= trendsList.size()) {
                        return;
                    }
                    try {
                        // The visible count is last - first + 1. For example, first 2 and last 4
                        // give 3 items, passed together with the stored scroll state.
                        mListItemVisibilityCalculator.onScroll(mItemsPositionGetter, linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition() - linearLayoutManager.findFirstVisibleItemPosition() + 1, mScrollState);
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                }
            }
        });
        // Created after the listener is attached and before any data arrives. Both scroll
        // callbacks and scrollStat depend on it being non-null.
        mItemsPositionGetter = new RecyclerViewItemPositionGetter(linearLayoutManager, binding.recycleList);
        // Built over the trendsList instance using the application context, so refills done in
        // place by setTrendsListUI appear after notifyDataSetChanged.
        trendsItemCommonAdapter = new CommonAdapter<TrendsItem>(getContext().getApplicationContext(), R.layout.trend_list_item, trendsList) {
            @Override
            protected void convert(ViewHolder holder, TrendsItem trendsItem, final int position) {

            }
        };
        binding.recycleList.setAdapter(trendsItemCommonAdapter);
    }

    /**
     * Presenter callback: a null or empty live list shows the empty view; otherwise the records go
     * to setLiveRecordUI.
     */
    @Override
    public void setLiveRecordList(LiveRecordResult liveRecordResult) {
        if (liveRecordResult.getLive_list() == null || liveRecordResult.getLive_list().isEmpty()) {
            showNullUI();
        } else {
            setLiveRecordUI(liveRecordResult.getLive_list());
        }
    }

    /**
     * Presenter callback: a null or empty list shows the empty view; otherwise the list is
     * rendered by setNearByListUI.
     */
    @Override
    public void setNearbyList(List<AppointmentBeanResult> lists) {
        if (lists == null || lists.isEmpty()) {
            showNullUI();
        } else {
            setNearByListUI(lists);
        }
    }

    /**
     * Presenter callback: a null or empty list shows the empty view; otherwise the items are
     * wrapped and shown by setTrendsListUI.
     */
    @Override
    public void setTrendsList(List<TrendsItem> list) {
        if (list == null || list.isEmpty()) {
            showNullUI();
        } else {
            setTrendsListUI(list);
        }
    }

    /**
     * Applies a like result to every trend whose post_id equals id; the loop does not stop at the
     * first match. The count moves with the new flag. For example, a count of 10 becomes 11 when b
     * is true and 9 when b is false.
     */
    @Override
    public void likeSuccess(int id, boolean b) {
        for (int i = 0; i < trendsList.size(); i++) {
            if (id == trendsList.get(i).getPost_id()) {
                trendsList.get(i).setIs_like(b);
                if (trendsList.get(i).is_like()) {
                    trendsList.get(i).setLike_count(trendsList.get(i).getLike_count() + 1);
                } else {
                    trendsList.get(i).setLike_count(trendsList.get(i).getLike_count() - 1);
                }
            }
        }
        // Redraws the whole list, then re-runs active-item calculation because the layout may
        // shift.
        trendsItemCommonAdapter.notifyDataSetChanged();
        scrollStat();
    }

    /**
     * Chooses the empty-state content from whose page it is and from the list type. Another user's
     * page hides the button and shows a per-type message. The owner's record list shows only the
     * no-record text, while the owner's trend and nearby lists show the publish button.
     */
    private void showNullUI() {
        binding.nullView.llNullTip.setVisibility(View.VISIBLE);
        if (!account.equals(SpUtil.getStringValue("ACCOUNT", ""))) {
            binding.nullView.btnNull.setVisibility(View.GONE);
            binding.nullView.tvNullData.setVisibility(View.VISIBLE);
            if (list_type == TREND_LIST) {
                binding.nullView.tvNullData.setText(getResources().getString(R.string.null_trends_data));
            } else if (list_type == NEARBY_LIST) {
                binding.nullView.tvNullData.setText(getResources().getString(R.string.invit_null));
            } else if (list_type == RECORD_LIST) {
                binding.nullView.tvNullData.setText(getResources().getString(R.string.null_live_record));
            }
        } else {
            if (list_type == RECORD_LIST) {
                binding.nullView.btnNull.setVisibility(View.GONE);
                binding.nullView.tvNullData.setVisibility(View.VISIBLE);
                binding.nullView.tvNullData.setText(getResources().getString(R.string.null_live_record));
            } else {
                binding.nullView.btnNull.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the network-error text and hides the button. Each step runs only when binding is set,
     * so a call that arrives before initViews changes nothing.
     */
    @Override
    public void showError() {
        if (null != binding) {
            binding.nullView.llNullTip.setVisibility(View.VISIBLE);
            if (null != binding) {
                binding.nullView.tvNullData.setText(getResources().getString(R.string.live_internet_bad));
                binding.nullView.tvNullData.setVisibility(View.VISIBLE);
            }
        }
        if (null != binding) {
            binding.nullView.btnNull.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores the message; nothing is shown.
     */
    @Override
    public void makeToast(String s) {
    }

    /**
     * Refills recordList in place and appends two blank beans. For example, 4 records give a size
     * of 6: delegate 1 draws positions 0 to 3 and delegate 2 draws positions 4 and 5.
     */
    private void setLiveRecordUI(List<LiveRecordBean> lists) {
        recordList.clear();
        recordList.addAll(lists);
        recordList.add(new LiveRecordBean());
        recordList.add(new LiveRecordBean());
        if (liveItemBeanCommonAdapter == null) {
            liveItemBeanCommonAdapter = new MultiItemTypeAdapter<>(getContext(), recordList);
            liveItemBeanCommonAdapter.addItemViewDelegate(1, new ItemViewDelegate<LiveRecordBean>() {
                // Evaluated once, when the delegate is created, so a later change to account does
                // not update it for this adapter.
                final boolean isMyself = TextUtils.equals(account, SpUtil.getStringValue("ACCOUNT", ""));

                @Override
                public boolean isForViewType(LiveRecordBean item, int position) {
                    // Real records are every position except the last two.
                    return position < recordList.size() - 2;
                }

                @Override
                public void convert(ViewHolder holder, final LiveRecordBean liveItemBean, int position) {
                    GlideApp.with(getContext().getApplicationContext()).load(liveItemBean.getLive_cover()).error(R.drawable.gray_placeholder).centerCrop().into((ImageView) holder.getView(R.id.iv_live_cover));
                    holder.setText(R.id.stv_time, Util.TimeToString2(liveItemBean.getLive_start()));
                    holder.setText(R.id.tv_title, liveItemBean.getLive_title());
                    holder.setText(R.id.tv_duration, liveItemBean.getDiff());
                    SwitchButton switchButton = holder.getView(R.id.sb_switch);
                    switchButton.setVisibility(isMyself ? View.VISIBLE : View.GONE);
                    // The switch is on only when status is 0.
                    switchButton.setOn(liveItemBean.getStatus() == 0);
                    switchButton.setOnClickListener(new SwitchButton.OnClickListener() {
                        @Override
                        public void onClick() {
                            // Sends 0 when the current status is 2, and 2 for any other status,
                            // including 0 and 1. The list is not changed here.
                            mPresenter.deleteRecord((RxAppCompatActivity) getActivity(), String.valueOf(liveItemBean.getLive_id()), liveItemBean.getStatus() == 2 ? 0 : 2);
                        }
                    });
                }

                @Override
                public int getItemViewLayoutId() {
                    return R.layout.user_live_record_item;
                }
            });
            liveItemBeanCommonAdapter.addItemViewDelegate(2, new ItemViewDelegate<LiveRecordBean>() {
                @Override
                public boolean isForViewType(LiveRecordBean item, int position) {
                    // Matches exactly the last two positions, the blank padding rows, and draws
                    // them with an empty layout.
                    return position > recordList.size() - 3;
                }

                @Override
                public int getItemViewLayoutId() {
                    return R.layout.empty_layout;
                }

                @Override
                public void convert(ViewHolder holder, LiveRecordBean liveItemBean, int position) {
                }
            });
            // Ignored while C.IN_ROOM is true. When the record's ticket price is 0, or its
            // replay_url is empty, playback opens directly. Otherwise a privilege check decides
            // what happens next.
            liveItemBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                    if (!C.IN_ROOM) {
                        // Excludes the two padding rows. With a size of 6, only positions 0 to 3
                        // pass.
                        if (position <= recordList.size() - 3) {
                            if (recordList.get(position).getLive_ticket() > 0) {
                                if (StringUtils.isEmpty(recordList.get(position).getReplay_url())) {
                                    WkRouterUtils.go("INFOR_PLAY_LIVE_RECORD", new ExtraData("EXTRA_INFOR_LIVE_INFOR", recordList.get(position)).build());
                                } else {
                                    // Asks the server whether this record may be played, using
                                    // type 1 and the stored access token. The answer is handled in
                                    // onNext; errors show a short message.
                                    CheckEnterPrivilegeApi api = new CheckEnterPrivilegeApi();
                                    api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
                                    api.setLive_id(recordList.get(position).getLive_id());
                                    api.setType(1);
                                    new HttpManager(new HttpOnNextListener<CheckEnterPrivilegeResult>() {
                                        @Override
                                        public void onNext(CheckEnterPrivilegeResult result, String s) {
                                            if (result == null) {
                                                return;
                                            }
                                            // Code 0 opens playback. The other codes below each
                                            // show a dialog with the server's message instead.
                                            if (result.getCode() == 0) {
                                                WkRouterUtils.go("INFOR_PLAY_LIVE_RECORD", new ExtraData("EXTRA_INFOR_LIVE_INFOR", recordList.get(position)).build());
                                            }
                                            // Code 2007: the dialog's OK button starts a ticket
                                            // purchase for the same live_id and type.
                                            if (result.getCode() == 2007) {
                                                StartLiveInfoDialogFragment startLiveInfoDialogFragment = new StartLiveInfoDialogFragment(getContext());
                                                startLiveInfoDialogFragment.show();
                                                startLiveInfoDialogFragment.setMessage(result.getMsg());
                                                startLiveInfoDialogFragment.setOnOkButtonListener(() -> {
                                                    BuyTicketsApi buyTicketsApi = new BuyTicketsApi();
                                                    buyTicketsApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
                                                    buyTicketsApi.setLive_id(recordList.get(position).live_id);
                                                    buyTicketsApi.setType(1);
                                                    new HttpManager(new HttpOnNextListener<BuyTicketsResult>() {
                                                        @Override
                                                        public void onNext(BuyTicketsResult buyTicketsResult, String s) {
                                                            if (buyTicketsResult == null) {
                                                                return;
                                                            }
                                                            // A successful purchase stores the returned diamond
                                                            // balance before opening playback.
                                                            if (buyTicketsResult.getCode() == 0) {
                                                                SpUtil.setIntValue("MY_DIAMONDS", buyTicketsResult.getMy_diamonds());
                                                                WkRouterUtils.go("INFOR_PLAY_LIVE_RECORD", new ExtraData("EXTRA_INFOR_LIVE_INFOR", recordList.get(position)).build());
                                                            }
                                                            // Code 2003 asks the user to open the wallet. The
                                                            // alert is built on App.mApp.getCurrentActivity(),
                                                            // not on this fragment's activity.
                                                            if (buyTicketsResult.getCode() == 2003) {
                                                                AlertDialog.Builder builder = new AlertDialog.Builder(App.mApp.getCurrentActivity());
                                                                builder.setMessage(R.string.gift_recharge_tip2);
                                                                builder.setPositiveButton(R.string.core_ok, (dialog, which) -> {
                                                                    dialog.dismiss();
                                                                    WalletActivity.startActivity(getContext());
                                                                });
                                                                builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
                                                                AlertDialog alertDialog = builder.create();
                                                                alertDialog.show();
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(ApiException e) {
                                                            Toast.makeText(App.getAppContext(), R.string.live_internet_bad, Toast.LENGTH_SHORT).show();
                                                        }
                                                    }, (RxAppCompatActivity) getActivity()).doHttpDeal(buyTicketsApi);
                                                    // Closes the info dialog as soon as the purchase
                                                    // request is sent, without waiting for the response.
                                                    startLiveInfoDialogFragment.dismiss();
                                                });
                                            }
                                            // Code 2005 only shows the message; OK just closes the
                                            // dialog.
                                            if (result.getCode() == 2005) {
                                                StartLiveInfoDialogFragment startLiveInfoDialogFragment = new StartLiveInfoDialogFragment(getContext());
                                                startLiveInfoDialogFragment.show();
                                                startLiveInfoDialogFragment.setMessage(result.getMsg());
                                                startLiveInfoDialogFragment.setOnOkButtonListener(new StartLiveInfoDialogFragment.OnOkButtonListener() {
                                                    @Override
                                                    public void onClick() {
                                                        startLiveInfoDialogFragment.dismiss();
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onError(ApiException e) {
                                            Toast.makeText(App.getAppContext(), R.string.live_internet_bad, Toast.LENGTH_SHORT).show();
                                        }
                                    }, (RxAppCompatActivity) getActivity()).doHttpDeal(api);
                                }
                            } else {
                                WkRouterUtils.go("INFOR_PLAY_LIVE_RECORD", new ExtraData("EXTRA_INFOR_LIVE_INFOR", recordList.get(position)).build());
                            }
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
        // Each refill switches to a two-column grid, so the two padding rows fill one final grid
        // row.
        binding.recycleList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recycleList.setAdapter(liveItemBeanCommonAdapter);
        liveItemBeanCommonAdapter.notifyDataSetChanged();

    }

    /**
     * Builds a new adapter on every call, over the given list itself, using the FacebookSdk
     * application context.
     */
    private void setNearByListUI(List<AppointmentBeanResult> lists) {
        appointmentBeanResultList = lists;
        CommonAdapter<AppointmentBeanResult> nearbyListAdapter = new CommonAdapter<AppointmentBeanResult>(FacebookSdk.getApplicationContext(), R.layout.nearby_appointment_layout, lists) {
            @Override
            protected void convert(ViewHolder holder, final AppointmentBeanResult nbAppointmentBeanResult, int position) {

                // The picture row is set up only when there are pictures. Rows without pictures
                // hide the picture grid.
                if (nbAppointmentBeanResult.getInvite_picture() != null) {
                    MyGridView gridNearbyAppointPic = holder.getView(R.id.nearby_gridView);
                    gridNearbyAppointPic.setVisibility(View.VISIBLE);
                    // One column per picture, spaced 5dp apart.
                    gridNearbyAppointPic.setNumColumns(nbAppointmentBeanResult.getInvite_picture().size());
                    gridNearbyAppointPic.setHorizontalSpacing(UIUtil.dip2px(App.getAppContext(), 5));
                    NearbyGridAdapter nearbyAdapter = new NearbyGridAdapter(mContext.getApplicationContext(), nbAppointmentBeanResult.getInvite_picture());
                    nearbyAdapter.setOnImageClickListener(new NearbyGridAdapter.OnImageClickListener() {
                        @Override
                        public void onImageClick(Bundle bundle) {
                            // Tapping a picture posts a MoreImageEvent with tag 2 on the default
                            // EventBus instead of opening anything here.
                            EventBus.getDefault().post(new MoreImageEvent(bundle, 2));
                        }
                    });
                    gridNearbyAppointPic.setAdapter(nearbyAdapter);
                    // The width is 30% of the stored screen width for each picture. For example,
                    // 1080 * 0.3 * 2 gives 648 px. If SCREEN_WIDTH was never stored, it reads 0
                    // and the width is 0.
                    int width = (int) (SpUtil.getIntValue("SCREEN_WIDTH", 0) * 0.3 * nbAppointmentBeanResult.getInvite_picture().size());
                    LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                    gridParams.topMargin = UIUtil.dip2px(App.getAppContext(), 10);
                    gridParams.leftMargin = UIUtil.dip2px(App.getAppContext(), 20);
                    gridParams.rightMargin = UIUtil.dip2px(App.getAppContext(), 20);
                    gridNearbyAppointPic.setLayoutParams(gridParams);
                } else {
                    holder.getView(R.id.nearby_gridView).setVisibility(View.GONE);
                }
                ImageLoaderUtil.getInstance().setRoundImgView((ImageView) holder.getView(R.id.iv_pic_head), nbAppointmentBeanResult.getAvatar());
                //set info
                holder.setText(R.id.tv_name, nbAppointmentBeanResult.getNickname());
                holder.setText(R.id.tv_sign, nbAppointmentBeanResult.getSignature());
                holder.setText(R.id.tv_genre, nbAppointmentBeanResult.getClass_name());
                holder.setText(R.id.tv_distance, nbAppointmentBeanResult.getDistance());
                holder.setText(R.id.tv_intro, nbAppointmentBeanResult.getRemark());
                holder.setOnClickListener(R.id.iv_pic_head, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the viewer's own avatar does nothing; any other account opens
                        // that user's profile screen.
                        if (nbAppointmentBeanResult.getAccount().equals(SpUtil.getStringValue("ACCOUNT", ""))) {
                            return;
                        } else {
                            WkRouterUtils.go("OTHERINFOR", new ExtraData("EXTRA_OTHERINFOR_ACCOUNT", nbAppointmentBeanResult.getAccount()).build());

                        }
                    }
                });
            }
        };
        nearbyListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the publish screen for the tapped invitation, with an appoint id of 0.
                WkRouterUtils.go("PUBLISH_INFOR", new ExtraData("EXTRA_INVITE_ID", appointmentBeanResultList.get(position).getInvite_id()).add("EXTRA_APPOINT_ID", 0).build());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.recycleList.setAdapter(nearbyListAdapter);
    }

    /**
     * Wraps each item with this fragment as its callback and refills the shared trendsList in
     * place, then refreshes and recomputes the active item.
     */
    private void setTrendsListUI(List<TrendsItem> lists) {
        trendsList.clear();
        for (int i = 0; i < lists.size(); i++) {
            trendsList.add(new TrendsItem(lists.get(i), this));
        }
        trendsItemCommonAdapter.notifyDataSetChanged();
        scrollStat();
    }

    /**
     * Posted to the RecyclerView so it runs after the pending layout and reads fresh visible
     * positions.
     */
    public void scrollStat() {
        if (trendsList.isEmpty()) {
            return;
        } else {
            binding.recycleList.post(() -> {
                //avoid data to act up.
                if (linearLayoutManager.findLastVisibleItemPosition() < 0) {
                    return;
                } else {
                    // Stops when the last visible position lies outside trendsList, as in the
                    // scroll listener.
                    if (linearLayoutManager.findLastVisibleItemPosition() >= trendsList.size()) {
                        return;
                    }
                    mListItemVisibilityCalculator.onScrollStateIdle(mItemsPositionGetter, linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition());
                }
            });
        }
    }

    /**
     * Active-item change callback from TrendsItem; it has no effect here.
     */
    @Override
    public void onActiveViewChangedActive(View view, int position) {
    }

    /**
     * Only the trend list opens the post editor; for the other list types the empty-view button
     * does nothing.
     */
    public void toPublish() {
        if (list_type == TREND_LIST) {
            EditTrendsActivity.startAction(getActivity(), "", 2, "", 0);
        }
    }
}
