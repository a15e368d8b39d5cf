/*
 * Declares an empty public class with no fields or methods.
 */
package com.brasabex.androidv4.beauty;

public class EffectBeautyControlView {
}
