/*
 * Lists the shop's delivery options and lets the user pick one, then hands off to
 * AddressListActivity to choose an address for it. A caller starts it through startActivity with a
 * getAddress flag and the order's own logistics entries. The list fetched by GetShopLogisticsApi
 * is stored in data; in address-picking mode, matching caller entries are merged into it so those
 * options become selectable. Tapping an enabled row records it in currentOrderLogistics. When an
 * address comes back in onActivityResult, it is attached to that entry and returned to the caller
 * as this screen's result before the screen closes.
 */
package com.brasabex.androidv4.ui.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GetShopLogisticsApi;
import com.brasabex.androidv4.bean.AddressBean;
import com.brasabex.androidv4.bean.CartOrderConfirmResult;
import com.brasabex.androidv4.bean.GetShopLogisticsResult;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityAddressTypeListBinding;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

import wk.common.imageloader.GlideApp;

public class AddressTypeListActivity extends MyAbsSwipeBackActivity {
    /**
     * Used when a caller starts this screen. onActivityResult also accepts only results whose
     * request code equals this value.
     */
    public static final int REQUEST_CODE = 2;
    private static final String GET_ADDRESS = "GET_ADDRESS";
    private static final String LOGISTICS_LIST = "LOGISTICS_LIST";

    /**
     * Backing list shared with the adapter. It is refilled in place on each load, so the adapter
     * keeps the same reference.
     */
    private final List<CartOrderConfirmResult.OrderLogistics> data = new ArrayList<>();
    private CommonAdapter<CartOrderConfirmResult.OrderLogistics> adapter;
    private ActivityAddressTypeListBinding binding;
    /**
     * When true, the screen is in address-picking mode: rows are filtered by type and
     * selectability, and the caller's logistics are merged into the fetched list. When false,
     * every row is enabled.
     */
    private boolean getAddress;
    /**
     * Holds the same object that sits in data, so setting its address in onActivityResult also
     * changes that list entry.
     */
    private CartOrderConfirmResult.OrderLogistics currentOrderLogistics;

    /**
     * Does nothing when activity is null. The passed list is read back only in address-picking
     * mode, after the server list arrives; a null list just skips the merge.
     */
    public static void startActivity(Activity activity, boolean getAddress, ArrayList<CartOrderConfirmResult.OrderLogistics> data) {
        if (activity != null) {
            Intent intent = new Intent(activity, AddressTypeListActivity.class);
            intent.putExtra(GET_ADDRESS, getAddress);
            intent.putParcelableArrayListExtra(LOGISTICS_LIST, data);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_type_list);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Defaults to false, so a launch without the extra shows every row enabled.
        getAddress = getIntent().getBooleanExtra(GET_ADDRESS, false);
        CommonTitleAdapter titleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        titleAdapter.setLeftIconClickListener(view -> finish());
        titleAdapter.setTitleText(R.string.receipt_setting);
        titleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleAdapter.setConfirmLayoutVisibility(false);

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<CartOrderConfirmResult.OrderLogistics>(this, R.layout.layout_item_address_type, data) {
            @Override
            protected void convert(ViewHolder holder, CartOrderConfirmResult.OrderLogistics orderLogistics, int i) {
                GlideApp.with(AddressTypeListActivity.this).load(orderLogistics.url).into((ImageView) holder.getView(R.id.iv_image));
                holder.setText(R.id.tv_name, orderLogistics.name);
                // When picking an address, only selectable HOME or CVS logistics are enabled
                boolean enable = !getAddress || (orderLogistics.isSelectable && (TextUtils.equals("HOME", orderLogistics.type) || TextUtils.equals("CVS", orderLogistics.type)));
                holder.setAlpha(R.id.cl_root, enable ? 1F : .5F);
                // The listener is attached even for disabled rows, but it checks the enable value
                // captured for this bind, so taps on those rows do nothing.
                holder.setOnClickListener(R.id.cl_root, view -> {
                    if (enable) {
                        // Must be recorded before the address list is launched, because
                        // onActivityResult uses it to know which option the returned address
                        // belongs to.
                        currentOrderLogistics = orderLogistics;
                        AddressListActivity.startActivity(AddressTypeListActivity.this, getAddress, orderLogistics.type, orderLogistics.code);
                    }
                });
            }
        };

        binding.rvList.setAdapter(adapter);

        // The list starts empty and is filled only by this request's callback.
        getAddressTypeList();
    }

    private void getAddressTypeList() {
        showLoadingDialog();
        new HttpManager(new HttpOnNextListener<GetShopLogisticsResult>() {
            @Override
            public void onNext(GetShopLogisticsResult result, String e) {
                dialogDismiss();
                // An empty or missing response leaves the previously shown list untouched.
                if (result == null || result.list == null || result.list.isEmpty()) {
                    return;
                }

                data.clear();
                data.addAll(result.list);

                if (getAddress) {
                    // Copy amount and id from the passed-in logistics onto the matching entries and mark them selectable
                    ArrayList<CartOrderConfirmResult.OrderLogistics> list = getIntent().getParcelableArrayListExtra(LOGISTICS_LIST);
                    if (list != null) {
                        for (CartOrderConfirmResult.OrderLogistics oi : list) {
                            for (CartOrderConfirmResult.OrderLogistics al : data) {
                                // Entries match only when both code and name are equal. The break
                                // stops at the first fetched entry with that pair, so later
                                // duplicates are not updated.
                                if (Objects.equals(oi.code, al.code) && Objects.equals(oi.name, al.name)) {
                                    al.amount = oi.amount;
                                    al.goodsLogisticsId = oi.goodsLogisticsId;
                                    al.isSelectable = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                // Full refresh, because the list was replaced and entries may also have changed in
                // place.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                dialogDismiss();
                e.printStackTrace();
            }
        }, this).doHttpDeal(new GetShopLogisticsApi());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here data is the returned Intent, which shadows the list field of the same name.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            AddressBean address = data.getParcelableExtra("AddressBean");
            // If either the remembered row or the address is missing, nothing happens and the
            // screen stays open.
            if (currentOrderLogistics != null && address != null) {
                currentOrderLogistics.address_info = address;
                // The incoming Intent, which still holds the AddressBean extra, is reused as this
                // screen's result with the updated logistics entry added.
                data.putExtra("OrderLogistics", currentOrderLogistics);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
