/*
 * Shows one tab of the user's orders, filtered by `type`, as a RecyclerView list backed by
 * `orderList`. onResume and pull-to-refresh ask OrderListPresenter for the first page, and
 * load-more asks it for the next page. The presenter answers through setOrderList, which replaces
 * the list, or setLoadMoreList, which appends to it. Each row's button acts on the order's state:
 * it opens the cancel-reason flow, confirms receipt, or re-adds the goods to the cart through
 * buyAgain. The cancel and confirm success callbacks reload the list so the row shows its new
 * state.
 */
package com.brasabex.androidv4.ui.goods.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.anthony.pullrefreshview.PullToRefreshView;
import com.coorchice.library.SuperTextView;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.Goods;
import com.brasabex.androidv4.bean.OrderItem;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentOrderBinding;
import com.brasabex.androidv4.ui.goods.activity.MyOrderActivity;
import com.brasabex.androidv4.ui.goods.presenter.OrderListContract;
import com.brasabex.androidv4.ui.goods.presenter.OrderListPresenter;
import com.brasabex.androidv4.util.HttpPostUtils;
import com.brasabex.androidv4.util.TimeUtil;
import com.brasabex.androidv4.util.ToastUtils;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.brasabex.androidv4.widget.dialog.ConfirmDialogFragment1;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.vellenor.common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.baseUI.AbsBaseActivity;

import wk.common.imageloader.GlideApp;

/**
 * The host activity must be both an RxAppCompatActivity and an AbsBaseActivity, because
 * getActivity() is cast to each type throughout.
 */
public class OrderFragment extends MyAbsBasePFragment<OrderListPresenter> implements OrderListContract.View {

    /**
     * The adapter is built over this same instance, so every update clears or appends in place and
     * then notifies the adapter, and the field is never reassigned.
     */
    private List<OrderItem> orderList = new ArrayList<>();
    private CommonAdapter<OrderItem> orderAdapter;
    /**
     * Only the first onResume shows the blocking loading dialog; later resumes reload the list
     * without it.
     */
    private boolean isFirst = true;
    /**
     * Passed unchanged to every presenter list request; it stays 0 when the no-argument
     * constructor is used and setType is never called.
     */
    private int type;

    private FragmentOrderBinding binding;

    public OrderFragment() {
    }

    public OrderFragment(int type) {
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Every later method reads `binding`, so no presenter callback may arrive before initViews
        // has run.
        binding = FragmentOrderBinding.bind(view);
        // Sets an order-specific icon and text for the empty placeholder; setOrderList shows or
        // hides it.
        binding.nullView.ivNullData.setImageResource(R.drawable.icon_order_empty);
        binding.nullView.tvNullData.setText(getResources().getString(R.string.empty_order_list));

        initView();
    }

    private void initView() {
        binding.recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));

        // order states: 0 = cancelled, 10 = awaiting payment, 20 = paid, 30 = shipped, 40 = finished
        orderAdapter = new CommonAdapter<OrderItem>(getContext().getApplicationContext(), com.brasabex.androidv4.R.layout.order_list_item, orderList) {
            @Override
            protected void convert(ViewHolder holder, OrderItem item, int position) {
                holder.setText(com.brasabex.androidv4.R.id.tv_store_name, item.store_name);
                holder.setText(com.brasabex.androidv4.R.id.tv_check_details, getString(com.brasabex.androidv4.R.string.see_details));
                holder.setText(com.brasabex.androidv4.R.id.tv_order_amount, getString(com.brasabex.androidv4.R.string.order_amount));
                holder.setText(com.brasabex.androidv4.R.id.tv_order_allPrice, item.currency + " " + Util.formatPrice(item.order_amount));
                holder.setText(com.brasabex.androidv4.R.id.stv_item_count, String.format(getString(com.brasabex.androidv4.R.string.order_item_count), item.goods_list != null ? item.goods_list.size() : 1));
                holder.setVisible(com.brasabex.androidv4.R.id.stv_item_count, item.goods_list != null && item.goods_list.size() > 1);

                final int state = item.order_state;
                SuperTextView stv_button = (SuperTextView) holder.getView(R.id.stv_button);
                // A paid order already waiting for a reply (state 20, orderReply 1) gets a plain
                // button with white text; every other row keeps the shader and black text.
                stv_button.setShaderEnable(!(state == 20 && item.orderReply == 1));
                stv_button.setTextColor(getResources().getColor(state == 20 && item.orderReply == 1 ? R.color.white : R.color.color_black));
                // The hint is red only for orders awaiting payment (state 10).
                holder.setTextColor(R.id.tv_order_hint, getResources().getColor(state == 10 ? R.color.color_FE626A : R.color.color_929292));
                if (state == 10 || state == 20 || state == 40) {
                    // For example, state 20 picks the payment-time label, which is followed by the
                    // formatted order_time.
                    int order_hint_id = (state == 10) ? R.string.order_establish_time : (state == 20) ? R.string.payment_time : R.string.finished_time;
                    holder.setText(com.brasabex.androidv4.R.id.tv_order_hint, getString(order_hint_id) + " " + TimeUtil.longTimeToString1(Long.valueOf(item.order_time)));
                } else if (state == 0) {
                    holder.setText(com.brasabex.androidv4.R.id.tv_order_hint, getString(R.string.you_cancel_order));
                } else {
                    holder.setText(com.brasabex.androidv4.R.id.tv_order_hint, getString(R.string.shipping_time) + " " + TimeUtil.longTimeToString1(item.order_time));
                }

                int order_cancel_id = com.brasabex.androidv4.R.string.order_cancel;
                // States 10, 0 and 40 share a branch: 10 shows the cancel label, and 0 and 40 show
                // buy-again.
                if (state == 10 || state == 40 || state == 0) {
                    holder.setText(com.brasabex.androidv4.R.id.stv_button, getString(state == 10 ? order_cancel_id : com.brasabex.androidv4.R.string.buy_again));
                } else if (state == 20) {
                    holder.setText(com.brasabex.androidv4.R.id.stv_button, getString(item.orderReply == 1 ? com.brasabex.androidv4.R.string.wait_for_reply : order_cancel_id));
                } else if (state == 30) {
                    holder.setText(com.brasabex.androidv4.R.id.stv_button, getString(com.brasabex.androidv4.R.string.finish_order));
                }


                // Only the first goods entry supplies the thumbnail and name; the extra count
                // appears in stv_item_count.
                if (item.goods_list != null && item.goods_list.size() > 0) {
                    GlideApp.with(App.getAppContext())
                            .load(item.goods_list.get(0).getGoods_image())
                            .error(com.brasabex.androidv4.R.drawable.gray_placeholder)
                            .centerCrop()
                            .into((ImageView) holder.getView(com.brasabex.androidv4.R.id.civ_image));
                    holder.setText(com.brasabex.androidv4.R.id.tv_goods_name, item.goods_list.get(0).getGoods_name());
                } else {
                    GlideApp.with(App.getAppContext()).clear((ImageView) holder.getView(com.brasabex.androidv4.R.id.civ_image));
                    ((ImageView) holder.getView(com.brasabex.androidv4.R.id.civ_image)).setImageResource(com.brasabex.androidv4.R.drawable.gray_placeholder);
                    holder.setText(com.brasabex.androidv4.R.id.tv_goods_name, "");
                }
                holder.setText(com.brasabex.androidv4.R.id.tv_address, getString(com.brasabex.androidv4.R.string.pickup_location));
                if (item.logisticsInfo != null) {
                    holder.setText(com.brasabex.androidv4.R.id.tv_logistics, item.logisticsInfo.name);
                    // The logistics icon is looked up by carrier name through
                    // MyOrderActivity.getLogisticsImage.
                    GlideApp.with(App.getAppContext())
                            .load(MyOrderActivity.getLogisticsImage((RxAppCompatActivity) getActivity(), item.logisticsInfo.name))
                            .into((ImageView) holder.getView(com.brasabex.androidv4.R.id.iv_logistics));
                    if (item.logisticsInfo.address_info != null) {
                        holder.setText(com.brasabex.androidv4.R.id.tv_address_sign, item.logisticsInfo.address_info.getSign());
                    } else {
                        holder.setText(com.brasabex.androidv4.R.id.tv_address_sign, "");
                    }
                }
                // `state` is captured at bind time, so the action matches the label set above.
                // State 10, or state 20 with orderReply 0, opens the cancel-reason flow. State 30
                // asks for confirmation. States 40 and 0 buy again. State 20 with orderReply 1
                // does nothing.
                holder.setOnClickListener(R.id.stv_button, view -> {
                    if (state == 10) {
                        //取消订单弹层选择理由
                        mPresenter.cancelOrderReason((RxAppCompatActivity) getActivity(), 0, String.valueOf(item.order_id), state);
                    } else if (state == 20
                            && item.orderReply == 0) {
                        //取消订单弹层选择理由
                        mPresenter.cancelOrderReason((RxAppCompatActivity) getActivity(), 0, String.valueOf(item.order_id), state);
                    } else if (state == 30) {

                        // Only onConfirm acts; the result returns through confirmSuccess, which
                        // reloads the list.
                        ConfirmDialogFragment1.newInstance(getString(R.string.finish_order_hint), new ConfirmDialogFragment1.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                mPresenter.confirmReceive((RxAppCompatActivity) getActivity(), item.order_id);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show(getActivity().getSupportFragmentManager(), "ConfirmDialogFragment1");
                    } else if (state == 40 || state == 0) {
                        buyAgain((RxAppCompatActivity) getActivity(), item.store_id, item.goods_list);
                    }
                });
            }
        };

        // `position` indexes orderList directly, so the list must stay in step with what the
        // adapter has been notified about.
        orderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                WkRouterUtils.go("ORDER_INFO", new ExtraData("ORDER_INFO_ID", orderList.get(position).order_id).build());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // Refresh re-requests the list for this tab, and load-more asks the presenter to append.
        // setOrderList or setLoadMoreList then stops the pull indicator.
        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getOrderList((RxAppCompatActivity) getActivity(), type);
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMoreList((RxAppCompatActivity) getActivity(), type);
            }
        });

        binding.recyclerViewOrder.setAdapter(orderAdapter);
    }

    /**
     * Static, so it needs no fragment instance; FastClickUtil drops rapid repeat taps. It builds
     * [{store_id, goodsData:{goods_id: count}}] from goods with a positive count. For example,
     * goods 12 × 2 and goods 15 × 0 give goodsData {"12":2}. If no goods qualifies, the store
     * entry is left out and an empty array is still sent.
     */
    public static void buyAgain(RxAppCompatActivity activity, int store_id, List<Goods> goods_list) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        JSONObject goodsData = new JSONObject();
        for (Goods goods : goods_list) {
            if (goods.getGoods_num() > 0) {
                goodsData.put(String.valueOf(goods.getGoods_id()), goods.getGoods_num());
            }
        }
        // Adds the store only when at least one goods entry survived the count filter.
        if (!goodsData.isEmpty()) {
            JSONObject storeData = new JSONObject();
            storeData.put("store_id", store_id);
            storeData.put("goodsData", goodsData);
            jsonArray.add(storeData);
        }

        HttpPostUtils.cartOrderConfirm(activity, jsonArray, 0, 0);
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading and error overlays cover the pull-to-refresh container.
        return binding.pullView;
    }

    /**
     * Left empty because onResume fetches the list, so the list reloads every time the fragment
     * becomes visible.
     */
    @Override
    protected void loadData() {
    }

    /**
     * A null list keeps the current rows, but still stops the pull indicator, updates the empty
     * placeholder and closes the loading dialog.
     */
    @Override
    public void setOrderList(List<OrderItem> list) {
        if (list != null) {
            orderList.clear();
            orderList.addAll(list);
            orderAdapter.notifyDataSetChanged();
        }
        // The empty placeholder depends on the list as it stands after the update, so a null
        // response with old rows keeps it hidden.
        binding.nullView.llNullTip.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.pullView.onFinishLoading();
        restoreView();
        ((AbsBaseActivity) getActivity()).dialogDismiss();
    }

    @Override
    public void setLoadMoreList(List<OrderItem> list) {
        // Appends without a null check; the empty placeholder is not re-evaluated here.
        orderList.addAll(list);
        orderAdapter.notifyDataSetChanged();
        binding.pullView.onFinishLoading();
    }

    /**
     * Closes the first-load dialog before switching to the network-error view.
     */
    @Override
    public void onError() {
        ((AbsBaseActivity) getActivity()).dialogDismiss();
        showNetError();
    }

    @Override
    public void confirmSuccess() {
        // Reloads with the same `type` so the confirmed order moves to its new state.
        ToastUtils.showToast1(App.getAppContext(), R.string.order_info_state4);
        mPresenter.getOrderList((RxAppCompatActivity) getActivity(), type);
    }

    @Override
    public void cancelSuccess(int type_state) {
        // `type_state` is the state passed to cancelOrderReason: 10 (unpaid) shows one message,
        // and any other state (a paid order) shows the cancel hint.
        ToastUtils.showToast1(App.getAppContext(), type_state == 10 ? R.string.order_info_state5 : R.string.cancel_order_hint);
        mPresenter.getOrderList((RxAppCompatActivity) getActivity(), type);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            ((AbsBaseActivity) getActivity()).showLoadingDialog();
        }
        mPresenter.getOrderList((RxAppCompatActivity) getActivity(), type);
    }
}
