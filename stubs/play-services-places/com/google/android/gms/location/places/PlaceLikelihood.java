// Stand-in for Google Play services (not served here): no Play services, so connections fail and place queries are empty.
package com.google.android.gms.location.places;

public interface PlaceLikelihood {
    Place getPlace();

    float getLikelihood();
}
