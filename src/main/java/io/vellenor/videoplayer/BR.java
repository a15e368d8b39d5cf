/*
 * Declares a class holding only one public int constant, _all, set to 0.
 */
package io.vellenor.videoplayer;

public class BR {
    public static final int _all = 0;

}
