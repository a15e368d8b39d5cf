/*
 * Empty marker class; only its type carries meaning.
 */
package com.brasabex.androidv4.bean;

public class TrendInfoCloseEvent {
}
