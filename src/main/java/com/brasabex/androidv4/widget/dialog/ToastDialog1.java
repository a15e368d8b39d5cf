/*
 * The text-only form of ToastDialog: no icon, just the text and the confirm button.
 */
package com.brasabex.androidv4.widget.dialog;

public class ToastDialog1 extends ToastDialog {
    public ToastDialog1() {
    }

    public ToastDialog1(String content) {
        super(0, content);
    }
}
