// Stand-in for Google Play services (not served here): the client connects; the current place is the device's last known position.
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
