// Stand-in for Google Play Billing (not served here): nothing is sold or owned, so the app stays unpaid.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the Play Billing Purchase, this stub has no order, product or purchase-time getters.
 */
public final class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    public interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
