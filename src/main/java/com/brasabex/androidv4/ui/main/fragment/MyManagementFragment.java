/*
 * Builds an account management screen from three grids: a shortcut grid whose entries depend on
 * cached flags (a store id above zero, an anchor flag), a fixed five-column order-status grid, and
 * a task grid filled from the network. initViews creates the lists and adapters once. Each time
 * the fragment resumes, onResume requests the daily tasks and VIP data again; their callbacks
 * refill taskList, update the diamond balance and progress bar, and show or hide the task and VIP
 * cards. Every grid click is routed by the clicked item's drawable id, so an entry's icon doubles
 * as its action key. Both requests cast the host activity to RxAppCompatActivity, so the fragment
 * needs such a host.
 */
package com.brasabex.androidv4.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.DayMissionApi;
import com.brasabex.androidv4.api.VipInfoApi;
import com.brasabex.androidv4.bean.DayMissionResult;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.InfoPageBean;
import com.brasabex.androidv4.bean.VipInfoResult;
import com.brasabex.androidv4.bean.event.AnchorNoticeEvent;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentMyManagementBinding;
import com.brasabex.androidv4.ui.infor.activity.EarningsActivity;
import com.brasabex.androidv4.ui.infor.activity.MyCollectActivity;
import com.brasabex.androidv4.ui.infor.activity.UserInvoiceMainActivity;
import com.brasabex.androidv4.ui.mall.activity.AddressTypeListActivity;
import com.brasabex.androidv4.ui.mall.activity.GoodsFavoriteActivity;
import com.brasabex.androidv4.ui.wallet.activity.WalletActivity;
import com.brasabex.androidv4.ui.web.H5EntranceActivity;
import com.brasabex.androidv4.util.CleanMessageUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.dialog.BecomeAnchorDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

public class MyManagementFragment extends MyAbsBaseFragment {

    /**
     * Marks the clear-cache entry in topList in place of a drawable id. As a Java int this hex
     * value is negative, so the adapter's imgSrc > 0 test skips the image for it, and it stays
     * apart from the app's resource ids, which are positive, in the click switch.
     */
    private static final int CACHE_KEY = 0xFFFC0000;

    /**
     * Set at the start of initViews and used by every listener and network callback after that, so
     * nothing may touch it before initViews runs.
     */
    private FragmentMyManagementBinding binding;
    /**
     * Backs topAdapter and is read again by its click listener. Entries are told apart only by
     * imgSrc, so no two shortcuts in this list may share an icon.
     */
    private List<InfoPageBean> topList;
    private CommonAdapter<InfoPageBean> topAdapter;

    /**
     * Five fixed order-status entries; the click switch maps each icon to an
     * EXTRA_MT_ORDER_CURRENT tab index from 0 to 4.
     */
    private List<InfoPageBean> orderList;

    /**
     * The same list instance is handed to taskAdapter, so getDayTask must clear and refill it in
     * place rather than reassign it, or the adapter would keep showing the old list.
     */
    private List<DayMissionResult.TaskList> taskList;
    private CommonAdapter<DayMissionResult.TaskList> taskAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_management;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        binding = FragmentMyManagementBinding.bind(rootView);

        bindListener();

        // Shows the last cached diamond count at once; getVipInfo overwrites both the cache and
        // this text when its reply arrives.
        binding.tvEmo.setText("PP "+Util.formatPrice(SpUtil.getIntValue("MY_DIAMONDS", 0)));

        // List order is grid order: store items first, then anchor items, then the four fixed
        // entries, with the cache entry last.
        topList = new ArrayList<>();

        // 是否有店铺，有 店铺管理、物流管理
        if (SpUtil.getIntValue("STORE_ID",0) > 0) {
            // 店铺管理
            topList.add(new InfoPageBean(R.drawable.icon_store_black, getString(R.string.my_store)));
            // 物流管理
            topList.add(new InfoPageBean(R.drawable.icon_order_state3_black, getString(R.string.logistics_management)));
        }

        // 是否 开通直播，有 录播记录、我的收入、开播提醒、直播管理
        if (SpUtil.getBooleanValue("IS_ANCHOR", false)) {
            // 录播记录
            topList.add(new InfoPageBean(R.drawable.record, getString(R.string.info_record)));
            // 我的收益
            topList.add(new InfoPageBean(R.drawable.icon_main_mine_income, getString(R.string.info_income)));
            // 开播提醒
            topList.add(new InfoPageBean(R.drawable.icon_anchor_notice, getString(R.string.start_live_tip)));
            // 直播管理
            topList.add(new InfoPageBean(R.drawable.icon_main_mine_manager, getString(R.string.live_manage)));
        }

        // 收货地址、发票管理、关注、商品收藏
        topList.add(new InfoPageBean(R.drawable.icon_location_setting_black, getString(R.string.receipt_setting)));
        topList.add(new InfoPageBean(R.drawable.icon_invoice_setting_black, getString(R.string.main_info_invoice)));

        topList.add(new InfoPageBean(R.drawable.icon_main_mine_collect, getString(R.string.info_collect)));
        topList.add(new InfoPageBean(R.drawable.icon_star_black, getString(R.string.goods_collection)));

        // 清理缓存
        try {
            // Adds the cache entry with the current cache size as its strSrc. If measuring the
            // size throws, the entry is left out and the grid has no clear-cache tile.
            topList.add(new InfoPageBean(CACHE_KEY, CleanMessageUtil.getTotalCacheSize(getActivity()), getString(R.string.setting_clear_cache)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Four columns, so a user with a store and no anchor flag gets 2 + 4 + 1 = 7 tiles over
        // two rows.
        binding.rvTop.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        topAdapter = new CommonAdapter<InfoPageBean>(getActivity(), R.layout.item_my_management, topList) {
            @Override
            protected void convert(ViewHolder holder, InfoPageBean infoPageBean, int position) {
                // The negative CACHE_KEY fails this test, so no image resource is set for the
                // cache tile.
                if (infoPageBean.getImgSrc() > 0) {
                    holder.setImageResource(R.id.iv_image, infoPageBean.getImgSrc());
                }

                // For the cache tile, strSrc holds the cache size text, so the size appears in
                // tv_title.
                holder.setText(R.id.tv_title, infoPageBean.getStrSrc());
                holder.setText(R.id.tv_text, infoPageBean.getDesc());
            }
        };
        topAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Drops taps that FastClickUtil judges too close to the previous one, so a double
                // tap does not open a screen twice.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Ignores a position outside the current list, which would otherwise throw in
                // get().
                if (topList == null || topList.size() <= position || position < 0) {
                    return;
                }
                // Dispatch is by the item's icon id, not by its position, because the set and
                // order of items vary with the store and anchor flags; changing an icon in
                // initViews means changing its case here too.
                switch (topList.get(position).getImgSrc()) {
                    case CACHE_KEY: // 清理缓存
                        // Clears first, then measures again so the tile shows the new size;
                        // notifyItemChanged redraws only this tile.
                        CleanMessageUtil.clearAllCache(getActivity());
                        ToastUtil.show(R.string.setting_clear_success);

                        try {
                            topList.get(position).setStrSrc(CleanMessageUtil.getTotalCacheSize(getActivity()));
                            topAdapter.notifyItemChanged(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.drawable.icon_location_setting_black: // 收货地址
                        AddressTypeListActivity.startActivity(getActivity(), false,null);
                        break;
                    case R.drawable.icon_main_mine_collect: // 关注
                        startActivity(new Intent(getActivity(), MyCollectActivity.class));
                        break;
                    case R.drawable.icon_invoice_setting_black: // 发票
                        startActivity(new Intent(getActivity(), UserInvoiceMainActivity.class));
                        break;
                    case R.drawable.icon_favourites: // 收藏
                        JSONObject favouritesJSON = new JSONObject();
                        favouritesJSON.put("store_id", SpUtil.getIntValue("STORE_ID", 0));
                        H5EntranceActivity.startAction(getActivity(), C.H5_URL, favouritesJSON);

                        break;
                    case R.drawable.icon_star_black: // 商品收藏
                        startActivity(new Intent(getActivity(), GoodsFavoriteActivity.class));
                        break;
                    case R.drawable.icon_add_live: // 线上跳转page
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("store_id", SpUtil.getIntValue("STORE_ID", 0));
                        H5EntranceActivity.startAction(getActivity(), C.H5_URL + "asmGame.html", jsonObject);

                        break;
                    case R.drawable.icon_1v1_nearby: // 开通直播
                        BecomeAnchorDialog becomeAnchorDialog = new BecomeAnchorDialog();
                        becomeAnchorDialog.show(getChildFragmentManager(), "");
                        break;
                    case R.drawable.icon_main_mine_income: // 直播收益
                        startActivity(new Intent(getActivity(), EarningsActivity.class));
                        break;
                    case R.drawable.icon_anchor_notice: // 开播提醒
                        // Posts an AnchorNoticeEvent on the default EventBus instead of opening a
                        // screen here; whichever subscriber is registered handles it.
                        EventBus.getDefault().post(new AnchorNoticeEvent());
                        break;
                    // Opens the room manager list with a live id of 0 and a type of 0 passed as
                    // extras.
                    case R.drawable.icon_main_mine_manager: // 直播管理
                        /* 房管列表 */
                        WkRouterUtils.go(
                                "LIVE_ROOM_MANAGER_LIST",
                                new ExtraData("EXTRA_LIVE_ROOM_MANAGER_LIST_LIVE_ID", 0).add("EXTRA_LIVE_ROOM_MB_TYPE", 0).build()
                        );
                        break;
                    case R.drawable.icon_order_state3_black: // 物流管理

                        // Passes the cached store id to the H5 page as a JSON parameter; the tile
                        // only exists when STORE_ID is above 0, so the id sent is positive.
                        JSONObject logisticsJSON = new JSONObject();
                        logisticsJSON.put("store_id", SpUtil.getIntValue("STORE_ID", 0));
                        H5EntranceActivity.startAction(getActivity(), C.H5_URL + "LogisticsManager.html", logisticsJSON);

                        break;
                    case R.drawable.icon_store_black: // 我的店铺

                        JSONObject userJSON = new JSONObject();
                        userJSON.put("store_id", SpUtil.getIntValue("STORE_ID", 0));
                        H5EntranceActivity.startAction(getActivity(), C.H5_URL + "goodsIndex.html", userJSON);

                        break;
                    case R.drawable.record:
                        // Passes the cached ACCOUNT string, or an empty string if none is stored.
                        WkRouterUtils.go(
                                "INFOR_LIVE_RECORD",  // 用户录制直播记录
                                new ExtraData("EXTRA_INFOR_LIVE_ACCOUNT", SpUtil.getStringValue("ACCOUNT", "")).build()
                        );
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The adapter is attached after its click listener is set, so the listener is in place
        // before the first tiles bind.
        binding.rvTop.setAdapter(topAdapter);

        // 我的订单列表
        orderList = new ArrayList<>(Arrays.asList(
                new InfoPageBean(R.drawable.icon_order_state1_black, getString(R.string.pending_payment), 32),
                new InfoPageBean(R.drawable.icon_order_state2_black, getString(R.string.shipment_pending), 64),
                new InfoPageBean(R.drawable.icon_order_state3_black, getString(R.string.goods_received), 128),
                new InfoPageBean(R.drawable.icon_order_state4_black, getString(R.string.finished), 256),
                new InfoPageBean(R.drawable.icon_order_state5_black, getString(R.string.canceled), 262144)
        ));
        // Five columns hold all five order states in one row.
        binding.rvOrder.setLayoutManager(new GridLayoutManager(getActivity(),5));
        CommonAdapter<InfoPageBean> infoPageBeanCommonAdapter = getInfoPageBeanCommonAdapter();
        binding.rvOrder.setAdapter(infoPageBeanCommonAdapter);

        // 我的任务
        taskList = new LinkedList<>();
        // Starts empty; the task card gets rows only after getDayTask gets a successful reply.
        taskAdapter = new CommonAdapter<DayMissionResult.TaskList>(getActivity(), R.layout.item_management_task, taskList) {
            @Override
            protected void convert(ViewHolder holder, DayMissionResult.TaskList taskList, int position) {
                // A task_state above 0 counts as finished: the tile switches to the finished icon
                // and turns on the text shader below, so both use the same test.
                holder.setImageResource(R.id.iv_image, taskList.getTask_state() > 0?R.drawable.icon_item_task_finish:R.drawable.icon_item_task);

                SuperTextView superTextView = holder.getView(R.id.stv_text);
                superTextView.setText(taskList.getTitle());
                // 判断是否已完成，如果完成,开启文字渐变效果
                superTextView.setTextShaderEnable(taskList.getTask_state() > 0);
            }
        };
        binding.rvTask.setLayoutManager(new GridLayoutManager(getActivity(),5));
        binding.rvTask.setAdapter(taskAdapter);
    }

    /**
     * Wires the static buttons. It is called right after binding is assigned, since every listener
     * reaches through binding.
     */
    private void bindListener() {
        // 全部订单
        binding.tvOrderDetail.setOnClickListener(v -> {
            // The all-orders link opens MY_ORDER on tab 0, the same tab as the pending-payment
            // tile.
            WkRouterUtils.go(
                    "MY_ORDER",
                    new ExtraData("EXTRA_MT_ORDER_CURRENT", 0).build()
            );
        });

        // 钱包详情
        binding.tvWalletDetail.setOnClickListener(v -> {
            // The wallet detail link and the recharge button below both open the same
            // WalletActivity.
            WalletActivity.startActivity(getContext());
        });

        // 钱包充值
        binding.stvRecharge.setOnClickListener(v -> {
            WalletActivity.startActivity(getContext());
        });

        // 任务详情
        binding.tvTaskDetail.setOnClickListener(v -> {
            // Tasks and VIP cards open their full screens by router key; no extras are passed.
            WkRouterUtils.go("DAY_MISSION");
        });

        // VIP信息
        binding.cvVip.setOnClickListener(v -> {
            WkRouterUtils.go("VIP_INFO");
        });
    }

    /**
     * Builds the order grid adapter over the orderList field, so orderList must be assigned before
     * this is called, as initViews does.
     */
    private CommonAdapter<InfoPageBean> getInfoPageBeanCommonAdapter() {
        CommonAdapter<InfoPageBean> infoPageBeanCommonAdapter = new CommonAdapter<InfoPageBean>(getActivity(), R.layout.item_main_info_control, orderList) {
            @Override
            protected void convert(ViewHolder holder, InfoPageBean infoPageBean, int position) {
                // Sets only the icon and desc; unlike the shortcut grid there is no title text.
                if (infoPageBean.getImgSrc() > 0) {
                    holder.setImageResource(R.id.iv_image, infoPageBean.getImgSrc());
                }

                holder.setText(R.id.tv_text, infoPageBean.getDesc());
            }
        };
        infoPageBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Same stale-position guard as the shortcut grid.
                if (orderList == null || orderList.size() <= position || position < 0) {
                    return;
                }
                // Each status icon maps to a fixed tab index: pending payment 0, pending shipment
                // 1, to be received 2, finished 3, canceled 4.
                switch (orderList.get(position).getImgSrc()) {
                    case R.drawable.icon_order_state1_black: // 待支付
                        WkRouterUtils.go(
                                "MY_ORDER",
                                new ExtraData("EXTRA_MT_ORDER_CURRENT", 0).build()
                        );
                        break;
                    case R.drawable.icon_order_state2_black: // 待发货
                        WkRouterUtils.go(
                                "MY_ORDER",
                                new ExtraData("EXTRA_MT_ORDER_CURRENT", 1).build()
                        );
                        break;
                    case R.drawable.icon_order_state3_black: // 待收货
                        WkRouterUtils.go(
                                "MY_ORDER",
                                new ExtraData("EXTRA_MT_ORDER_CURRENT", 2).build()
                        );
                        break;
                    case R.drawable.icon_order_state4_black: // 已完成
                        WkRouterUtils.go(
                                "MY_ORDER",
                                new ExtraData("EXTRA_MT_ORDER_CURRENT", 3).build()
                        );
                        break;
                    case R.drawable.icon_order_state5_black: // 已取消
                        WkRouterUtils.go(
                                "MY_ORDER",
                                new ExtraData("EXTRA_MT_ORDER_CURRENT", 4).build()
                        );
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return infoPageBeanCommonAdapter;
    }

    /**
     * Reloads both cards every time the fragment resumes, so values changed on other screens show
     * on return. The two requests are independent and either may finish first.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDayTask();
        getVipInfo();
    }

    /**
     * 获取我的任务 列表
     */
    private void getDayTask() {
        // A new request is built on each call, carrying the cached ACCESS_TOKEN or an empty token
        // if none is saved.
        DayMissionApi dayMissionApi = new DayMissionApi();

        dayMissionApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));

        HttpManager mHttpManager = new HttpManager(new HttpOnNextListener<DayMissionResult>() {
            @Override
            public void onNext(DayMissionResult dayMissionResult, String tag) {
                // The card shows only for code 0 with a non-empty task list; any other reply,
                // including an empty list, hides it.
                if (dayMissionResult != null && dayMissionResult.getCode() == 0 && dayMissionResult.getTask_list() != null && !dayMissionResult.getTask_list().isEmpty()) {
                    binding.cvTask.setVisibility(View.VISIBLE);

                    // Refills in place because taskAdapter holds this same list object.
                    taskList.clear();
                    taskList.addAll(dayMissionResult.getTask_list());
                    taskAdapter.notifyDataSetChanged();
                } else {
                    binding.cvTask.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // Errors only print the stack trace; the card keeps whatever visibility and rows
                // it had from the last successful reply.
                apiException.printStackTrace();
            }
        }, (RxAppCompatActivity) getActivity());
        // Starts the request; the listener above handles the reply or the error.
        mHttpManager.doHttpDeal(dayMissionApi);
    }

    /**
     * VIP信息
     */
    private void getVipInfo() {
        // Uses the same pattern as getDayTask: a fresh request, the cached token, and the host
        // activity cast to RxAppCompatActivity.
        VipInfoApi vipInfoApi = new VipInfoApi();

        vipInfoApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));

        HttpManager mHttpManager = new HttpManager(new HttpOnNextListener<VipInfoResult>() {
            @Override
            public void onNext(VipInfoResult vipInfoResult, String tag) {
                if (vipInfoResult != null && vipInfoResult.getCode() == 0) {
                    // Forces next_level_emo to at least 1, so the text and progress ratio below
                    // never divide by zero.
                    vipInfoResult.setNext_level_emo(Math.max(1,vipInfoResult.getNext_level_emo()));
                    // Clamps buy_emo into 0..next_level_emo; for example, next 1000 with buy 1200
                    // becomes 1000, and buy -5 becomes 0.
                    vipInfoResult.setBuy_emo(Math.max(0,Math.min(vipInfoResult.getNext_level_emo(),vipInfoResult.getBuy_emo())));

                    // Caches the balance so initViews can show it at once next time.
                    SpUtil.setIntValue("MY_DIAMONDS", vipInfoResult.getTotal_diamond());
                    binding.tvEmo.setText("PP "+Util.formatPrice(vipInfoResult.getTotal_diamond()));

                    // The remaining amount is next minus buy, which the clamp keeps at zero or
                    // above; buy 300 of next 1000 gives 700.
                    binding.tvEmoSuccess.setText(String.format(getString(R.string.month_cumulative_task), (vipInfoResult.getNext_level_emo()-vipInfoResult.getBuy_emo())));
                    // The same example shows as "300 PP / 1000 PP".
                    binding.tvEmoRatio.setText(String.format("%d PP / %d PP", vipInfoResult.getBuy_emo(), vipInfoResult.getNext_level_emo()));

                    // After the card is shown, the bar width is set to the background's current
                    // pixel width times buy/next, limited to 0..1; with a 600 px background, 300
                    // of 1000 gives 0.3 and a 180 px bar.
                    binding.cvVip.setVisibility(View.VISIBLE);

                    // 进度条宽度
                    binding.stvProgressBg.post(() -> {
                        binding.stvProgress.getLayoutParams().width = (int)(binding.stvProgressBg.getWidth() *
                                Math.min(1,Math.max(0,vipInfoResult.getBuy_emo()/((float)vipInfoResult.getNext_level_emo()))));
                        binding.stvProgress.requestLayout();
                    });
                } else {
                    // A failed or non-zero reply hides the whole VIP card, so its old numbers are
                    // not shown.
                    binding.cvVip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException apiException) {
                apiException.printStackTrace();
            }
        }, (RxAppCompatActivity) getActivity());
        mHttpManager.doHttpDeal(vipInfoApi);
    }
}
