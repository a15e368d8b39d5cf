/*
 * Keeps one shared instance that reads the device location, saves latitude and longitude through
 * SpUtil, and reverse-geocodes them over HTTP with Volley to get the city and country.
 * startLocation reports the last known GPS or network fix at once and then listens for GPS
 * updates. Each fix goes through getLocation, which passes the Location to the callback and sends
 * a geocode request. The response handler saves and reports city and country, and it stops GPS
 * updates once both have been found. isLocationCity and isLocationCountry are only reset by a
 * later newInstance call, so until then any later response stops at its first address component.
 */
package com.brasabex.androidv4.util.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.callback.GoogleLocationCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vellenor.lib.utils.LogUtils;

public class GoogleLocationManager {

    /**
     * The single instance created by newInstance. It keeps the context and lang from the first
     * call for as long as the class is loaded.
     */
    public static GoogleLocationManager googleLocationManager;

    private GoogleLocationCallBack googleLocationCallBack;
    private Context context;
    private RequestQueue mQueue;
    private String lang;

    private LocationManager locationManager;
    private Location location;
    private LocationListener locationListener;

    /**
     * Set when a response yields a locality or a country. When both are true, the response handler
     * removes the GPS listener.
     */
    private boolean isLocationCountry;
    private boolean isLocationCity;

    private GoogleLocationManager(Context context, String lang, GoogleLocationCallBack callback) {
        googleLocationCallBack = callback;
        this.context = context;
        this.lang = lang;
        startLocation();
    }

    /**
     * The first call builds the instance and starts locating. Later calls swap the callback,
     * remove the old GPS listener, reset the city and country flags and run startLocation again,
     * keeping the first context and lang.
     */
    public static GoogleLocationManager newInstance(Context context, String lang, GoogleLocationCallBack callback) {
        if (googleLocationManager == null) {
            googleLocationManager = new GoogleLocationManager(context, lang, callback);
        } else {
            googleLocationManager.googleLocationCallBack = callback;
            if (googleLocationManager.locationListener != null) {
                googleLocationManager.locationManager.removeUpdates(googleLocationManager.locationListener);
            }
            googleLocationManager.isLocationCity = false;
            googleLocationManager.isLocationCountry = false;
            googleLocationManager.startLocation();
        }
        return googleLocationManager;
    }

    public void startLocation() {
        // 获取位置管理服务

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // 获取最近一次已知的位置
        location = getBestLocation(locationManager);

        // The last known fix is reported before any update arrives. If it is null, getLocation
        // only logs.
        getLocation(location);

        // On enable or disable, getLocation runs again with the location field captured by
        // startLocation, not a fresh fix. onLocationChanged ignores its argument and asks
        // getBestLocation again, which prefers the last GPS fix.
        locationListener = new LocationListener() {
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {
                getLocation(location);
            }

            @Override
            public void onProviderDisabled(String provider) {
                getLocation(location);
            }

            @Override
            public void onLocationChanged(Location location) {
                Location nowLocation = getBestLocation(locationManager);
                getLocation(nowLocation);
            }
        };

        // Without fine location permission no GPS updates are requested. With neither permission,
        // the getLocation call above has already run with null, because getBestLocation also
        // returns null in that case.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Requests GPS updates at most every 3000 ms, and only after the device moves at least 8
        // metres.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 8, locationListener);
    }

    // 返回 GPS 的最近位置，没有则返回网络定位的最近位置
    private Location getBestLocation(LocationManager locationManager) {
        if (null != locationManager) {

            // Without permission this returns null, which getLocation treats like a missing fix.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }

            Location location = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            if (location != null) {
                return location;
            } else {
                return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } else {
            return null;
        }
    }

    /**
     * Passes the fix to the callback, saves longitude and latitude as strings, builds the Volley
     * queue on first use and sends one geocode GET. It returns at once when no callback is set, as
     * after release.
     */
    public void getLocation(Location location) {
        if (googleLocationCallBack == null) {
            return;
        }

        if (location != null) {
            if (googleLocationCallBack == null) {
                return;
            }

            googleLocationCallBack.setLocation(location);

            LogUtils.i("经度：" + location.getLongitude() + ", 纬度：" + location.getLatitude());

            SpUtil.setStringValue("LOCATION_LONGITUDE", String.valueOf(location.getLongitude()));
            SpUtil.setStringValue("LOCATION_LATITUDE", String.valueOf(location.getLatitude()));

            if (mQueue == null) {
                mQueue = Volley.newRequestQueue(context.getApplicationContext());
            }

            // Latitude comes before longitude in latlng, so a fix at latitude 1.5 and longitude
            // 2.5 gives "latlng=1.5,2.5". %s prints each double in its default string form.
            StringRequest request = new StringRequest(Request.Method.GET, String.format(C.GEOCODE_URL + "?latlng=%s,%s&language=%s&sensor=true", location.getLatitude(), location.getLongitude(), lang), new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    LogUtils.i("location:" + s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Walks every result and every address component. Only the first entry of
                        // each component's "types" array decides whether it is a locality or a
                        // country.
                        JSONArray resultsItemArray = jsonObject.getJSONArray("results");
                        for (int i = 0; i < resultsItemArray.length(); i++) {
                            JSONObject itemComponentWhole = resultsItemArray.getJSONObject(i);
                            JSONArray address_componentsArray = itemComponentWhole.getJSONArray("address_components");
                            for (int j = 0; j < address_componentsArray.length(); j++) {
                                JSONObject item = address_componentsArray.getJSONObject(j);
                                JSONArray typesArray = item.getJSONArray("types");
                                // Each match overwrites LOCATION_CITY and calls setCity again, so
                                // the callback can get several cities before parsing stops.
                                if ("locality".equals(typesArray.getString(0))) {
                                    String itemString = item.getString("short_name");
                                    LogUtils.i("城市:" + itemString);
                                    SpUtil.setStringValue("LOCATION_CITY", itemString);
                                    isLocationCity = true;
                                    if (googleLocationCallBack != null) {
                                        googleLocationCallBack.setCity(itemString);
                                    }
                                }

                                if ("country".equals(typesArray.getString(0))) {
                                    String itemString = item.getString("short_name");
                                    LogUtils.i("国家:" + itemString);
                                    SpUtil.setStringValue("LOCATION_COUNTRY", itemString);
                                    isLocationCountry = true;
                                    if (googleLocationCallBack != null) {
                                        googleLocationCallBack.setCountry(itemString);
                                    }
                                }

                                // Once both have been seen, parsing ends and GPS updates are
                                // removed. If permission has been revoked by then, parsing still
                                // ends but the listener stays registered.
                                if (isLocationCity && isLocationCountry) {
                                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    locationManager.removeUpdates(locationListener);
                                    return;
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                // Network and HTTP errors are ignored, so in that case the callback gets
                // setLocation but never a city or country.
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return new HashMap<String, String>();
                }
            };

            mQueue.add(request);
        }else {
            LogUtils.i("定位失败");
        }
    }


    /**
     * Clears the callback and removes the GPS listener, so no more geocode requests are sent.
     */
    public void release() {
        googleLocationCallBack = null;
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }
}
