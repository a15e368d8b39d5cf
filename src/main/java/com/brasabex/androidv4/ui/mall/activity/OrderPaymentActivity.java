/*
 * Shows the payment step for an order confirmation passed in as JSON, and lets the user pick
 * logistics, invoice, discount and payment mode before submitting. Setup parses the JSON into a
 * CartOrderConfirmResult, fills in each store's default logistics and invoice, and adds default
 * freight to the totals. The adapter and onActivityResult then feed later choices back into that
 * shared object. checkParamsState re-judges completeness and restyles the pay button after each
 * change, and submitOrder repeats it before encoding goods and per-store orders for the presenter,
 * whose callbacks close the loading dialog.
 */
package com.brasabex.androidv4.ui.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.coorchice.library.utils.LogUtils;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.bean.CartOrderConfirmResult;
import com.brasabex.androidv4.bean.CommitOrderResult;
import com.brasabex.androidv4.bean.DiscountResult;
import com.brasabex.androidv4.bean.Goods;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivityOrderPaymentBinding;
import com.brasabex.androidv4.ui.mall.presenter.OrderPaymentContract;
import com.brasabex.androidv4.ui.mall.presenter.OrderPaymentPresenter;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter;
import com.brasabex.androidv4.widget.adapter.OrderPaymentAdapter;

import io.vellenor.common.util.FastClickUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import vellenor.lib.utils.ToastUtil;

public class OrderPaymentActivity extends MyAbsBasePActivity<OrderPaymentPresenter> implements OrderPaymentContract.View {

	public static final String PAYMENT_DATA = "DATA";
	public static final String PAYMENT_TYPE = "PAYMENT_TYPE";
	public static final String LIVE_ID = "LIVE_ID";
	public static final String EARNINGS_ANCHOR_ID = "EARNINGS_ANCHOR_ID";

	private ActivityOrderPaymentBinding binding;
	private OrderPaymentAdapter adapter;
	/**
	 * Payment mode picked on the selection screen; null until chosen, and reset to null whenever
	 * the adapter reports a logistics price change.
	 */
	private CartOrderConfirmResult.PaymentListBean selectPaymentMode;
	private CartOrderConfirmResult orderConfirmResult;
	/**
	 * Type sent with the order, read from the PAYMENT_TYPE extra with 2 as default; separate from
	 * orderConfirmResult.paymentType, which decides whether a payment mode must be picked.
	 */
	private int paymentType;

	@Override
	protected void initViewBind() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_order_payment);
		binding.clPaymentMode.setOnClickListener(v -> selectPaymentMode());
		binding.stvPay.setOnClickListener(v -> submitOrder());
	}

	@Override
	protected void initViewsAndEvents(Bundle savedInstanceState) {

		String dataJson = getIntent().getStringExtra(PAYMENT_DATA);
		// Without the order JSON there is nothing to show, so the screen closes at once.
		if (TextUtils.isEmpty(dataJson)) {
			finish();
			return;
		}

		paymentType = getIntent().getIntExtra(PAYMENT_TYPE, 2);

		CommonTitleAdapter commonTitleAdapter = new CommonTitleAdapter(binding.titleLayout.getRoot());
		commonTitleAdapter.setTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
		commonTitleAdapter.setTitleText(R.string.payment);
		commonTitleAdapter.setTitleTextSize(14);
		commonTitleAdapter.setConfirmLayoutVisibility(false);
		commonTitleAdapter.setLeftIconClickListener(v -> OrderPaymentActivity.this.finish());

		orderConfirmResult = JSONObject.parseObject(dataJson, CartOrderConfirmResult.class);

		if (orderConfirmResult == null) {
			finish();
			return;
		}

		for (CartOrderConfirmResult.OrderStoreInfo store : orderConfirmResult.list) {

			// The order-level invoice is copied onto every store only when both its type and id
			// are at least 0; otherwise each store keeps its own invoice fields.
			if (orderConfirmResult.invoiceInfo != null && orderConfirmResult.invoiceInfo.type > -1 && orderConfirmResult.invoiceInfo.invoiceId > -1) {
				store.invoiceType = orderConfirmResult.invoiceInfo.type;
				store.invoiceId = orderConfirmResult.invoiceInfo.invoiceId;
			}

			if (store.logisticsList == null || store.logisticsList.isEmpty()) {
				continue;
			}
			for (CartOrderConfirmResult.OrderLogistics goods : store.logisticsList) {
				// Freight-free options are zeroed here, before the default-address step below adds
				// the amount, so they never raise the totals.
				if (goods.freightFree == 1) {
					goods.amount = 0;
				}
				int deliveryType = 1;
				// A code of FBM, compared case-insensitively, forces delivery type 1; any other
				// code keeps its own delivery type.
				if ("FBM".equalsIgnoreCase(goods.code)) {
					deliveryType = 1;
				} else {
					deliveryType = goods.deliveryType;
				}
				goods.deliveryType = deliveryType;

				// Only the first option whose address is the default becomes the store's
				// logistics, and its amount is added once to both the store price and the overall
				// price; e.g. an overall 1000 and a default option of 60 give 1060.
				if (store.orderLogistics == null && goods.address_info != null && goods.address_info.isDefault()) {
					store.orderLogistics = goods;
					store.orderPrice = store.orderPrice + goods.amount;
					orderConfirmResult.allOrderPrice = orderConfirmResult.allOrderPrice + goods.amount;
				}
			}
		}

		// With paymentType 2 no payment mode is needed, matching checkParamsState, so the picker
		// row is hidden.
		if (orderConfirmResult.paymentType == 2) {
			binding.clPaymentMode.setVisibility(View.GONE);
		}

		// Runs before the adapter exists so the pay button starts in the right style for the
		// defaults chosen above.
		checkParamsState();

		adapter = new OrderPaymentAdapter(new OrderPaymentAdapter.NotifyPriceListener() {
			@Override
			public void platformDiscountChange(DiscountResult data) {
				if (orderConfirmResult != null) {
					orderConfirmResult.discountResult = data;
					updatePriceText();
				}
			}

			@Override
			public void updateLogisticsPrice(int totalAmount) {
				// The payment picker is fed each store's logistics code and delivery type, so a
				// logistics change drops the earlier payment choice and the user must pick again;
				// the amount the adapter reports is then added to the overall price.
				selectPaymentMode = null;
				binding.tvDistributionMode.setText(R.string.select);
				checkParamsState();
				orderConfirmResult.allOrderPrice += totalAmount;
				updatePriceText();
			}
		});
		adapter.setActivitySoftReference(this);
		binding.rvOrder.setLayoutManager(new LinearLayoutManager(this));
		binding.rvOrder.setAdapter(adapter);
		adapter.setData(orderConfirmResult.list);
		updatePriceText();
	}

	private void updatePriceText() {
		String currency;
		try {
			// Currency comes from the first goods of the first store; any failure there, such as
			// an empty list, falls back to the NT$ prefix.
			currency = orderConfirmResult.list.get(0).goodsList.get(0).getCurrency();
		} catch (Exception e) {
			currency = "NT$ ";
		}
		binding.tvOrderTotalAmount.setText(currency + Util.formatPrice(orderConfirmResult.allOrderPrice));
		// With no discount the ternary yields the plain number 0, so the line shows the minus
		// sign, the currency and 0.
		binding.tvPlatformDiscountAmount.setText("－" + currency + (orderConfirmResult.discountResult != null ? Util.formatPrice(orderConfirmResult.discountResult.discount_num) : 0));
		// The payable amount is clamped at zero: an overall 1500 with a discount of 2000 gives 0
		// rather than -500.
		int total = Math.max(0, orderConfirmResult.allOrderPrice - (orderConfirmResult.discountResult != null ? orderConfirmResult.discountResult.discount_num : 0));
		binding.tvRealAmountPayable.setText(currency + Util.formatPrice(total));
		binding.tvAllOrderPrice.setText(Util.formatPrice(total));
	}

	/**
	 * Returns true only when a payment mode is chosen or not needed, and every store has logistics
	 * with a nonzero address id plus either MYR currency or an invoice with type at least 0 and id
	 * above 0. The loop stops at the first failing store, and the button style is updated on every
	 * call whatever the result.
	 */
	private boolean checkParamsState() {
		boolean isOk = (selectPaymentMode != null || orderConfirmResult.paymentType == 2);

		if (isOk) {
			for (CartOrderConfirmResult.OrderStoreInfo store : orderConfirmResult.list) {
				boolean isMYR = store.orderLogistics != null && TextUtils.equals(store.orderLogistics.currency, "MYR");
				if (store.orderLogistics == null || store.orderLogistics.address_info == null || store.orderLogistics.address_info.getAddress_id() == 0) {
					isOk = false;
				} else if (!(isMYR || (store.invoiceType >= 0 && store.invoiceId > 0))) {
					isOk = false;
				}
				if (!isOk) {
					break;
				}
			}
		}

		updatePaymentButtonState(isOk);

		return isOk;
	}

	/**
	 * Only changes the look of the pay button: a gradient with black text when ready, a solid grey
	 * fill otherwise; clicks still reach submitOrder, which checks again.
	 */
	private void updatePaymentButtonState(boolean isSubmitState) {
		binding.stvPay.setShaderEnable(isSubmitState);
		binding.stvPay.setTextColor(Util.getColor(isSubmitState ? R.color.color_black : R.color.color_C2C2C2));
		if (isSubmitState) {
			binding.stvPay.setShaderStartColor(Util.getColor(R.color.color_FADD50));
			binding.stvPay.setShaderEndColor(Util.getColor(R.color.color_FF9E62));
		} else {
			binding.stvPay.setSolid(Util.getColor(R.color.color_929292_30));
		}
	}

	public void submitOrder() {
		// Taps repeated within the fast-click window are ignored so one order is not sent twice.
		if (FastClickUtil.isFastClick()) {
			return;
		}
		int total = Math.max(0, orderConfirmResult.allOrderPrice - (orderConfirmResult.discountResult != null ? orderConfirmResult.discountResult.discount_num : 0));
		// Same clamped total as on screen; a zero payable amount, for example when the discount
		// covers everything, is refused with a toast.
		if (total < 1) {
			ToastUtil.show(R.string.current_amount_not_support_payment);
			return;
		}

		if (!checkParamsState()) {
			return;
		}

		JSONObject goods_info = new JSONObject();
		JSONArray orderList = new JSONArray();

		for (CartOrderConfirmResult.OrderStoreInfo store : orderConfirmResult.list) {
			JSONObject orderData = new JSONObject();
			JSONObject goodsData = new JSONObject();

			// goods_info merges the goods id to quantity maps of all stores into one object, so a
			// goods id found in two stores keeps the later store's quantity.
			for (Goods goods : store.goodsList) {
				goodsData.put(String.valueOf(goods.getGoods_id()), goods.getGoods_num());
			}
			goods_info.putAll(goodsData);
			orderData.put("goodsData", goodsData);
			orderData.put("orderMsg", store.remark);
			orderData.put("storeId", store.storeId);
			orderData.put("goodsLogisticsId", store.orderLogistics.goodsLogisticsId);
			orderData.put("addressId", store.orderLogistics.address_info.getAddress_id());
			orderData.put("invoiceId", store.invoiceId);
			orderList.add(orderData);
		}

		LogUtils.e("goods_info : " + goods_info.toJSONString());
		LogUtils.e("orderList : " + orderList.toJSONString());

		try {
			Intent intent = getIntent();
			// Falls back to an empty intent so the extras below read as their defaults of 0.
			if (intent == null) {
				intent = new Intent();
			}

			// The dialog shown here is closed by submitOrderSuccess, submitOrderError or the
			// encoding failure branch.
			showLoadingDialog();
			// Both JSON strings are URL-encoded as UTF-8; an empty payment code goes out when no
			// mode was picked, which checkParamsState only allows when
			// orderConfirmResult.paymentType is 2.
			mPresenter.submitOrder(this, paymentType, URLEncoder.encode(goods_info.toJSONString(), "utf-8"), URLEncoder.encode(orderList.toJSONString(), "utf-8"),
					selectPaymentMode == null ? "" : selectPaymentMode.payment_code,
					intent.getIntExtra(LIVE_ID, 0),
					null,
					orderConfirmResult.discountResult != null ? orderConfirmResult.discountResult.discountCode : null,
					intent.getIntExtra(EARNINGS_ANCHOR_ID, 0));

		} catch (UnsupportedEncodingException e) {
			dialogDismiss();
			e.printStackTrace();
		}
	}

	public void selectPaymentMode() {
		ArrayList<JSONObject> storeLogisticsList = new ArrayList<>();

		// Delivery types of all stores are combined with bitwise OR, e.g. stores with types 1 and
		// 2 give 3.
		int selectLogisticsType = 0;
		for (CartOrderConfirmResult.OrderStoreInfo store : orderConfirmResult.list) {

			// Every store must already have logistics with an address; the first store without one
			// shows a toast and the picker does not open.
			if (store != null && store.orderLogistics != null && store.orderLogistics.address_info != null) {
				JSONObject orderData = new JSONObject();
				orderData.put("storeId", store.storeId);
				orderData.put("code", store.orderLogistics.code);
				selectLogisticsType = selectLogisticsType | store.orderLogistics.deliveryType;
				storeLogisticsList.add(orderData);
			} else {
				ToastUtil.show(R.string.place_select_the_logistics_address_first);
				return;
			}
		}

		SelectPaymentModeActivity.startActivity(this, storeLogisticsList, selectPaymentMode, selectLogisticsType);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		switch (requestCode) {
			case 1: {
				selectPaymentMode = data.getParcelableExtra("RESULT_PAYMENT");
				binding.tvDistributionMode.setText(selectPaymentMode.payment_name);
				checkParamsState();
				LogUtils.e("selectPaymentMode : " + JSONObject.toJSONString(selectPaymentMode));
				break;
			}
			case 2: {
				if (adapter != null) {
					// Request code 2 hands the chosen logistics and its delivery type, default 0,
					// to the adapter.
					CartOrderConfirmResult.OrderLogistics orderLogistics = data.getParcelableExtra("OrderLogistics");
					int leveringType = data.getIntExtra("LeveringType", 0);

					adapter.setChooseLogisticsResult(orderLogistics, leveringType);
				}
				break;
			}
			case 3: {
				if (adapter != null) {
					// Missing extras default to -1, below the 0 that checkParamsState requires for
					// an invoice type.
					int invoiceType = data.getIntExtra("SELECT_INVOICE_TYPE", -1);
					int invoiceId = data.getIntExtra("invoiceId", -1);
					adapter.setChooseInvoiceResult(invoiceType, invoiceId);
					checkParamsState();
				}
				break;
			}
			case 4: {
				if (adapter != null) {
					DiscountResult result = data.getParcelableExtra("data");
					adapter.setDiscountData(result);
				}
				break;
			}
		}
	}


	@Override
	public void submitOrderSuccess(CommitOrderResult data) {
		dialogDismiss();
		// This activity's own intent is passed on, so extras such as LIVE_ID reach the next
		// screen.
		OrderEstablishActivity.startAction(this, data, getIntent());
		finish();
	}

	@Override
	public void submitOrderError() {
		dialogDismiss();
	}
}
