// Stand-in for Google Play Billing (not served here): nothing is sold or owned, so the app stays unpaid.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
