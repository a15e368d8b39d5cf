// Stand-in for Google Play services (not served here): no Play services, so connections fail and place queries are empty.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
