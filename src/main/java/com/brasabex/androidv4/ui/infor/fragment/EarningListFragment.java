/*
 * Shows one month of earning or expenditure records for one page type in a pull-to-refresh list.
 * Records are fetched in pages of twenty and appended to a shared list that the adapter renders.
 * loadData and the pull view's refresh and load-more callbacks all call searchData, which builds
 * its request through getApi and uses the current record count as the paging offset. The response
 * handler appends records, reports the month total through the listener and shows or hides the
 * empty-state view. setSearchTime clears the list before refetching, so paging restarts at zero
 * for a new month.
 */
package com.brasabex.androidv4.ui.infor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.coorchice.library.SuperTextView;
import com.coorchice.library.utils.LogUtils;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.AnchorLiveIncomeInfoApi;
import com.brasabex.androidv4.api.BaseMidApi;
import com.brasabex.androidv4.api.MakeFriendsApi;
import com.brasabex.androidv4.api.ShopIncomeInfoApi;
import com.brasabex.androidv4.bean.AnchorLiveIncomeInfoResult;
import com.brasabex.androidv4.bean.EarningBean;
import com.brasabex.androidv4.bean.ShopIncomeInfoResult;
import com.brasabex.androidv4.common.base.MyAbsBaseFragment;
import com.brasabex.androidv4.databinding.FragmentEarningListBinding;
import com.brasabex.androidv4.util.TimeUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class EarningListFragment extends MyAbsBaseFragment {

    /**
     * Page size sent with every request. For example, with 40 records loaded, the next request
     * asks for 20 records starting at offset 40.
     */
    private static final int COUNT = 20;
    /**
     * One list is shared by the adapter and getApi, and its size is the paging offset. It is only
     * cleared together with an adapter notify, just before a fresh fetch.
     */
    private final List<EarningBean> data = new ArrayList<>();
    /**
     * Bumped whenever the list is cleared, so responses to requests made before that are dropped.
     */
    private int requestGeneration;
    private FragmentEarningListBinding binding;
    /**
     * Month key written as the year followed by a two-digit month, for example "202403" for March
     * 2024.
     */
    private String searchTime;
    private EarningParentFragment.EarningPageType earningPageType;
    private EarningType earningType; //0-收益/盈 1-支出/亏
    private EarningParentFragment.EarningChangeListener listener;
    private CommonAdapter<EarningBean> commonAdapter;

    public EarningListFragment(EarningParentFragment.EarningPageType earningPageType, EarningType earningType, EarningParentFragment.EarningChangeListener listener) {
        this.earningPageType = earningPageType;
        this.earningType = earningType;
        this.listener = listener;

        // Calendar.MONTH is zero-based, hence the +1. %02d pads single-digit months, so January
        // becomes "01".
        searchTime = String.format("%d%02d", Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earning_list;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        binding = FragmentEarningListBinding.bind(view);

        binding.nullView.tvNullData.setText(getString(R.string.null_earnings_record_hint));
        binding.nullView.tvNullData.setTextShaderEnable(true);
        binding.nullView.ivNullData.setImageResource(R.drawable.icon_earning_hint);
        binding.nullView.llNullTip.setVisibility(View.VISIBLE);

        commonAdapter = new CommonAdapter<EarningBean>(getActivity(), R.layout.record_item, data) {
            @Override
            protected void convert(ViewHolder holder, EarningBean earningBean, int position) {
                SuperTextView stvEarning = holder.getView(R.id.stv_earning);
                // Only rows carrying a positive total show the month-total banner. The shop
                // response stamps that total on the first record, so every other row hides it.
                if (earningBean.totalIncomeAndExpenditure > 0) {
                    stvEarning.setVisibility(View.VISIBLE);
                    stvEarning.setText(new StringBuilder().append(getString(earningType == EarningType.earning ? R.string.total_earning_this_month : R.string.total_expenditure_this_month)).append(":").append(earningBean.totalIncomeAndExpenditure).toString());

                    // Holders are recycled, so the shader is configured once per view. A view that
                    // already has it enabled keeps its existing mode and colours.
                    if (!stvEarning.isTextShaderEnable()) {
                        stvEarning.setTextShaderMode(earningType == EarningType.earning ? SuperTextView.ShaderMode.LEFT_TO_RIGHT : SuperTextView.ShaderMode.TOP_TO_BOTTOM);
                        stvEarning.setTextShaderStartColor(getResources().getColor(earningType == EarningType.earning ? R.color.color_FD5A6C : R.color.color_6E6ADD));
                        stvEarning.setTextShaderEndColor(getResources().getColor(earningType == EarningType.earning ? R.color.color_FF9E62 : R.color.color_97D1FF));
                        stvEarning.setTextShaderEnable(true);
                    }
                } else {
                    stvEarning.setVisibility(View.GONE);
                }

                // Shop expenditure rows show a fixed service-charge label as the title instead of
                // the nickname.
                holder.setText(R.id.tv_record_title, earningPageType == EarningParentFragment.EarningPageType.Ec && earningType == EarningType.expenditure ? getString(R.string.service_charge) :
                        earningBean.nickname);
                holder.setText(R.id.record_time, TimeUtil.longTimeToString(earningPageType == EarningParentFragment.EarningPageType.Ec ? earningBean.addTime : earningBean.sendTime));
                holder.setText(R.id.tv_record_tip, earningPageType == EarningParentFragment.EarningPageType.Ec ? getString(R.string.order_id) + ":#" + earningBean.orderSn : earningBean.giftName);
                // Shop rows show the price as "$N"; other types show receive_ticket as "NPP", for
                // example "150PP" for 150.
                holder.setText(R.id.record_currency, String.format(earningPageType == EarningParentFragment.EarningPageType.Ec ? "$%d" : "%dPP", earningPageType == EarningParentFragment.EarningPageType.Ec ? earningBean.price : earningBean.receive_ticket));

                // Make_Friends rows overwrite all four fields set above with their own fields.
                if(earningPageType== EarningParentFragment.EarningPageType.Make_Friends){
                    holder.setText(R.id.tv_record_title, earningBean.nickname);
                    holder.setText(R.id.record_time, earningBean.beginTime);
                    holder.setText(R.id.tv_record_tip, earningBean.diff);
                    holder.setText(R.id.record_currency, String.format("%dPP", earningBean.fee));
                }
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(commonAdapter);

        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first resets the offset to zero, so a refresh reloads from the first
                // page. The notify keeps the list from drawing records that were just removed.
                data.clear();
                requestGeneration++;
                if (commonAdapter != null) {
                    commonAdapter.notifyDataSetChanged();
                }
                searchData();
            }

            @Override
            public void onLoadMore() {
                // Load-more fetches again with no other change. The offset comes from the list
                // size, so the next page follows the last one loaded.
                searchData();
            }
        });
    }

    @Override
    protected void loadData() {

        searchData();
    }

    public void setSearchTime(String searchTime) {
        // Empty or unchanged keys are ignored, so picking the same month again does not refetch.
        // initViews must already have run, because commonAdapter is used here without a null
        // check.
        if (!TextUtils.isEmpty(searchTime) && !TextUtils.equals(this.searchTime, searchTime)) {
            this.searchTime = searchTime;
            data.clear();
            requestGeneration++;
            commonAdapter.notifyDataSetChanged();
            searchData();
        }
    }

    public void searchData() {
        LogUtils.e("searchData " + "searchTime : " + searchTime);
        final int generation = requestGeneration;

        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(Object o, String json) {
                if (generation != requestGeneration) {
                    return;
                }

                // Ends the pull view's loading state on every response, successful or not.
                binding.pullView.onFinishLoading();

                // Only results with code 0 are used. Any other result, including result types
                // other than the two below, leaves data unchanged and falls through to the
                // empty-view check.
                if (o instanceof BaseResultEntity && ((BaseResultEntity) o).getCode() == 0) {
                    if (o instanceof AnchorLiveIncomeInfoResult) {
                        AnchorLiveIncomeInfoResult result = (AnchorLiveIncomeInfoResult) o;
                        if (listener != null) {
                            listener.onEarningChange(result.totalIncome);
                        }
                        // The total is reported even when the page is empty. Records are appended
                        // rather than replaced, so load-more accumulates pages.
                        if (result.list != null && !result.list.isEmpty()) {
                            data.addAll(result.list);
                            if (commonAdapter != null) {
                                commonAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (o instanceof ShopIncomeInfoResult) {
                        ShopIncomeInfoResult result = (ShopIncomeInfoResult) o;
                        if (listener != null) {
                            listener.onEarningChange(result.totalIncomeAndExpenditure);
                        }
                        if (result.list != null && !result.list.isEmpty()) {
                            data.addAll(result.list);

                            // Stamps the month total for this tab's type onto the first record so
                            // its row shows the banner. This runs after every page, so row 0 is
                            // re-stamped each time.
                            if (!data.isEmpty()) {
                                data.get(0).totalIncomeAndExpenditure = earningType == EarningType.earning ? result.totalIncome : result.totalExpenditure;
                            }

                            if (commonAdapter != null) {
                                commonAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                // The empty state stays visible whenever the list is still empty after a response,
                // including non-zero codes.
                binding.nullView.llNullTip.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(ApiException e) {
                if (generation != requestGeneration) {
                    return;
                }
                // On error, the list and the empty view are left as they were.
                binding.pullView.onFinishLoading();
                e.printStackTrace();
            }
        };

        // The host activity must be an RxAppCompatActivity, or this cast throws.
        HttpManager manager = new HttpManager(onNextListener, (RxAppCompatActivity) getActivity());

        manager.doHttpDeal(getApi());
    }

    /**
     * 按页面类型选择请求，以已加载条数作为分页偏移
     */
    private BaseMidApi getApi() {
        switch (earningPageType) {
            case Ec:
                // Shop requests pass the earning or expenditure code. The live request passes 0
                // and the voice live request passes 1 in the same position.
                return new ShopIncomeInfoApi(searchTime, earningType.type, data.size(), COUNT);
            case Live:
                return new AnchorLiveIncomeInfoApi(searchTime, 0, data.size(), COUNT);
            case Live_Voice:
                return new AnchorLiveIncomeInfoApi(searchTime, 1, data.size(), COUNT);
            case Make_Friends:
            default:
                return new MakeFriendsApi(searchTime,data.size(),COUNT);
        }
    }

    /**
     * type is the numeric code sent with shop requests: 0 for earning and 1 for expenditure.
     */
    public enum EarningType {
        earning(0), expenditure(1);

        int type;

        EarningType(int type) {
            this.type = type;
        }
    }

}
