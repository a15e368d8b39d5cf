/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

public class NBAddressBean {

    private String address;
    private String name;
    private String latLng;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatLng() {
        return latLng;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }
}
