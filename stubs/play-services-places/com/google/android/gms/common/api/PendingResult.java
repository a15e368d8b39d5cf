// Stand-in for Google Play services (not served here): the client connects; the current place is the device's last known position.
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
