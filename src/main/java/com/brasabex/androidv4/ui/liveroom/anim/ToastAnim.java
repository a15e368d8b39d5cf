/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.brasabex.androidv4.ui.liveroom.anim;

public class ToastAnim {
}
