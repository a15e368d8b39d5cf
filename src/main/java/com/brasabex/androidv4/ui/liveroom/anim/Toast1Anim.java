/*
 * Declares an empty class with no fields or methods.
 */
package com.brasabex.androidv4.ui.liveroom.anim;

public class Toast1Anim {
}
