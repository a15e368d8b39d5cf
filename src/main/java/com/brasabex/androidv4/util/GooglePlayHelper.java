/*
 * Runs one-time in-app purchases through the Play Billing library and has each completed purchase
 * verified by the server before it is consumed. recharge queries product details for mOrderID and
 * launches the purchase flow. mPurchasesUpdatedListener receives the outcome, payCheck sends
 * signature and original JSON to the server, and on success consume spends the token while the
 * listener gets the new diamond total. queryHistory runs the same check for purchases not yet
 * acknowledged. Each entry point first checks isReady and, if the client is not ready, connects
 * through init with a status code that reruns that step after setup succeeds.
 */
package com.brasabex.androidv4.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.elvishew.xlog.XLog;
import com.google.common.collect.ImmutableList;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GooglePayApi;
import com.brasabex.androidv4.bean.GooglePayResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.ref.SoftReference;
import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.ToastUtil;

public class GooglePlayHelper {
    private static final String TAG = GooglePlayHelper.class.getSimpleName();

    /**
     * Status for init meaning "launch the purchase after setup"; 2 reruns queryHistory and 3
     * consumes the saved token.
     */
    private static final int GAME_ORDER_ID = 0x1;

    private BillingClient mBillingClient;
    /**
     * Soft reference, so the helper does not keep the activity alive; getActivity falls back to
     * the app's current activity once it is cleared.
     */
    private final SoftReference<Activity> mActivityRef;

    /**
     * Product id that recharge queries and buys.
     */
    private String mOrderID;
    private String mSku;
    /**
     * Token held while the client connects, so case 3 in init can consume it after setup.
     */
    private String mConsume;

    /**
     * Set only by the one-argument constructor; in that mode the billing connection ends after
     * each consume finishes.
     */
    private boolean isQueryHistory;


    public interface OnPayStatusListener {


        /**
         * Receives the total diamond count returned by a successful server check.
         */
        void updataGolde(int productMoney);
    }

    private OnPayStatusListener onPayStatusListener;

    /**
     * Connects at once with status 0, which matches no case in init, so setup only connects and
     * recharge or queryHistory has to be called afterwards.
     */
    public GooglePlayHelper(@NonNull Activity activity, OnPayStatusListener onPayStatusListener) {
        mActivityRef = new SoftReference<>(activity);
        mBillingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(mPurchasesUpdatedListener)
                .build();
        this.onPayStatusListener = onPayStatusListener;
        init(0);
    }

    /**
     * Does not connect; the first queryHistory or consume call starts the connection with its own
     * status code. No status listener is set, so diamond totals are not reported.
     */
    public GooglePlayHelper(@NonNull Activity activity) {
        isQueryHistory = true;
        mActivityRef = new SoftReference<>(activity);
        mBillingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(mPurchasesUpdatedListener)
                .build();
    }

    /**
     * Does nothing when the client is already ready, and then no step is rerun. Only an OK setup
     * result reruns a step; other codes and disconnects are logged without retrying.
     */
    public void init(final int status) {
        XLog.d(TAG + " init  status : " + status);
        if (!mBillingClient.isReady()) {
            mBillingClient.startConnection(new BillingClientStateListener() {

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult != null) {
                        XLog.d(TAG + " onBillingSetupFinished  billingResult.getResponseCode() : " + billingResult.getResponseCode());
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            switch (status) {
                                case GAME_ORDER_ID:
                                    recharge();
                                    break;
                                case 2:
                                    queryHistory();
                                    break;
                                case 3:
                                    // Consumes the token saved by consume; an empty token is
                                    // skipped.
                                    if (!TextUtils.isEmpty(mConsume))
                                        consume(mConsume);
                                    break;
                            }
                        }
                    }


                }

                @Override
                public void onBillingServiceDisconnected() {
                    XLog.w(TAG + " onBillingServiceDisconnected");
                }
            });
        }

    }

    public void setmOrderID(String orderId) {
        this.mOrderID = orderId;
    }

    public void setmSku(String iapItemChildSku) {

        this.mSku = iapItemChildSku;
    }

    public String getmSku() {
        return mSku;
    }

    /**
     * setmOrderID and setmSku must be called first; if the client is not ready, this connects and
     * runs again through GAME_ORDER_ID.
     */
    public void recharge() {
        XLog.d(TAG + " recharge  mOrderID : " + mOrderID + " mSku : " + mSku);
        if (mBillingClient.isReady()) {
            // The product is queried as a one-time INAPP item.
            ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(mOrderID)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());
            QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
            builder.setProductList(productList);
            mBillingClient.queryProductDetailsAsync(
                    builder.build(),
                    new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                            // Process the result
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                // A billing flow is launched for each detail returned, which is at
                                // most one for a single product id; a non-OK response ends without
                                // any report.
                                for (ProductDetails productDetails : productDetailsList) {
                                    XLog.d(TAG + " productDetails : " + productDetails.toString());
                                    ImmutableList productDetailsParamsList =
                                            ImmutableList.of(
                                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                                            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                                            .setProductDetails(productDetails)
                                                            .build()
                                            );

                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                            .setProductDetailsParamsList(productDetailsParamsList)
                                            .setObfuscatedProfileId(mSku)
                                            .setObfuscatedAccountId(mSku)
                                            .build();

                                    // Launch the billing flow
                                    mBillingClient.launchBillingFlow(getActivity(), billingFlowParams);

                                }
                            }
                        }
                    });
        } else {
            init(GAME_ORDER_ID);
        }

    }

    /**
     * 消耗一次性物品
     *
     * @param purchaseToken 消耗标识
     */
    public void consume(final String purchaseToken) {
        XLog.d(TAG + " consume");
        if (mBillingClient.isReady()) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();

            // The consume result is only logged, with the token masked through WKEncryptionUtil.
            mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(@NonNull BillingResult billingResult,
                                              @NonNull String outToken) {
                    XLog.d(TAG + " consume  finish purchaseToken : " + WKEncryptionUtil.encodeText(purchaseToken) + " billingResult : " + (billingResult != null ? billingResult.getResponseCode() : billingResult));
                    // In history mode the connection ends after each consume, so a later consume
                    // has to reconnect through init(3).
                    if (isQueryHistory) {
                        release();
                    }
                }
            });
        } else {
            // Only the latest token is kept, so a second call made before setup finishes replaces
            // the first.
            mConsume = purchaseToken;
            init(3);
        }
    }

    /**
     * 查询购买历史并二次确认未结束交易
     */
    public void queryHistory() {
        XLog.d(TAG + " queryHistory");
        if (mBillingClient.isReady()) {
            // Lists the one-time purchases Play still reports as owned.
            mBillingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                    (billingResult, purchaseList) -> {

                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                            int size = purchaseList.size();
                            for (int i = 0; i < size; i++) {
                                Purchase purchase = purchaseList.get(i);
                                // Each unacknowledged purchase passes the whole list to payCheck;
                                // with two such purchases, every PURCHASED entry in the list is
                                // sent to the server twice.
                                if (!purchase.isAcknowledged()) {
                                    XLog.d(TAG + " queryHistory payCheck");
                                    payCheck(purchaseList);
                                }
                            }
                        }


                    });
        } else {
            init(2);
        }
    }


    /**
     * 查询支付结果监听
     */
    private PurchasesUpdatedListener mPurchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult,
                                       List<Purchase> purchases) {
            // OK sends the purchases to verification. ITEM_ALREADY_OWNED means an earlier one-time
            // purchase is still unconsumed, so the history is checked to finish it. Cancellation
            // and other codes do nothing.
            int responseCode = billingResult.getResponseCode();
            XLog.d(TAG + " onPurchasesUpdated  responseCode : " + responseCode);

            switch (responseCode) {
                case BillingClient.BillingResponseCode.OK:

                    // An OK result with no purchases has nothing to verify.
                    if (purchases == null || purchases.size() == 0) {
                        return;
                    }
                    XLog.d(TAG + " onPurchasesUpdated  payCheck");
                    payCheck(purchases);

                    break;
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    queryHistory();
                    break;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    break;
                default:
            }
        }
    };


    /**
     * 校验支付
     *
     * @param purchases 购买列表
     */
    private void payCheck(@NonNull List<Purchase> purchases) {
        XLog.d(TAG + " payCheckList");
        for (Purchase purchase : purchases) {

            // Only completed purchases are verified; pending ones are skipped here.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                GooglePayApi googlePayApi = new GooglePayApi();
                // The request carries the token from Util, the signature, the raw purchase JSON
                // (not URL-encoded, unlike GooglePayUtil) and mSku as the order number.
                googlePayApi.setAccess_token(Util.getToken());
                googlePayApi.setSignture(purchase.getSignature());
                googlePayApi.setSigntureData(purchase.getOriginalJson());
                googlePayApi.setOrder_sn(mSku);
                XLog.d(TAG + " mPurchase : " + purchase);
                // getActivity is cast to RxAppCompatActivity, so the helper's activity, or the
                // current one it falls back to, must be of that type.
                payCheck((RxAppCompatActivity) getActivity(), googlePayApi, purchase.getPurchaseToken());
            }
        }
    }

    /**
     * 校验支付
     *
     * @param activity       Activity
     * @param googlePayApi   API
     * @param purchaseToken 消耗标识
     */
    private void payCheck(final RxAppCompatActivity activity, final GooglePayApi googlePayApi, final String purchaseToken) {
        XLog.d(TAG + " payCheck ");
        HttpManager httpManager = new HttpManager(new HttpOnNextListener<GooglePayResult>() {

            @Override
            public void onError(ApiException e) {
                XLog.d(TAG + " payCheckService onError" + e.getMessage());
            }

            @Override
            public void onNext(GooglePayResult result, String method) {

                // Consumption happens only after the server answers with code 0, so a purchase
                // that fails verification stays owned and queryHistory picks it up again while it
                // is unacknowledged.
                if (result != null && result.getCode() == 0) {
                    consume(purchaseToken);
                    XLog.d(TAG + " payCheckService success  token : " + WKEncryptionUtil.encodeText(purchaseToken));
                    if (onPayStatusListener != null) {
                        onPayStatusListener.updataGolde(result.getTotal_diamond());
                    }

                } else {
                    // A null result or a non-zero code shows a data-error toast and leaves the
                    // purchase unconsumed.
                    ToastUtil.show(R.string.data_error);
                }
            }
        }, activity);
        httpManager.doHttpDeal(googlePayApi);

    }

    /**
     * Prefers the activity passed in and uses App's current activity once the soft reference has
     * been cleared.
     */
    private Activity getActivity() {
        Activity activity = mActivityRef.get();

        return activity == null ? App.getAppContext().mCurrentActivity : activity;
    }

    /**
     * 释放
     */
    public void release() {
        XLog.d(TAG + " release");
        // Ends the connection only if it is ready; a later call on this helper reconnects through
        // init.
        if (mBillingClient.isReady()) {
            mBillingClient.endConnection();
        }
    }
}
