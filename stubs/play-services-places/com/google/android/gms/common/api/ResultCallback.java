// Stand-in for Google Play services (not served here): the client connects; the current place is the device's last known position.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
