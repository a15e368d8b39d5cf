// Stand-in for Google Play services (not served here): no Play services, so connections fail and place queries are empty.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class Places {
    /** CommonStatusCodes.API_NOT_CONNECTED */
    private static final int API_NOT_CONNECTED = 17;

    public static final Api GEO_DATA_API = new Api("Places.GEO_DATA_API");
    public static final Api PLACE_DETECTION_API = new Api("Places.PLACE_DETECTION_API");

    public static final GeoDataApi GeoDataApi = new GeoDataApi();
    public static final PlaceDetectionApi PlaceDetectionApi = new PlaceDetectionApi();

    public static final class GeoDataApi {
        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
            return new PendingResult<>(new PlaceBuffer(new Status(API_NOT_CONNECTED)));
        }
    }

    public static final class PlaceDetectionApi {
        public PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient client, PlaceFilter filter) {
            return new PendingResult<>(new PlaceLikelihoodBuffer(new Status(API_NOT_CONNECTED)));
        }
    }
}
