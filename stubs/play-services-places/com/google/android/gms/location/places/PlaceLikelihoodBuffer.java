// Stand-in for Google Play services (not served here): no Play services, so connections fail and place queries are empty.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.Iterator;

public final class PlaceLikelihoodBuffer implements Iterable<PlaceLikelihood> {
    private final Status status;

    public PlaceLikelihoodBuffer(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public int getCount() {
        return 0;
    }

    @Override
    public Iterator<PlaceLikelihood> iterator() {
        return Collections.emptyIterator();
    }

    public void release() {
    }
}
