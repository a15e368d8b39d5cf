// Stand-in for Google Play services (not served here): no Play services, so connections fail and place queries are empty.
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
