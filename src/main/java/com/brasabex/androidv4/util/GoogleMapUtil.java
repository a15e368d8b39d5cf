/*
 * Finds the device's current place and its city and country through Google Play services and a web
 * geocoding request, and hands each result to a GoogleMapCallBack. Construction builds a
 * GoogleApiClient that is auto-managed by the given activity; once onConnected sets isConnect and
 * calls setConnect, getGoogleLocation can query likely places. It takes the first place's
 * coordinates and passes them to getLocaiton, which parses city and country from the geocode JSON
 * and stores them with SpUtil. geo looks up a place by id and latToAddress reverse-geocodes on the
 * device, both reporting through setPlaceList, while release drops the callback, client and
 * context so later results go unreported.
 */
package com.brasabex.androidv4.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.PlaceLikelihood;
import com.google.android.gms.location.places.PlaceLikelihoodBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.bean.NBAddressBean;
import com.brasabex.androidv4.util.callback.GoogleMapCallBack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vellenor.lib.utils.LogUtils;

public class GoogleMapUtil {
    /**
     * Holds the most recent instance made by newInstance; every call replaces it with a new object
     * rather than reusing it.
     */
    private static GoogleMapUtil googleMapUtil;
    public static final int GOOGLE_API_CLIENT_ID = 0;
    /**
     * Receives all results; every call on it is guarded by a null check, so release can detach it
     * while requests are still in flight.
     */
    private GoogleMapCallBack googleMapCallBack;

    /**
     * This flag and isLocationCountry are set once a locality or country component has been parsed
     * and are reset at the start of each geocode response.
     */
    private boolean isLocationCity;
    private boolean isLocationCountry;
    private Context context;
    private RequestQueue mQueue;
    /**
     * Static, so the language from the last getGoogleLocation call is also what initMap uses on
     * any later instance.
     */
    private static String mlang;
    /**
     * Sent with the fine-location permission request; the grant result goes to the current
     * activity, not to this class.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * True after onConnected and false after any connection failure; onConnectionSuspended leaves
     * it unchanged.
     */
    private boolean isConnect;
    public GoogleApiClient mGoogleApiClient;

    /**
     * The context must be a FragmentActivity, because connect casts it for enableAutoManage.
     */
    public static GoogleMapUtil newInstance(GoogleMapCallBack googleMapCallBack, Context context) {
        googleMapUtil = new GoogleMapUtil(googleMapCallBack, context);
        return googleMapUtil;
    }

    /**
     * initMap finds mGoogleApiClient still null on a fresh object and so calls connect itself; the
     * connect that follows runs only if no client has been built yet.
     */
    private GoogleMapUtil(GoogleMapCallBack googleMapCallBack, Context context) {
        this.googleMapCallBack = googleMapCallBack;
        this.context = context;
        initMap();
        if (mGoogleApiClient == null)
            connect();
    }


    /**
     * With a client already built this starts a place query in the last stored language; otherwise
     * it only builds the client, and the caller has to wait for setConnect before querying.
     */
    public void initMap() {
        if (mGoogleApiClient != null) {
            getGoogleLocation(mlang);
        } else {
            connect();
        }
    }


    public boolean isConnect() {
        return isConnect;
    }

    /**
     * Registers the Places geo-data and place-detection APIs. enableAutoManage ties connecting and
     * disconnecting to the FragmentActivity's lifecycle under client id 0, so no explicit connect
     * call is made here. Failures reach OnGoogleFaliLister both through auto-manage and through
     * the listener added below.
     */
    public void connect() {
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .enableAutoManage((FragmentActivity) context, GOOGLE_API_CLIENT_ID, new
                        OnGoogleFaliLister())
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        LogUtils.d("Map test", "onConnected");
                        // Set before setConnect, so the callback can already see isConnect()
                        // return true.
                        isConnect = true;
                        if (googleMapCallBack != null)
                            googleMapCallBack.setConnect();
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        LogUtils.d("Map test", "onConnectionSuspended");

                    }
                })
                .addOnConnectionFailedListener(new OnGoogleFaliLister())
                .build();
    }



    /**
     * get the place location
     */

    public void getGoogleLocation(String lang) {
        // Stored before any early return, so a later initMap reuses this language.
        mlang = lang;

        // Without a client this only starts building one and reports nothing; the call has to be
        // repeated once connected.
        if (mGoogleApiClient == null) {
            connect();
            return;
        }
        LogUtils.d("GoogleMapUtil:   getGoogleLocation");


        // If the client is not connected yet, the call does nothing and no callback fires.
        if (mGoogleApiClient.isConnected()) {
            if (ContextCompat.checkSelfPermission(App.mApp.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Asks for permission from the app's current activity and returns without a
                // result; the query has to be started again after the user grants it.
                ActivityCompat.requestPermissions(App.mApp.getCurrentActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
            } else {
                // A null filter asks for all likely places around the device.
                PendingResult<PlaceLikelihoodBuffer> result = Places.PlaceDetectionApi.getCurrentPlace(mGoogleApiClient, null);
                result.setResultCallback(new ResultCallback<PlaceLikelihoodBuffer>() {
                    @Override
                    public void onResult(PlaceLikelihoodBuffer likelyPlaces) {
                        Status status = likelyPlaces.getStatus();
                        int size = likelyPlaces.getCount();
                        // On failure the buffer is released before returning, because the buffer
                        // has to be released on every path.
                        if (!status.isSuccess()) {
                            LogUtils.d("Map text ", "Place query did not complete. Error: " + likelyPlaces.getStatus().toString());
                            likelyPlaces.release();
                            return;
                        }
                        List<NBAddressBean> placeList = new ArrayList<>();
                        // Each likelihood becomes an NBAddressBean with address, name and
                        // coordinates, kept in the order the buffer gives them.
                        for (PlaceLikelihood placeLikelihood : likelyPlaces) {
                            LogUtils.d("Map text  ===" + placeLikelihood.getPlace().getAddress().toString() + " , "
                                    + placeLikelihood.getPlace().getName()
                                    + "," + placeLikelihood.getPlace().getId()
                                    + "," + placeLikelihood.getLikelihood());
                            NBAddressBean nbAddressBean = new NBAddressBean();
                            nbAddressBean.setAddress(placeLikelihood.getPlace().getAddress().toString());
                            nbAddressBean.setName(placeLikelihood.getPlace().getName().toString());
                            nbAddressBean.setLatLng(placeLikelihood.getPlace().getLatLng());
                            placeList.add(nbAddressBean);
                        }
                        // Only the first entry drives the location: its LatLng goes to setLocation
                        // and to getLocaiton for city and country, then the whole list goes to
                        // setPlaceList. An empty list reports nothing.
                        if (placeList.size() != 0) {
                            if (googleMapCallBack != null) {
                                googleMapCallBack.setLocation(placeList.get(0).getLatLng());
                                getLocaiton(placeList.get(0).getLatLng(), lang);
                                googleMapCallBack.setPlaceList(placeList);
                            }
                        }

                        // Release the PlaceLikelihoodBuffer.
                        likelyPlaces.release();
                    }
                });
            }
        }
    }


    /**
     * get the place locaiton
     *
     * @param latLng
     */
    public void getLocaiton(LatLng latLng, String mlang) {
        // The Volley queue is created on the first call and reused, on the application context so
        // the queue does not hold the activity.
        if (mQueue == null)
            mQueue = Volley.newRequestQueue(context.getApplicationContext());
        // Reverse-geocodes through the Google Maps geocode web service, formatting latitude,
        // longitude and language into the query; for example 22.5, 114.1 and "en" give
        // latlng=22.5,114.1&language=en.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                String.format(C.GEOCODE_URL + "?latlng=%s,%s&language=%s&sensor=true", latLng.latitude, latLng.longitude, mlang),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.i("location:" + response);
                        isLocationCity = false;
                        isLocationCountry = false;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Walks every result and every address component in it; a missing
                            // results or address_components key throws JSONException, which ends
                            // parsing.
                            JSONArray jsonArray = jsonObject.getJSONArray("results");
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject result = jsonArray.getJSONObject(j);
                                JSONArray addressComponents = result.getJSONArray("address_components");
                                for (int i = 0; i < addressComponents.length(); i++) {

                                    JSONObject component = addressComponents.getJSONObject(i);
                                    JSONArray types = component.getJSONArray("types");
                                    // Only the first entry of types is compared, so a component
                                    // that lists locality or country as a later type does not
                                    // match.
                                    if ("locality".equals(types.getString(0))) {
                                        String city = component.getString("short_name");
                                        LogUtils.i("城市:" + city);
                                        // Saved under LOCATION_CITY before the callback is
                                        // checked, so the value is stored even after release has
                                        // cleared the callback.
                                        SpUtil.setStringValue("LOCATION_CITY",city);
                                        isLocationCity=true;
                                        if (googleMapCallBack != null)
                                            googleMapCallBack.setCity(city);
                                    }
                                    if ("country".equals(types.getString(0))) {

                                        String country = component.getString("short_name");
                                        LogUtils.i("国家:" + country);
                                        SpUtil.setStringValue("LOCATION_COUNTRY",country);
                                        isLocationCountry=true;
                                        if (googleMapCallBack != null)
                                            googleMapCallBack.setCountry(country);
                                    }
                                    // Parsing stops once both flags are set; any component after
                                    // that point is not examined.
                                    if(isLocationCity&&isLocationCountry){
                                        // A released helper, whose context is null, also stops
                                        // here.
                                        if(context==null) return;
                                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                        } else {
                                        }
                                        return;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network and HTTP errors are dropped, so no city or country is reported for that
            // call.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<String, String>();
            }
        };
        mQueue.add(stringRequest);
    }

    /**
     * Shared failure handler: it only clears isConnect, so callers see a failure through
     * isConnect() and no callback is invoked.
     */
    private class OnGoogleFaliLister implements GoogleApiClient.OnConnectionFailedListener {
        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            LogUtils.d("Map test", "OnGoogleFaliLister");
            isConnect = false;
        }
    }

    /**
     * Looks up the place with the given id through the geo-data API and calls setPlaceList with
     * its entries, even when the buffer is empty; with no client it returns without reporting.
     */
    public void geo(String s) {
        // Declared before the async call and filled inside the result callback.
        final List<NBAddressBean> placeList = new ArrayList<>();

        if (mGoogleApiClient == null) {
            return;
        }
        PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi.getPlaceById(mGoogleApiClient, s);
        placeResult.setResultCallback(new ResultCallback<PlaceBuffer>() {
            @Override
            public void onResult(@NonNull PlaceBuffer places) {
                for (Place place : places) {
                    LogUtils.d("Map GeoDataApi" + "  ===" + place.getAddress().toString() + " , "
                            + place.getName());
                    NBAddressBean nbAddressBean = new NBAddressBean();
                    nbAddressBean.setAddress(place.getAddress().toString());
                    nbAddressBean.setName(place.getName().toString());
                    nbAddressBean.setLatLng(place.getLatLng());
                    placeList.add(nbAddressBean);
                }
                if (googleMapCallBack != null) {
                    googleMapCallBack.setPlaceList(placeList);
                }
                // Release the PlaceBuffer.
                places.release();
            }
        });
    }

    /**
     * Reverse-geocodes on the device with Android's Geocoder, asking for up to 20 addresses; the
     * call blocks while the lookup runs and passes its IOException up. Each address becomes a bean
     * named by its first address line, with no address field set, and the list is reported only
     * when it is non-empty.
     */
    public void latToAddress(LatLng latLng, Context context) throws IOException {
        List<NBAddressBean> result = new ArrayList<>();
        Geocoder geocoder = new Geocoder(context);
        List<Address> list = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 20);
        if (list != null && list.size() > 0) {
            for (Address address : list) {
                NBAddressBean nbAddressBean = new NBAddressBean();
                nbAddressBean.setName(address.getAddressLine(0));
                nbAddressBean.setLatLng(new LatLng(address.getLatitude(), address.getLongitude()));
                result.add(nbAddressBean);
            }
            if (googleMapCallBack != null) {
                googleMapCallBack.setPlaceList(result);
            }
        }
    }

    /**
     * Drops references without disconnecting; the auto-managed client still disconnects with the
     * activity's lifecycle. Pending callbacks then skip reporting, and getLocaiton stops at its
     * context check.
     */
    public void release() {
        googleMapCallBack = null;
        mGoogleApiClient = null;
        context = null;
    }


}
