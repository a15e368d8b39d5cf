/*
 * Adds nothing to the pager snap behaviour it inherits.
 */
package com.brasabex.androidv4.widget;

import androidx.recyclerview.widget.PagerSnapHelper;

public class CustomPagerSnapHelper extends PagerSnapHelper {
}
