/*
 * Holds a public name and int resId, which start as null and 0.
 */
package com.brasabex.androidv4.bean;

public class NBGameBean {

    public String name;
    public int resId;
}
