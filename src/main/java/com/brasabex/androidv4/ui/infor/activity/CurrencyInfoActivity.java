/*
 * Lists the user's currency transaction records for one type, fetched through
 * CurrencyInfoPresenter, and refetches them when a WithDrawSuccessEvent arrives. start packs type
 * and pool_count into an Intent. initViewsAndEvents reads them, registers on the default EventBus
 * and requests data. The adapter renders a list that setCurrencyInfo replaces and setLoadMoreData
 * appends to. Tapping a row routes to CURRENCY_ORDER_INFO with that record's log id and the
 * current type. The EventBus registration is paired with unregister in onDestroy.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.event.WithDrawSuccessEvent;
import com.brasabex.androidv4.bean.mypackge.CurrencyInfoResult;
import com.brasabex.androidv4.bean.mypackge.CurrencyOrderBean;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.CurrencyOrderHeadBinding;
import com.brasabex.androidv4.ui.infor.presenter.CurrencyInfoContract;
import com.brasabex.androidv4.ui.infor.presenter.CurrencyInfoPresenter;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurrencyInfoActivity extends MyAbsBasePActivity<CurrencyInfoPresenter> implements CurrencyInfoContract.View {
    public static final int SCA_GOLD_TYPE = 1;
    /**
     * Owned by this activity and handed by reference to the adapter, so it is changed in place and
     * then announced with notifyDataSetChanged.
     */
    private final List<CurrencyOrderBean> list = new ArrayList<>();
    private CurrencyOrderHeadBinding binding;

    private CommonAdapter<CurrencyOrderBean> currencyOrderBeanCommonAdapter;
    private int type;
    private double pool_count;


    /**
     * Launch helper; the receiving side reads type with default 1 and pool_count with default 0.
     */
    public static void start(Context context, int type, double pool_count) {
        Intent intent = new Intent(context, CurrencyInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pool_count", pool_count);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Registers before loading, so a withdraw event arriving during the first request also
        // triggers a refetch.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type", 1);
        pool_count = getIntent().getDoubleExtra("pool_count", 0);
        loadData();
        initView();
    }

    private void initView() {
        currencyOrderBeanCommonAdapter = new CommonAdapter<CurrencyOrderBean>(getApplicationContext(), R.layout.currency_order_item, list) {
            @Override
            protected void convert(ViewHolder holder, CurrencyOrderBean bean, int position) {

                holder.setText(R.id.tv_order_time, Util.TimeToString(bean.getCreate_time()));
                // Income types are shown with "+", expense types with "-"
                switch (bean.getOpt_type()) {
                    case 0:
                    case 4:
                    case 7:
                    case 8:
                    case 10:
                    case 11:
                    case 12:
                        holder.setText(R.id.tv_order_count, "+" + bean.getQty() + " " + bean.getCoin());
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 6:
                        holder.setText(R.id.tv_order_count, "-" + bean.getQty() + " " + bean.getCoin());
                        break;
                }
            }
        };
        currencyOrderBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Looks up the record by adapter position in list, so list must stay in step with
                // what the adapter displays.
                WkRouterUtils.go("CURRENCY_ORDER_INFO", new com.brasabex.androidv4.bean.ExtraData("CURRENCY_LOG_ID ", list.get(position).getLog_id()).add("CURRENCY_TYPE ", type).build());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.recyclerView.setAdapter(currencyOrderBeanCommonAdapter);
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.currency_order_head);
    }

    private void loadData() {
        mPresenter.getCurrencyInfo(this, type);
    }

    public void back() {
        finish();
    }

    @Override
    public void setCurrencyInfo(CurrencyInfoResult currencyInfoResult) {
        // Replaces all rows with the new result. An empty result clears the list and shows the
        // empty state with the null_currency_order message, and the adapter is still notified.
        list.clear();
        list.addAll(currencyInfoResult.getList());
        if (currencyInfoResult.getList().size() == 0) {
            showEmpty(getString(R.string.null_currency_order));
        }
        currencyOrderBeanCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreData(CurrencyInfoResult currencyInfoResult) {
        // Appends the next page to the existing rows without clearing them; no empty-state check
        // is made here.
        list.addAll(currencyInfoResult.getList());
        currencyOrderBeanCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // Shows the network error view; reyTry then requests the same type again.
        showNetError();
    }

    @Override
    protected void reyTry() {
        loadData();
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, empty and error views are drawn over the swipe refresh layout.
        return binding.swipeRefreshLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WithDrawSuccess(WithDrawSuccessEvent withDrawSuccessEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, and re-requests data for the current
        // type.
        loadData();
    }
}
