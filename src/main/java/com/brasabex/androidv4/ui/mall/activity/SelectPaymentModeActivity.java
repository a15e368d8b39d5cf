/*
 * Lets the user pick one payment mode for an order and hands it back to the calling activity. A
 * caller goes through startActivity, which turns the logistics list into a JSON string and passes
 * it along with an optional preselected mode and a delivery type. The screen then requests the
 * available modes with those values, fills the list, and preselects the caller's mode if one with
 * the same code and id is returned. selectIndex is the single shared selection state: item taps
 * and the preselection both change it through updateStvConfirmState, which also restyles the
 * confirm button, and stvConfirm returns the chosen bean.
 */
package com.brasabex.androidv4.ui.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GetPaymentListApi;
import com.brasabex.androidv4.bean.CartOrderConfirmResult;
import com.brasabex.androidv4.bean.GetPaymentListResult;
import com.brasabex.androidv4.common.base.MyAbsBaseActivity;
import com.brasabex.androidv4.databinding.ActivitySelectPaymentModeBinding;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

import wk.common.imageloader.GlideApp;

public class SelectPaymentModeActivity extends MyAbsBaseActivity {
    private ActivitySelectPaymentModeBinding binding;
    public static final String SELECT_MODE = "SELECT_MODE";
    public static final String DELIVERY_TYPE = "DELIVERY_TYPE";
    public static final String RESULT_PAYMENT = "RESULT_PAYMENT";
    public static final String LOGISTICS_INFO = "LOGISTICS_INFO";
    /**
     * Request code passed to startActivityForResult, so the caller's onActivityResult must compare
     * against it to pick up RESULT_PAYMENT.
     */
    public static final int REQUEST_CODE = 1;
    private final List<CartOrderConfirmResult.PaymentListBean> paymentList = new ArrayList<>();
    private CommonAdapter<CartOrderConfirmResult.PaymentListBean> paymentAdapter;
    /**
     * Index into paymentList of the chosen mode; -1 means nothing is chosen, and confirm does
     * nothing while it holds -1.
     */
    private int selectIndex = -1;
    /**
     * JSON text of the logistics list, sent as a parameter of the payment list request.
     */
    private String logisticsInfo;

    public static void startActivity(Activity context, ArrayList<JSONObject> logisticsInfo, CartOrderConfirmResult.PaymentListBean checkPayment,int deliveryType) {
        // Without an activity or with no logistics entries, a data error toast is shown and
        // nothing starts, because the payment list request needs this data.
        if (context == null || logisticsInfo == null || logisticsInfo.isEmpty()) {
            ToastUtil.show(R.string.data_error);
            return;
        }
        Intent intent = new Intent(context, SelectPaymentModeActivity.class);
        intent.putExtra(LOGISTICS_INFO, JSONObject.toJSONString(logisticsInfo));
        // checkPayment may be null, in which case nothing is preselected; it is read back later
        // with getParcelableExtra.
        intent.putExtra(SELECT_MODE, checkPayment);
        intent.putExtra(DELIVERY_TYPE, deliveryType);
        context.startActivityForResult(intent,REQUEST_CODE);
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_payment_mode);
        binding.stvConfirm.setOnClickListener(v -> stvConfirm());
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        logisticsInfo = getIntent().getStringExtra(LOGISTICS_INFO);
        // A missing extra returns before the list and its adapter are set up, so the screen stays
        // empty and confirm stays inert because selectIndex is still -1.
        if (TextUtils.isEmpty(logisticsInfo)) {
            ToastUtil.show(R.string.data_error);
            return;
        }

        CommonTitleAdapter titleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        titleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleAdapter.setTitleText(R.string.payment_mode);
        titleAdapter.setTitleTextSize(14);
        titleAdapter.setConfirmLayoutVisibility(false);
        titleAdapter.setLeftIconClickListener(v -> finish());

        binding.rvPayment.setLayoutManager(new LinearLayoutManager(this));
        (paymentAdapter = new CommonAdapter<CartOrderConfirmResult.PaymentListBean>(this, R.layout.item_payment_mode, paymentList) {
            @Override
            protected void convert(ViewHolder holder, CartOrderConfirmResult.PaymentListBean item, int position) {
                GlideApp.with(SelectPaymentModeActivity.this)
                        .load(item.url)
                        .into((ImageView) holder.getView(R.id.iv_image));
                holder.setText(R.id.tv_payment, item.payment_name);
                // Only the row at selectIndex shows the checked icon, and every selection change
                // rebinds all rows, so at most one row appears checked.
                holder.setImageResource(R.id.iv_check, selectIndex == position ? R.drawable.icon_live_payment_checked : R.drawable.icon_live_payment_unchecked);
                // Forbidden modes are drawn at half opacity and the click handler below refuses to
                // select them.
                holder.setAlpha(R.id.cl_root, item.isForbidden ? 0.5f : 1f);
            }
        }).setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The size check skips positions past the end of the list, and forbidden rows
                // cannot be selected.
                if (paymentList.size() > position && !paymentList.get(position).isForbidden) {
                    updateStvConfirmState(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.rvPayment.setAdapter(paymentAdapter);
        getPaymentList();
    }

    private void getPaymentList() {
        HttpManager manager = new HttpManager(new HttpOnNextListener<GetPaymentListResult>() {
            @Override
            public void onNext(GetPaymentListResult result, String msg) {
                // A non-zero code or a null or empty list leaves the current list and selection as
                // they were.
                if (result != null && result.getCode() == 0 && result.payment_list != null && !result.payment_list.isEmpty()) {

                    paymentList.clear();
                    paymentList.addAll(result.payment_list);

                    // Pre-select the payment mode passed in by the caller, if it is still offered
                    CartOrderConfirmResult.PaymentListBean checkPayment = getIntent().getParcelableExtra(SELECT_MODE);
                    if (checkPayment != null) {
                        for (int i = 0; i < paymentList.size(); i++) {
                            // A mode counts as the caller's only if both payment_code and
                            // payment_id match; on first load selectIndex is -1, so the toggle
                            // sets it to i.
                            if (TextUtils.equals(checkPayment.payment_code, paymentList.get(i).payment_code)
                                    && checkPayment.payment_id == paymentList.get(i).payment_id) {
                                updateStvConfirmState(i);
                                break;
                            }
                        }
                    }

                    paymentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                ToastUtil.show(R.string.data_error);
            }
        }, this);
        // The delivery type defaults to 0 when the caller gave none.
        manager.doHttpDeal(new GetPaymentListApi(logisticsInfo,getIntent().getIntExtra(DELIVERY_TYPE, 0)));
    }

    // Tapping the selected item again clears the selection
    private void updateStvConfirmState(int position) {
        // Toggles: with selectIndex 2, tapping row 2 sets -1 and tapping row 3 sets 3.
        selectIndex = selectIndex == position ? -1 : position;
        // The gradient is on only while a mode is selected; otherwise the button falls back to a
        // solid grey fill.
        binding.stvConfirm.setShaderEnable(selectIndex != -1);
        if (selectIndex == -1) {
            binding.stvConfirm.setSolid(getResources().getColor(R.color.color_C2C2C2));
        } else {
            binding.stvConfirm.setShaderStartColor(getResources().getColor(R.color.color_FADD50));
            binding.stvConfirm.setShaderEndColor(getResources().getColor(R.color.color_FF9E62));
        }
        paymentAdapter.notifyDataSetChanged();
    }

    public void stvConfirm() {
        if (selectIndex != -1) {
            Intent intent = new Intent();
            // Returns the bean from the freshly loaded list, not the one the caller passed in.
            intent.putExtra(RESULT_PAYMENT, paymentList.get(selectIndex));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
