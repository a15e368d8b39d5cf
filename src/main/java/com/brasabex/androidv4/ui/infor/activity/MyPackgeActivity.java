/*
 * Shows the user's wallet: a total-balance header followed by one row per currency held, all
 * loaded through the presenter and shown in a pull-to-refresh list. Every reload goes through
 * loadData, whether from the first launch, a pull-to-refresh, a retry or an UpdateCurrencyEvent.
 * The result comes back in setPackInfo, which stores it in myPackgeInfoResult, rebuilds the list
 * with a placeholder at position 0 and redraws. Both row delegates read the currency label from
 * that shared result. A second title bar fades in as the page scrolls past the background image,
 * and the EventBus registration made at start is released in onDestroy.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.ExtraData;
import com.brasabex.androidv4.bean.mypackge.CurrencyBean;
import com.brasabex.androidv4.bean.mypackge.MyPackgeInfoResult;
import com.brasabex.androidv4.bean.mypackge.UpdateCurrencyEvent;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivityMyPackgeBinding;
import com.brasabex.androidv4.ui.infor.presenter.MyPackgeContract;
import com.brasabex.androidv4.ui.infor.presenter.MyPackgePresenter;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.WkRouterUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellenor.lib.baseUI.baseFragment.StatusBarUtils;

import wk.common.imageloader.ImageLoaderUtil;

/**
 * 背包
 */
public class MyPackgeActivity extends MyAbsBasePActivity<MyPackgePresenter> implements
        SwipeRefreshLayout.OnRefreshListener, MyPackgeContract.View {

    /**
     * Set in initViewBind; every other method here reads views through it, so it must be assigned
     * before initViewsAndEvents runs.
     */
    private ActivityMyPackgeBinding binding;
    /**
     * Holds a placeholder at index 0 for the header, followed by the currencies from the latest
     * result, so an adapter position is also an index into this list.
     */
    private final List<CurrencyBean> list = new ArrayList<>();
    private MultiItemTypeAdapter multiItemTypeAdapter;
    /**
     * Null until the first setPackInfo; both delegates bind nothing while it is null.
     */
    private MyPackgeInfoResult myPackgeInfoResult;
    /**
     * Scroll distance in pixels at which the fading title reaches full opacity.
     */
    private int height;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        StatusBarUtils.setImage(this);
        // Starts the first load; the refresh spinner switched on in initView stays visible until
        // setPackInfo turns it off.
        mPresenter.getMyPackgeInfo(this);
        EventBus.getDefault().register(this);
        initView();
        initTitle();
    }

    private void initTitle() {
        // The title starts fully transparent and only appears as the page is scrolled.
        binding.rlVisition.setAlpha(0);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding the background drawable fills options.outHeight with its decoded height in
        // pixels.
        BitmapFactory.decodeResource(getResources(), R.drawable.icon_balancebg, options);
        // Fade distance is the image height minus 50dp and the status bar; e.g. 600px image, 50dp
        // = 150px at 3x density, 72px status bar gives 378.
        height = options.outHeight - UIUtil.dip2px(getApplicationContext(), 50)- Util.getStatusBarHeight(getApplicationContext());
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Opacity grows linearly with scroll; e.g. scrollY 189 with height 378 gives alpha
            // 0.5.
            float i = scrollY * 1f / height;
            binding.rlVisition.setAlpha(i);
        });
    }


    private void initView() {
        //顶部
        binding.title1.imageViewTitleLeft.setImageResource(R.drawable.icon_back_beginshow);
        binding.title1.imageViewTitleRight.setImageResource(R.drawable.icon_settings_w);
        binding.title1.textViewTitle.setText(getResources().getString(R.string.my_wallet));
        binding.title1.textViewTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        binding.title1.rlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.title1.imageViewTitleLeft.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.title1.imageViewTitleRight.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.title1.line.setVisibility(View.INVISIBLE);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // Shows the spinner for the initial load started in initViewsAndEvents.
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.recycleCurrencyList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter is built over the list field, which setPackInfo refills before calling
        // notifyDataSetChanged.
        multiItemTypeAdapter = new MultiItemTypeAdapter(getApplicationContext(), list);
        // View type 0 is the header; its item is the empty placeholder, so it takes its values
        // from myPackgeInfoResult rather than from the bean.
        multiItemTypeAdapter.addItemViewDelegate(0, new ItemViewDelegate() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.my_packge_head_layout;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                // The choice depends only on the position: slot 0 is always the header, whatever
                // the item is.
                return position == 0;
            }

            @Override
            public void convert(ViewHolder holder, Object bean, int position) {
                if (myPackgeInfoResult == null) {
                    return;
                }
                // Shows the account currency code in parentheses, for example "(USD)".
                holder.setText(R.id.tv_currency,"(" + myPackgeInfoResult.getCurrency() + ")");
                holder.setText(R.id.tv_diamond_balance, "≈"+ String.valueOf(myPackgeInfoResult.getTotal_amount()));
            }
        });
        // View type 1 covers every position from 1 on, one row for each real CurrencyBean.
        multiItemTypeAdapter.addItemViewDelegate(1, new ItemViewDelegate<CurrencyBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.my_packge_currency_item;
            }

            @Override
            public boolean isForViewType(CurrencyBean bean, int position) {
                return position != 0;
            }

            @Override
            public void convert(ViewHolder holder, CurrencyBean bean, int position) {
                if (myPackgeInfoResult == null) {
                    return;
                }
                ImageLoaderUtil.getInstance().setRoundImgView((ImageView) holder.getView(R.id.iv_icon), bean.getLogo());
                holder.setText(R.id.tv_currency_name,bean.getToken_symbol());
                // Per-unit price and holding value are labelled with the account-wide currency
                // from the result, not a per-row value.
                holder.setText(R.id.tv_currency_value,"≈"+ bean.getPrice() + " " + myPackgeInfoResult.getCurrency());
                holder.setText(R.id.tv_my_currency,  String.valueOf(bean.getQty()));
                holder.setText(R.id.tv_my_all, "≈" + String.valueOf(bean.getAmount())+ " " + myPackgeInfoResult.getCurrency());
            }
        });
        binding.recycleCurrencyList.setAdapter(multiItemTypeAdapter);
        multiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The header is not clickable; because the list keeps the placeholder at index 0,
                // position 1 maps to list.get(1), the first real currency.
                if(position != 0){
                    WkRouterUtils.go("CURRENCY_INFO", new com.brasabex.androidv4.bean.ExtraData("CURRENCY_WALLET_ID ", Integer.valueOf(list.get(position).getWallet_id())).build());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        // The view that the base class uses as the loading and error overlay.
        return binding.viewLoad;
    }

    @Override
    protected void reyTry() {
        // A retry behaves exactly like a pull-to-refresh.
        onRefresh();
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_packge);
        bindClick();
    }

    @Override
    public void onRefresh() {
        // A pull gesture only triggers a reload; the spinner is stopped later in setPackInfo.
        loadData();
    }

    /**
     * 获取数据
     */
    private void loadData() {
        mPresenter.getMyPackgeInfo(this);
    }

    @Override
    public void setPackInfo(MyPackgeInfoResult result) {
        // Stops the spinner whether the refresh came from a pull, a retry or an event.
        binding.swipeRefreshLayout.setRefreshing(false);
        myPackgeInfoResult = result;
        // Stores the account currency code under the "CURRENCY" key in SpUtil.
        SpUtil.setStringValue("CURRENCY", result.getCurrency());
        // The list is rebuilt as placeholder plus rows; e.g. a result with 3 currencies gives size
        // 4, with the rows at positions 1 to 3.
        list.clear();
        list.add(new CurrencyBean());
        list.addAll(result.getList());
        multiItemTypeAdapter.notifyDataSetChanged();
    }



    private void bindClick() {
        binding.title1.imageViewTitleLeft.setOnClickListener(view -> finish());
        // The right title icon opens the wallet settings screen.
        binding.title1.imageViewTitleRight.setOnClickListener(view -> setting());
    }

    public void setting() {
        WkRouterUtils.go("PACKGE_SETTING");
    }

    /**
     * Runs on the main thread because it triggers a reload that touches views; it refetches
     * whenever a currency change is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateCurrency( UpdateCurrencyEvent event) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents so the bus stops holding this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
