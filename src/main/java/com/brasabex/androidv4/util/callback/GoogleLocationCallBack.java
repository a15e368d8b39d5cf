/*
 * Receives the country, city and raw Location found by a location lookup.
 */
package com.brasabex.androidv4.util.callback;

import android.location.Location;

public interface GoogleLocationCallBack {

    void setCountry(String contry);

    void setCity(String city);

    void setLocation(Location location);
}
