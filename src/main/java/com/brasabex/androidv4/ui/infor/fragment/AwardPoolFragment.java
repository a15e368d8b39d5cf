/*
 * Shows an award pool balance and its order history in a pull-to-refresh list, and opens the
 * charge and withdraw flows from it. initViews binds the layout, hooks up the two buttons,
 * registers with EventBus and asks the presenter for pool data. refreshInfo replaces the shared
 * list, loadMoreInfo appends to it, and both redraw the adapter. The latest PoolScaResult is
 * cached so that charge and withdraw can build their input from it. Charge and currency-update
 * events posted elsewhere trigger the same reload as a pull.
 */
package com.brasabex.androidv4.ui.infor.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.PoolScaResult;
import com.brasabex.androidv4.bean.event.ScaGoldChargeSuccessEvent;
import com.brasabex.androidv4.bean.mypackge.CurrencyBean;
import com.brasabex.androidv4.bean.mypackge.CurrencyOrderBean;
import com.brasabex.androidv4.bean.mypackge.UpdateCurrencyEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePFragment;
import com.brasabex.androidv4.databinding.CurrencyOrderHeadBinding;
import com.brasabex.androidv4.ui.infor.activity.WithDrawActivity;
import com.brasabex.androidv4.ui.infor.presenter.PoolScaContract;
import com.brasabex.androidv4.ui.infor.presenter.PoolScaPresenter;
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

public class AwardPoolFragment extends MyAbsBasePFragment<PoolScaPresenter> implements PoolScaContract.View {
    /**
     * The adapter is built over this list. The list is final and only changed in place, so the
     * adapter keeps drawing the same instance after each notifyDataSetChanged.
     */
    private final List<CurrencyOrderBean> list = new ArrayList<>();
    private CurrencyOrderHeadBinding binding;
    private CommonAdapter<CurrencyOrderBean> currencyOrderBeanCommonAdapter;
    /**
     * Holds the last result from refreshInfo. It stays null until the first load completes, which
     * is what the guards in charge and withdraw check.
     */
    private PoolScaResult poolScaResult;

    public static AwardPoolFragment newInstance() {
        Bundle args = new Bundle();
        AwardPoolFragment fragment = new AwardPoolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        binding = CurrencyOrderHeadBinding.bind(v);
        bindClick();
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated initViews from failing; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadData();
        initView();
    }


    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        currencyOrderBeanCommonAdapter = new CommonAdapter<CurrencyOrderBean>(getContext(), R.layout.currency_order_item, list) {
            @Override
            protected void convert(ViewHolder holder, CurrencyOrderBean currencyOrderBean, int position) {
                holder.setText(R.id.tv_order_time, Util.TimeToString(currencyOrderBean.getCreate_time()));
                // The sign depends on opt_type: types 0, 4, 7, 8, 10, 11, 12 and 30 get a plus,
                // and types 1, 2, 3, 6, 13 and 29 get a minus. For example, qty 5 of type 4 shows
                // +5, a space and the coin. Any other type sets no count text here.
                switch (currencyOrderBean.getOpt_type()) {
                    case 0:
                    case 4:
                    case 7:
                    case 8:
                    case 30:
                    case 10:
                    case 11:
                    case 12:
                        holder.setText(R.id.tv_order_count, "+" + currencyOrderBean.getQty() + " " + currencyOrderBean.getCoin());
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 6:
                    case 29:
                    case 13:
                        holder.setText(R.id.tv_order_count, "-" + currencyOrderBean.getQty() + " " + currencyOrderBean.getCoin());
                        break;
                }
            }
        };
        binding.recyclerView.setAdapter(currencyOrderBeanCommonAdapter);
        currencyOrderBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the order detail route with the clicked row's log id and a currency type
                // of 0. The position indexes the same list the adapter draws.
                WkRouterUtils.go("CURRENCY_ORDER_INFO", new ExtraData("CURRENCY_LOG_ID ", list.get(position).getLog_id())
                        .add("CURRENCY_TYPE ", 0).build());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        binding.recyclerView.setAdapter(currencyOrderBeanCommonAdapter);

        // 刷新数据
        binding.swipeRefreshLayout.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Pulling down reloads through loadData, while pulling up asks the presenter for
                // more rows with the hosting activity as context.
                mPresenter.loadMoreList((RxAppCompatActivity) getActivity());
            }
        });
    }

    @Override
    protected void loadData() {
        mPresenter.refreshPoolInfo((RxAppCompatActivity) getActivity());
    }

    @Override
    public void refreshInfo(PoolScaResult result) {
        // The header shows the gold pool figure, plus the reQty amount with the sca suffix placed
        // inside the award_sca format string.
        binding.tvScaGold.setText(result.getSca_gold_pool() + "");
        binding.tvSca.setText(String.format(getResources().getString(R.string.award_sca), result.getReQty() + getResources().getString(R.string.sca)));
        poolScaResult = result;
        // Clearing before adding makes a refresh replace the rows instead of stacking a second
        // copy of them.
        list.clear();
        list.addAll(result.getList());
        // An empty result still clears the list and shows the empty message, and the loading
        // indicator is still finished below.
        if (result.getList().isEmpty()) {
            showEmpty(getString(R.string.null_currency_order));
        }
        currencyOrderBeanCommonAdapter.notifyDataSetChanged();
        // Ends the indicator whether the reload came from a pull or from an event.
        binding.swipeRefreshLayout.onFinishLoading();
    }

    @Override
    public void loadMoreInfo(PoolScaResult result) {
        // Appends without clearing, so rows from earlier pages stay above the new ones.
        list.addAll(result.getList());
        currencyOrderBeanCommonAdapter.notifyDataSetChanged();
        binding.swipeRefreshLayout.onFinishLoading();
    }

    @Override
    protected View getLoadingTargetView() {
        return binding.swipeRefreshLayout;
    }

    /**
     * WithDrawActivity posts this event on a successful withdrawal. It is delivered on the main
     * thread, so loadData and the view updates run there.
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
        // Pairs with the guarded register in initViews, so events stop reaching the fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void charge() {
        // pool info not loaded yet
        if (poolScaResult == null) return;
        ScagoldChargeDialogFragment fragment = new ScagoldChargeDialogFragment();
        // Configures the dialog with type 2 and the exchange list from the cached result, then
        // shows it as a child fragment.
        fragment.setType(2);
        fragment.setList(poolScaResult.getSca_exchange_list());
        fragment.show(getChildFragmentManager(), "ScagoldChargeDialogFragment");
    }

    private void bindClick() {
        binding.ivCharge.setOnClickListener(v -> charge());
        binding.ivWithdraw.setOnClickListener(v -> withdraw());
    }

    public void withdraw() {
        // pool info not loaded yet
        if (poolScaResult == null) return;
        // Copies the pool fields into a new CurrencyBean. Because qty is taken from reQty,
        // WithDrawActivity shows reQty as the balance and caps the withdrawal at it.
        CurrencyBean currencyBean = new CurrencyBean();
        currencyBean.setAmount(poolScaResult.getAmount());
        currencyBean.setCurrency(poolScaResult.getCurrency());
        currencyBean.setToken_symbol(poolScaResult.getToken_symbol());
        currencyBean.setLogo(poolScaResult.getLogo());
        currencyBean.setPrice(poolScaResult.getPrice());
        currencyBean.setWallet_id(poolScaResult.getWallet_id());
        currencyBean.setQty(poolScaResult.getReQty());
        WithDrawActivity.startAction(getActivity(), currencyBean);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.currency_order_head;
    }
}
