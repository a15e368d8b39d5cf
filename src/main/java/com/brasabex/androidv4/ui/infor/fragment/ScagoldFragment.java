/*
 * Shows the user's balance and pool figures with a pull-to-refresh list of currency order records,
 * filled through ScaGoldPresenter and its View callbacks. A refresh replaces the list and stores
 * the latest result, and loading more appends to it. The fragment registers with EventBus when its
 * views are set up and reloads on a charge-success or currency-update event; it unregisters in
 * onDestroy. The charge button opens ScagoldChargeDialogFragment with the exchange options from
 * the last successful refresh.
 */
package com.brasabex.androidv4.ui.infor.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.ScaGoldInfoResult;
import com.brasabex.androidv4.bean.event.ScaGoldChargeSuccessEvent;
import com.brasabex.androidv4.bean.mypackge.CurrencyOrderBean;
import com.brasabex.androidv4.bean.mypackge.UpdateCurrencyEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentScaGoldLayoutBinding;
import com.brasabex.androidv4.ui.infor.presenter.ScaGoldContract;
import com.brasabex.androidv4.ui.infor.presenter.ScaGoldPresenter;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScagoldFragment extends MyAbsBasePFragment<ScaGoldPresenter> implements ScaGoldContract.View  {
    /**
     * Final and shared with the adapter; refresh and load-more change it in place so the adapter
     * keeps the same reference.
     */
    private final List<CurrencyOrderBean> list = new ArrayList<>();
    private CommonAdapter<CurrencyOrderBean> commonAdapter;
    private FragmentScaGoldLayoutBinding binding;
    /**
     * Null until a refresh with code 0 arrives, and charge does nothing while it is null.
     */
    private ScaGoldInfoResult scaGoldInfoResult;


    public static ScagoldFragment newInstance() {
        Bundle args = new Bundle();
        ScagoldFragment fragment = new ScagoldFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The guard avoids registering twice when initViews runs again, since EventBus throws on a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must exist before init and the click handler use it.
        binding = FragmentScaGoldLayoutBinding.bind(view);
        binding.ivCharge.setOnClickListener(v -> charge());
        init();
    }


    private void init() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        commonAdapter = new CommonAdapter<CurrencyOrderBean>(getContext().getApplicationContext(), R.layout.currency_order_item, list) {
            @Override
            protected void convert(ViewHolder holder, CurrencyOrderBean currencyOrderBean, int position) {
                holder.setText(R.id.tv_order_time, Util.TimeToString(currencyOrderBean.getCreate_time()));
                // The sign comes from opt_type: qty 5 with type 1 shows "-5 " followed by the coin
                // text, and with type 4 shows "+5 " and the coin text.
                switch (currencyOrderBean.getOpt_type()) {
                    case 13:
                    case 29:
                    case 1:
                    case 2:
                    case 6:
                    case 3:
                        holder.setText(R.id.tv_order_count, "-" + currencyOrderBean.getQty() + " " + currencyOrderBean.getCoin());
                        break;
                    case 0:
                    case 4:
                    case 7:
                    case 8:
                    case 10:
                    case 11:
                    case 12:
                    case 30:
                        holder.setText(R.id.tv_order_count, "+" + currencyOrderBean.getQty() + " " + currencyOrderBean.getCoin());
                        break;
                }
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the order detail screen with the tapped record's log id and a currency
                // type of 1.
                WkRouterUtils.go("CURRENCY_ORDER_INFO",
                        new ExtraData("CURRENCY_LOG_ID ", list.get(position).getLog_id())
                                .add("CURRENCY_TYPE ", 1).build());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.recyclerView.setAdapter(commonAdapter);
        // Pull-down reloads balance and first page together; pull-up asks the presenter for the
        // next page, which arrives in setLoadMoreData.
        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                geiScaGoldInfo();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMoreInfo((RxAppCompatActivity) getActivity());
            }
        });


    }


    /**
     * MAIN thread mode keeps the reload and its view updates on the UI thread whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chargeSuccess(ScaGoldChargeSuccessEvent event) {
        loadData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chargeCurrency(UpdateCurrencyEvent event) {
        loadData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews so the bus stops holding this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void charge() {
        // Needs an earlier successful refresh that carried an exchange list; otherwise the tap is
        // ignored.
        if (scaGoldInfoResult != null && scaGoldInfoResult.getScaGold_exchange_list() != null) {
            ScagoldChargeDialogFragment scagoldChargeDialogFragment = new ScagoldChargeDialogFragment();
            // SCA_GOLD_TYPE makes the dialog show sca gold first and send type 3 with the charge
            // request.
            scagoldChargeDialogFragment.setType(ScagoldChargeDialogFragment.SCA_GOLD_TYPE);

            scagoldChargeDialogFragment.setList(scaGoldInfoResult.getScaGold_exchange_list());

            // The child fragment manager ties the dialog's lifetime to this fragment.
            scagoldChargeDialogFragment.show(getChildFragmentManager(), "ScagoldChargeDialogFragment");
        }


    }

    @Override
    protected void loadData() {
        geiScaGoldInfo();
    }


    @Override
    public void setRefreshInfo(ScaGoldInfoResult scaGoldInfoResult) {
        // Results that are null or have a non-zero code leave views and stored result untouched,
        // but the loading state still ends.
        if (scaGoldInfoResult != null && scaGoldInfoResult.getCode() == 0) {
            binding.tvDiamondBalance.setText("" + scaGoldInfoResult.getMy_sca_gold());
            binding.tvScaGoldPool.setText("" + scaGoldInfoResult.getSca_gold_pool());

            this.scaGoldInfoResult = scaGoldInfoResult;
            list.clear();
            list.addAll(scaGoldInfoResult.getList());
            // An empty page shows the empty message, but the adapter is still notified so old rows
            // disappear.
            if (scaGoldInfoResult.getList().size() == 0) {
                showEmpty(getString(R.string.null_currency_order));
            }
            commonAdapter.notifyDataSetChanged();
        }
        binding.pullView.onFinishLoading();
    }

    @Override
    public void setLoadMoreData(ScaGoldInfoResult scaGoldInfoResult) {
        // Appends without a code check, so the result and its list are expected to be non-null
        // here.
        list.addAll(scaGoldInfoResult.getList());
        commonAdapter.notifyDataSetChanged();
        binding.pullView.onFinishLoading();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sca_gold_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return binding.pullView;
    }

    /**
     * Each reload makes two presenter calls, one for the order list refresh and one for pocket
     * information.
     */
    private void geiScaGoldInfo() {
        mPresenter.refreshInfo((RxAppCompatActivity) getActivity());
        mPresenter.getPocketInfor((RxAppCompatActivity) getActivity());


    }
}
