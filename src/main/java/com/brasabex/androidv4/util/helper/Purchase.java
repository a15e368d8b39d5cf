/*
 * A Google Play purchase kept on the device until the server has verified it.
 */
package com.brasabex.androidv4.util.helper;

public class Purchase {
    private String sku;
    private String originalJson;
    private String signature;
    private String developerPayload;

    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
