// Stand-in for Google Play Billing (not served here): nothing is sold or owned, so the app stays unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Connects, finds no product and no purchase; a purchase flow ends as BILLING_UNAVAILABLE (unless a test sets a seller). */
public final class BillingClient {
    /** Null: nothing is sold. Only the tests set one. */
    public static Seller seller;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The listener is called at once and always gets OK, whereas Play binds its billing service
     * and reports the setup result later, possibly as an error.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : seller == null ? Collections.<QueryProductDetailsParams.Product>emptyList() : params.productList) {
            found.add(new ProductDetails(p.productId));
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), Collections.emptyList());
    }

    /**
     * The listener is called before this returns; in Play the purchase outcome arrives later
     * through it.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (seller == null) {
            BillingResult result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
            listener.onPurchasesUpdated(result, null);
            return result;
        }
        BillingResult result = new BillingResult(BillingResponseCode.OK);
        listener.onPurchasesUpdated(result, Collections.singletonList(
                seller.sell(params.productDetailsParamsList.get(0).productDetails.productId, params.obfuscatedAccountId)));
        return result;
    }

    /**
     * Always ITEM_NOT_OWNED, so nothing is ever consumed; Play consumes an owned purchase and
     * reports OK.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken());
    }

    public interface Seller {
        /** The purchase Play reports for the product bought under the account id. */
        Purchase sell(String productId, String accountId);
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
