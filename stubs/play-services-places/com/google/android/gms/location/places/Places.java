// Stand-in for Google Play services (not served here): the client connects; the current place is the device's last known position.
package com.google.android.gms.location.places;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    /** CommonStatusCodes.API_NOT_CONNECTED */
    private static final int API_NOT_CONNECTED = 17;

    public static final Api GEO_DATA_API = new Api("Places.GEO_DATA_API");
    public static final Api PLACE_DETECTION_API = new Api("Places.PLACE_DETECTION_API");

    public static final GeoDataApi GeoDataApi = new GeoDataApi();
    public static final PlaceDetectionApi PlaceDetectionApi = new PlaceDetectionApi();

    public static final class GeoDataApi {
        /**
         * Always fails with API_NOT_CONNECTED and an empty buffer, whatever the client's state,
         * where the library would look the ids up.
         */
        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
            return new PendingResult<>(new PlaceBuffer(new Status(API_NOT_CONNECTED)));
        }
    }

    public static final class PlaceDetectionApi {
        /** One unnamed place where the device last was (GPS, then network, then passive); none without a fix. */
        public PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient client, PlaceFilter filter) {
            List<PlaceLikelihood> places = new ArrayList<>();
            if (!client.isConnected()) {
                return new PendingResult<>(new PlaceLikelihoodBuffer(new Status(API_NOT_CONNECTED), places));
            }
            LocationManager lm = (LocationManager) client.getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                Location fix = lm.getLastKnownLocation(provider);
                if (fix != null) {
                    places.add(here(new LatLng(fix.getLatitude(), fix.getLongitude())));
                    break;
                }
            }
            return new PendingResult<>(new PlaceLikelihoodBuffer(new Status(0), places));
        }

        private static PlaceLikelihood here(LatLng latLng) {
            // Id, name and address are empty, where the library gives a real nearby place's
            // details, and the likelihood is fixed at 1 instead of an estimate.
            Place place = new Place() {
                public String getId() {
                    return "";
                }

                public CharSequence getName() {
                    return "";
                }

                public CharSequence getAddress() {
                    return "";
                }

                public LatLng getLatLng() {
                    return latLng;
                }
            };
            return new PlaceLikelihood() {
                public Place getPlace() {
                    return place;
                }

                public float getLikelihood() {
                    return 1f;
                }
            };
        }
    }
}
