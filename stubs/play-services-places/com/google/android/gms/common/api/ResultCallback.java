// Stand-in for Google Play services (not served here): no Play services, so connections fail and place queries are empty.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
