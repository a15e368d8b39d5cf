/*
 * Shows why an order was cancelled. startAction puts a CancelInfo into the intent as JSON, and
 * initViewsAndEvents builds the title bar, parses it back and fills three rows with canceller,
 * time and reason.
 */
package com.brasabex.androidv4.ui.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.OrderInfoResult;
import com.brasabex.androidv4.common.base.MyAbsSwipeBackActivity;
import com.brasabex.androidv4.databinding.ActivityOrderInfoDetailBinding;
import com.brasabex.androidv4.util.TimeUtil;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;

public class OrderInfoDetailActivity extends MyAbsSwipeBackActivity {
    public static final String CANCEL_INFO = "CancelInfo";
    public OrderInfoResult.CancelInfo cancelInfo;
    private ActivityOrderInfoDetailBinding binding;

    public static void startAction(Context context, OrderInfoResult.CancelInfo cancelInfo) {
        // Null context or info returns without starting anything.
        if (context == null || cancelInfo == null) return;
        Intent intent = new Intent(context, OrderInfoDetailActivity.class);
        intent.putExtra(CANCEL_INFO, JSONObject.toJSONString(cancelInfo));
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        CommonTitleAdapter commonTitleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
        commonTitleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        commonTitleAdapter.setTitleText(R.string.see_details);
        commonTitleAdapter.setTitleTextSize(14);
        commonTitleAdapter.setLeftIconClickListener(v -> finish());
        commonTitleAdapter.setConfirmLayoutVisibility(false);

        cancelInfo = JSONObject.parseObject(getIntent().getStringExtra(CANCEL_INFO), OrderInfoResult.CancelInfo.class);
        // The title bar is already set up, so a missing extra still gives a screen that can be
        // closed, with empty rows.
        if (null == cancelInfo) return;
        binding.tvRight1.setText(cancelInfo.canceler);
        // cancelTime must hold numeric text: it is parsed as a long before TimeUtil formats it,
        // and Long.valueOf throws otherwise.
        binding.tvRight2.setText(TimeUtil.longTimeToString1(Long.valueOf(cancelInfo.cancelTime)));
        binding.tvRight3.setText(cancelInfo.cancelContent);
    }

    @Override
    protected void initViewBind() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_info_detail);
    }
}
