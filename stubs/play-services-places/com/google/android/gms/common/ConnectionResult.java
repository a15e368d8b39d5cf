// Stand-in for Google Play services (not served here): no Play services, so connections fail and place queries are empty.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SERVICE_MISSING = 1;
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{" + errorCode + "}";
    }
}
