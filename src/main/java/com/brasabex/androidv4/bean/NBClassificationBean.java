/*
 * Pairs a public name string with an int resId, null and 0 until assigned.
 */
package com.brasabex.androidv4.bean;

public class NBClassificationBean {

    public String name;
    public int resId;

}
