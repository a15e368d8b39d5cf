/*
 * The popup in which the text editor picks a colour.
 */
package com.brasabex.androidv4.util.holocolorpicker;

import android.widget.PopupWindow;

public class SelectColorPopup extends PopupWindow {
}
