/*
 * Receives country, city and LatLng from a map lookup, a list of NBAddressBean places, and a
 * connection signal.
 */
package com.brasabex.androidv4.util.callback;

import com.google.android.gms.maps.model.LatLng;
import com.brasabex.androidv4.bean.NBAddressBean;

import java.util.List;

public interface GoogleMapCallBack {

    void setCountry(String contry);

    void setCity(String city);

    void setLocation(LatLng latLng);

    void setPlaceList(List<NBAddressBean> placeId);

    void setConnect();
}
