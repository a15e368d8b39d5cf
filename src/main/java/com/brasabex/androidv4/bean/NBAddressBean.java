/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

import com.google.android.gms.maps.model.LatLng;

/**
 * Holds a place's name, address and a Google Maps LatLng; the setters let code build one by hand
 * as well as from a reply.
 */
public class NBAddressBean {

    private String address;
    private String name;
    /**
     * Stays null until set or filled, so readers check it before use.
     */
    private LatLng latLng;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
