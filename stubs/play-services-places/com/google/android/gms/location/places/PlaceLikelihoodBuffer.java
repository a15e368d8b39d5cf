// Stand-in for Google Play services (not served here): the client connects; the current place is the device's last known position.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;

import java.util.Iterator;
import java.util.List;

public final class PlaceLikelihoodBuffer implements Iterable<PlaceLikelihood> {
    private final Status status;
    private final List<PlaceLikelihood> places;

    public PlaceLikelihoodBuffer(Status status, List<PlaceLikelihood> places) {
        this.status = status;
        this.places = places;
    }

    public Status getStatus() {
        return status;
    }

    public int getCount() {
        return places.size();
    }

    @Override
    public Iterator<PlaceLikelihood> iterator() {
        return places.iterator();
    }

    public void release() {
    }
}
