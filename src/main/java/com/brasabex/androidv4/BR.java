/*
 * Declares one public integer constant, _all, fixed at zero, and nothing more.
 */
package com.brasabex.androidv4;

public class BR {
    public static final int _all = 0;

}
