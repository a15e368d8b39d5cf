// Stand-in for Google Play services (not served here): the client connects; the current place is the device's last known position.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.Iterator;

public final class PlaceBuffer implements Iterable<Place> {
    private final Status status;

    public PlaceBuffer(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public Iterator<Place> iterator() {
        return Collections.emptyIterator();
    }

    public void release() {
    }
}
