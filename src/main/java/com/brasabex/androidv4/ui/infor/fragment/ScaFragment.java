/*
 * Shows the user's Sca balance and its order history with pull-to-refresh and load-more, and opens
 * the charge and withdraw flows. loadData, refresh and the two EventBus subscriptions all call
 * getCurrencyInfo, whose setCurrencyInfo callback replaces the list, while load-more calls
 * loadMoreCurrencyInfor and setLoadMoreData appends to it. currencyInfoResult is set only by a
 * successful load, and the charge and withdraw actions do nothing until it is.
 */
package com.brasabex.androidv4.ui.infor.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.event.ScaGoldChargeSuccessEvent;
import com.brasabex.androidv4.bean.mypackge.CurrencyBean;
import com.brasabex.androidv4.bean.mypackge.CurrencyInfoResult;
import com.brasabex.androidv4.bean.mypackge.CurrencyOrderBean;
import com.brasabex.androidv4.bean.mypackge.UpdateCurrencyEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.FragmentScaLayoutBinding;
import com.brasabex.androidv4.ui.infor.activity.WithDrawActivity;
import com.brasabex.androidv4.ui.infor.presenter.CurrencyInfoContract;
import com.brasabex.androidv4.ui.infor.presenter.CurrencyInfoPresenter;
import com.brasabex.androidv4.util.SpUtil;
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

public class ScaFragment extends MyAbsBasePFragment<CurrencyInfoPresenter> implements CurrencyInfoContract.View {
    private FragmentScaLayoutBinding binding;
    private CurrencyInfoResult currencyInfoResult;
    /**
     * Backing list shared with commonAdapter; refresh replaces its contents, load-more appends.
     */
    private final List<CurrencyOrderBean> list = new ArrayList<>();
    private CommonAdapter<CurrencyOrderBean> commonAdapter;

    public static ScaFragment newInstance() {

        Bundle args = new Bundle();

        ScaFragment fragment = new ScaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        binding = FragmentScaLayoutBinding.bind(rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindClick();
        initRecycler();
    }

    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        commonAdapter = new CommonAdapter<CurrencyOrderBean>(requireActivity(), R.layout.currency_order_item, list) {
            @Override
            protected void convert(ViewHolder holder, CurrencyOrderBean currencyOrderBean, int position) {
                // Signs depend on the operation type: for example, opt_type 4 with qty 10 and coin
                // "SCA" shows "+10 SCA", opt_type 2 shows "-10 SCA", and a type in neither group
                // keeps whatever count the recycled row held.
                holder.setText(R.id.tv_order_time, Util.TimeToString(currencyOrderBean.getCreate_time()));
                // Operation types credited to the balance show "+", debited ones "-", others leave the count unchanged
                switch (currencyOrderBean.getOpt_type()) {
                    case 0:
                    case 4:
                    case 7:
                    case 8:
                    case 10:
                    case 11:
                    case 12:
                    case 30:
                    case 32:
                    case 33:
                        holder.setText(R.id.tv_order_count, "+" + currencyOrderBean.getQty() + " " + currencyOrderBean.getCoin());
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 6:
                    case 13:
                    case 29:
                    case 31:
                        holder.setText(R.id.tv_order_count, "-" + currencyOrderBean.getQty() + " " + currencyOrderBean.getCoin());
                        break;
                }
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the order detail for the tapped row; the extra keys are passed exactly as
                // written, trailing spaces included, with type 0.
                WkRouterUtils.go("CURRENCY_ORDER_INFO", new ExtraData("CURRENCY_LOG_ID ",
                        list.get(position).getLog_id())
                        .add("CURRENCY_TYPE ", 0)
                        .build()
                );
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.recyclerView.setAdapter(commonAdapter);

        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getScaInfo();
            }

            @Override
            public void onLoadMore() {
                // Uses the same type 0 as getScaInfo so the appended page belongs to the same
                // currency.
                mPresenter.loadMoreCurrencyInfor(((RxAppCompatActivity) getActivity()), 0);
            }
        });
    }

    @Override
    protected void loadData() {
        getScaInfo();
    }

    public void withdraw() {
        // Routes to CURRENCY_CHARGE with the wallet address from the last successful load.
        if (currencyInfoResult != null)
            WkRouterUtils.go("CURRENCY_CHARGE", new ExtraData("CURRENCY_ADDRESS ", currencyInfoResult.getAddress()).build());
    }

    private void bindClick() {
        binding.ivWithdraw.setOnClickListener(v -> {
            withdraw();
        });
        binding.ivCharge.setOnClickListener(v -> {
            charge();
        });
        binding.ivWithdraw2.setOnClickListener(v -> {
            withdraw_();
        });
    }

    public void charge() {
        if (currencyInfoResult == null) return;
        ScagoldChargeDialogFragment scagoldChargeDialogFragment = new ScagoldChargeDialogFragment();
        // Opens the exchange dialog in type 2 with the exchange list from the last load.
        scagoldChargeDialogFragment.setType(2);
        scagoldChargeDialogFragment.setList(currencyInfoResult.getSca_exchange_list());
        scagoldChargeDialogFragment.show(getChildFragmentManager(), "ScagoldChargeDialogFragment");
    }

    public void withdraw_() {
        if (currencyInfoResult == null) return;
        // Copies the wallet fields from the last load into a CurrencyBean for WithDrawActivity.
        CurrencyBean currencyBean = new CurrencyBean();
        currencyBean.setAmount(currencyInfoResult.getAmount());
        currencyBean.setCurrency(currencyInfoResult.getCurrency());
        currencyBean.setToken_symbol(currencyInfoResult.getToken_symbol());
        currencyBean.setLogo(currencyInfoResult.getLogo());
        currencyBean.setPrice(currencyInfoResult.getPrice());
        currencyBean.setWallet_id(currencyInfoResult.getWallet_id());
        currencyBean.setQty(currencyInfoResult.getQty());
        WithDrawActivity.startAction(getActivity(), currencyBean);
    }

    @Override
    public void onError() {
        binding.pullView.onFinishLoading();
    }

    private void getScaInfo() {
        mPresenter.getCurrencyInfo(((RxAppCompatActivity) getActivity()), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sca_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        // Uses the pull-to-refresh container as the base fragment's loading target.
        return binding.pullView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chargeSuccess(ScaGoldChargeSuccessEvent event) {
        // Both events reload the first page, replacing the list.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chargeCurrency(UpdateCurrencyEvent event) {
        loadData();
    }

    @Override
    public void setCurrencyInfo(CurrencyInfoResult result) {
        // A null result or a nonzero code leaves the previous balance, list and cached result
        // unchanged.
        if (result == null || result.getCode() != 0) return;
        currencyInfoResult = result;
        binding.tvMySca.setText(result.getQty() + "");
        // Narrowed to int before storing under MY_SCA, so a fractional quantity such as 12.7 would
        // be stored as 12.
        SpUtil.setIntValue("MY_SCA", (int) result.getQty());
        list.clear();
        list.addAll(result.getList());
        // An empty history shows the empty message, but the adapter is still notified so old rows
        // disappear.
        if (result.getList().size() == 0) {
            showEmpty(getString(R.string.null_currency_order));
        }
        commonAdapter.notifyDataSetChanged();
        binding.pullView.onFinishLoading();
    }

    @Override
    public void setLoadMoreData(CurrencyInfoResult result) {
        list.addAll(result.getList());
        commonAdapter.notifyDataSetChanged();
        // Ends the pull view's loading state once the appended page is shown.
        binding.pullView.onFinishLoading();
    }
}
