/*
 * Shows the user's orders in five tabs, each an OrderFragment, switched through a MagicIndicator
 * bound to a ViewPager. On start it picks the first tab from the intent, clears per-account flags
 * for that tab and the tabs after it, and signals an order-status update. It then builds the tab
 * titles and the pages in matching order. It also keeps a static map from logistics name to image
 * URL, loaded once from the server and shared by all callers through getLogisticsImage.
 */
package com.brasabex.androidv4.ui.goods.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GetShopLogisticsApi;
import com.brasabex.androidv4.bean.CartOrderConfirmResult;
import com.brasabex.androidv4.bean.GetShopLogisticsResult;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivityMyOrderBinding;
import com.brasabex.androidv4.ui.goods.fragment.OrderFragment;
import com.brasabex.androidv4.util.LiveDataManager;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.brasabex.androidv4.widget.magicindicator.ShaderNavigatorAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

/**
 * 订单界面
 */
public class MyOrderActivity extends MyAbsBaseActivity {
    private ActivityMyOrderBinding binding;

    /**
     * Shared across all instances and callers; it stays null until a fetch returns a non-empty
     * list, so an empty or failed load leaves it null and the next call fetches again.
     */
    private static Map<String, String> imageMap;

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order);
    }

    /**
     * Tab to open first; when it is still 0 at start, it is read from the EXTRA_MT_ORDER_CURRENT
     * extra, which also defaults to 0.
     */
    public int currIndex;

    @Override
    protected void initViewsAndEvents(Bundle state) {
        if (currIndex == 0)
            currIndex = getIntent().getIntExtra("EXTRA_MT_ORDER_CURRENT", 0);
        getAddressTypeList(this);
        update();
        // Pushes the current time as a new value, so anything observing order status sees a change
        // each time this screen opens.
        LiveDataManager.Companion.initManager().getUpdateOrderStatus().setValue(System.currentTimeMillis());
        initAnim();
        initView();
    }

    /**
     * The cases have no break, so execution falls through: currIndex 0 clears all five
     * account-prefixed keys, currIndex 2 clears only the keys ending 2101, 2105 and 2102, and any
     * value above 4 clears none.
     */
    private void update() {
        switch (currIndex) {
            case 0:
                SpUtil.setBooleanValue(Util.getAccount() + "2103", false);
            case 1:
                SpUtil.setBooleanValue(Util.getAccount() + "2104", false);
            case 2:
                SpUtil.setBooleanValue(Util.getAccount() + "2101", false);
            case 3:
                SpUtil.setBooleanValue(Util.getAccount() + "2105", false);
            case 4:
                SpUtil.setBooleanValue(Util.getAccount() + "2102", false);
            default:
                break;
        }
    }

    /**
     * Tab titles; their order must match the fragment list built in initView, because the
     * indicator and the pager share indexes.
     */
    private final List<String> titleList = new ArrayList<>();

    private void initAnim() {
        titleList.add(getResources().getString(R.string.pending_payment));
        titleList.add(getResources().getString(R.string.wait_out));
        titleList.add(getResources().getString(R.string.goods_received));
        titleList.add(getResources().getString(R.string.finished));
        titleList.add(getResources().getString(R.string.canceled));
        CommonNavigator commonNavigator = getCommonNavigator();
        binding.magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so page changes in the pager, including the
        // setCurrentItem call in initView, move the indicator too.
        ViewPagerHelper.bind(binding.magicIndicator, binding.orderViewPager);
    }

    private CommonNavigator getCommonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new ShaderNavigatorAdapter() {
            @Override
            public String getTitleText(int index) {
                return titleList.get(index);
            }

            @Override
            public View.OnClickListener getItemClickListener(int index) {
                // Tapping a title moves the pager to the same index.
                return v -> binding.orderViewPager.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                // The tab count comes from titleList, so it must hold as many entries as the pager
                // has fragments.
                return titleList.size();
            }
        });
        return commonNavigator;
    }

    private void initView() {
        //头部
        CommonTitleAdapter commonTitleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        commonTitleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        commonTitleAdapter.setTitleText(R.string.my_live_order);
        commonTitleAdapter.setTitleTextSize(14);
        commonTitleAdapter.setLeftIconClickListener(view -> finish());
        commonTitleAdapter.setRightIconVisibility(true);
        commonTitleAdapter.setRightIconSrc(R.drawable.icon_service_black);
        commonTitleAdapter.setRightIconClickListener(view -> Util.rlService(this));
        commonTitleAdapter.setConfirmTextVisibility(false);
        //头部 end
        FragmentManager fm = getSupportFragmentManager();
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        // Pages follow the order of titleList: index 0 pairs with OrderFragment(10), and the last,
        // canceled tab pairs with OrderFragment(0).
        fragmentArrayList.add(new OrderFragment(10));
        fragmentArrayList.add(new OrderFragment(20));
        fragmentArrayList.add(new OrderFragment(30));
        fragmentArrayList.add(new OrderFragment(40));
        fragmentArrayList.add(new OrderFragment(0));
        MyFragmentPagerAdapter myFragment = new MyFragmentPagerAdapter(fm, fragmentArrayList);
        binding.orderViewPager.setAdapter(myFragment);
        // Applied after the adapter is set, so the pager can open on the requested tab.
        binding.orderViewPager.setCurrentItem(currIndex);
    }

    /**
     * Fetches the logistics list only while the map is still null and an activity is given to run
     * the request; otherwise it does nothing. On success each entry's name maps to its url, and a
     * later entry with the same name overwrites an earlier one; errors are only logged.
     */
    public static void getAddressTypeList(RxAppCompatActivity activity) {
        if (imageMap == null) {
            if (activity != null) {
                HttpOnNextListener<GetShopLogisticsResult> listener = new HttpOnNextListener<GetShopLogisticsResult>() {
                    @Override
                    public void onNext(GetShopLogisticsResult result, String msg) {
                        if (result != null && result.list != null && !result.list.isEmpty()) {
                            imageMap = new HashMap<>();
                            for (CartOrderConfirmResult.OrderLogistics list : result.list) {
                                imageMap.put(list.name, list.url);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Util.savaLog(e);
                    }
                };
                HttpManager manager = new HttpManager(listener, activity);
                manager.doHttpDeal(new GetShopLogisticsApi());
            }
        }
    }

    /**
     * Returns the URL for logisticsName, or an empty string when none is known. A call made before
     * the map has loaded starts the fetch and returns an empty string, because the request
     * completes later.
     */
    public static String getLogisticsImage(RxAppCompatActivity activity, String logisticsName) {
        String url = "";
        if (imageMap == null) {
            getAddressTypeList(activity);
        } else {
            String val = imageMap.get(logisticsName);
            if (!TextUtils.isEmpty(val))
                url = val;
        }
        return url;
    }

    /**
     * Serves fragments straight from the given list, so the page count and order are those of the
     * list passed in.
     */
    public static class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
    }
}
