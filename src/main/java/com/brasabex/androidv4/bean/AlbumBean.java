/*
 * Holds a type number and a url as public fields, with no accessors.
 */
package com.brasabex.androidv4.bean;

public class AlbumBean {
    public int type;
    public String url;
}
