/*
 * Reads the device's last cached position and turns it into a city name through the platform
 * Geocoder. loc is the shared first step: getCity and getCityLatLng both call it and only geocode
 * when it yields a position, then take the locality of the first address. No new fix is ever
 * requested, so results depend on what some provider last recorded.
 */
package io.vellenor.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;

import io.vellenor.common.app.BaseApplication;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class LocationUtil implements Serializable {

    /**
     * 经纬度
     */
    public static Location loc(BaseApplication application) {
        Location location = null;
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        //检查是否获取了该权限
        if (ActivityCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(application.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // Providers are tried from GPS to network to passive, keeping the first non-null cached
        // fix; null comes back when none has one.
        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        }
        return location;
    }

    /**
     * 定位城市
     */
    public static String getCity(BaseApplication application) {
        List<Address> addList = null;
        Location location = loc(application);
        if (location != null) {
            //经纬度
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            //根据经纬度解析 获取城市名
            Geocoder ge = new Geocoder(application, Locale.getDefault());
            try {
                // Asks for at most one address, and its locality can itself be null.
                addList = ge.getFromLocation(lat, lng, 1);
                if (addList != null && addList.size() > 0) {
                    return addList.get(0).getLocality();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached with no location, an empty result or an IOException, so callers get an empty
        // string rather than null in those cases.
        return "";
    }

    /**
     * 经纬度
     */
    public class CityLatLng implements Serializable {
        public String city;
        public double lat;
        public double lng;
    }

    /**
     * 获取经纬度
     */
    public static CityLatLng getCityLatLng(BaseApplication application) {
        // CityLatLng is an inner class, so a throwaway LocationUtil instance is needed to create
        // it.
        CityLatLng latLng = new LocationUtil().new CityLatLng();
        List<Address> addList = null;
        Location location = loc(application);
        if (location != null) {
            //经纬度
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            latLng.lat = lat;
            latLng.lng = lng;
            //根据经纬度解析 获取城市名
            Geocoder ge = new Geocoder(application, Locale.getDefault());
            try {
                addList = ge.getFromLocation(lat, lng, 1);
                if (addList != null && addList.size() > 0) {
                    // If geocoding fails or finds nothing, city stays null while lat and lng are
                    // still filled in.
                    latLng.city = addList.get(0).getLocality();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return latLng;
        }
        // Null only when loc found no position or lacked permission.
        return null;
    }


}
