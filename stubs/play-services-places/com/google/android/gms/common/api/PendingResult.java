// Stand-in for Google Play services (not served here): no Play services, so connections fail and place queries are empty.
package com.google.android.gms.common.api;

/** A result that is already there. */
public final class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
