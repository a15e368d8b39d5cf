/*
 * Lists the saved addresses for one logistics code and lets the user add or edit an entry, or pick
 * one to hand back to the caller. startActivity passes the code and a pick flag and launches for a
 * result with REQUEST_CODE. initViewsAndEvents rejects a missing code, sets the mode and builds
 * the adapter over the shared data list. Every onResume triggers an auto refresh whose onRefresh
 * calls getAddressList, so the list reloads after returning from AddressDetailActivity. In pick
 * mode a row tap returns the AddressBean and a LeveringType value with RESULT_OK.
 */
package com.brasabex.androidv4.ui.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anthony.pullrefreshview.PullToRefreshView;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.AddressListApi;
import com.brasabex.androidv4.bean.AddressBean;
import com.brasabex.androidv4.bean.AddressListResult;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityAddressListBinding;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

public class AddressListActivity extends MyAbsSwipeBackActivity {
    private ActivityAddressListBinding binding;
    /**
     * Request code used by startActivity for the result.
     */
    public static final int REQUEST_CODE = 2;
    public static final String LOGISTICS_TYPE = "LOGISTICS_TYPE";
    /**
     * Extra key for the logistics code, also read by AddressDetailActivity.
     */
    public static final String LOGISTICS_CODE = "LOGISTICS_CODE";
    private static final String GET_ADDRESS = "GET_ADDRESS";
    /**
     * When true, tapping a row returns it to the caller; otherwise row taps do nothing.
     */
    private boolean getAddress;
    private boolean isLevering;
    //物流   便利店   fbm   fbmmy
    private String logisticsCode;
    /**
     * Backing list shared with adapter. getAddressList replaces its contents in place, so the
     * adapter keeps the same reference.
     */
    public List<AddressBean> data = new ArrayList<>();
    public CommonAdapter<AddressBean> adapter;

    /**
     * @param getSelect     获取选中的地址
     * @param logisticsCode 物流code
     */
    public static void startActivity(Activity activity, boolean getSelect, String logistics_type, String logisticsCode) {
        // A null activity does nothing. No default code is applied here, so an empty code makes
        // this screen show an error and close.
        if (activity != null) {
            Intent intent = new Intent(activity, AddressListActivity.class);
            intent.putExtra(GET_ADDRESS, getSelect);
            intent.putExtra(LOGISTICS_TYPE, logistics_type);
            intent.putExtra(LOGISTICS_CODE, logisticsCode);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }


    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_list);
        binding.stvAddAddress.setOnClickListener(v -> stv_add_address());
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        logisticsCode = getIntent().getStringExtra(LOGISTICS_CODE);
        // A missing code closes the screen before any view is configured.
        if (TextUtils.isEmpty(logisticsCode)) {
            ToastUtil.show(R.string.data_error);
            finish();
            return;
        }
        getAddress = getIntent().getBooleanExtra(GET_ADDRESS, false);
        // Uses the same three-code rule as AddressDetailActivity; any other code means store mode.
        isLevering = "TCAT".equalsIgnoreCase(logisticsCode) || "FBM".equalsIgnoreCase(logisticsCode) || "fbmmy".equalsIgnoreCase(logisticsCode);
        binding.stvAddAddress.setText(getString(isLevering ? R.string.add_address : R.string.add_address_cvs));
        CommonTitleAdapter commonTitleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        commonTitleAdapter.setLeftIconClickListener(v -> AddressListActivity.this.finish());
        commonTitleAdapter.setTitleText(R.string.receipt_setting);
        commonTitleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        commonTitleAdapter.setConfirmLayoutVisibility(false);
        // Only pull-down refresh is used. Load-more is disabled and its callback is empty.
        binding.pullView.setPullUpEnable(false);
        binding.pullView.setListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAddressList();
            }

            @Override
            public void onLoadMore() {
            }
        });
        adapter = new CommonAdapter<AddressBean>(this, R.layout.item_goods_address_list, data) {

            @Override
            protected void convert(ViewHolder holder, AddressBean addressBean, int position) {
                holder.setText(R.id.tv_sign_name, addressBean.getSign());
                holder.setText(R.id.tv_name_phone, addressBean.getTrue_name() + " " + addressBean.getMobile());
                // In typed-address mode area and city are prefixed with no separator: area "B",
                // city "A" and address "C" give "BAC". Store mode shows the address only.
                holder.setText(R.id.tv_detail_address, (isLevering ? addressBean.getArea() + addressBean.getCity() : "") + addressBean.getAddress());
                holder.setVisible(R.id.tv_preinstall, addressBean.isDefault() || addressBean.isReturnDefault());
                // The label follows the two default flags: both set gives variant 3, delivery only
                // gives 1, and return only gives 2. With neither flag the label is hidden and res
                // stays 0, so no text is set.
                int res = 0;
                if (addressBean.isDefault() && addressBean.isReturnDefault()) {
                    res = isLevering ? R.string.preinstall_address3 : R.string.preinstall_address_cvs3;
                } else if (addressBean.isDefault() && !addressBean.isReturnDefault()) {
                    res = isLevering ? R.string.preinstall_address1 : R.string.preinstall_address_cvs1;
                } else if (!addressBean.isDefault() && addressBean.isReturnDefault()) {
                    res = isLevering ? R.string.preinstall_address2 : R.string.preinstall_address_cvs2;
                }
                if (res > 0) {
                    holder.setText(R.id.tv_preinstall, AddressListActivity.this.getString(res));
                }
                // The edit button passes this screen's code along. The detail screen substitutes
                // "TCAT" only when that code is empty.
                holder.setOnClickListener(R.id.tv_edit, v -> AddressDetailActivity.startActivity(AddressListActivity.this, addressBean, logisticsCode));
                holder.setOnClickListener(R.id.cl_root, v -> {
                    if (getAddress) {
                        Intent intent = new Intent();
                        // LeveringType is 1 only for "FBM", compared without case; "TCAT", "fbmmy"
                        // and the store codes all give 0.
                        intent.putExtra("LeveringType", "FBM".equalsIgnoreCase(logisticsCode) ? 1 : 0);
                        intent.putExtra("AddressBean", addressBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, including the first display, so changes saved in the detail
        // screen appear on return.
        binding.pullView.onAutoRefresh();
    }

    public void stv_add_address() {
        AddressDetailActivity.startActivity(AddressListActivity.this, null, logisticsCode);
    }

    /**
     * Fetches addresses for the current code using the stored token. The loading indicator is
     * ended on both success and error. The list is replaced only on code 0 with a non-null list,
     * so a failure keeps the old rows.
     */
    private void getAddressList() {
        AddressListApi api = new AddressListApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setCode(logisticsCode);
        new HttpManager(new HttpOnNextListener<AddressListResult>() {
            @Override
            public void onNext(AddressListResult addressListResult, String dataFrom) {
                if (binding != null) {
                    binding.pullView.onFinishLoading();
                }
                if (addressListResult != null && addressListResult.getCode() == 0) {
                    if (addressListResult.getList() != null) {
                        data.clear();
                        data.addAll(addressListResult.getList());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                if (binding != null) {
                    binding.pullView.onFinishLoading();
                }
                e.printStackTrace();
            }
        }, this).doHttpDeal(api);
    }
}
