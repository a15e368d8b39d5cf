/*
 * Top-anchored toast factory: the private constructor leaves only the two make overloads, which
 * pass Position.TOP with a container view or a context to the inherited Toast.make.
 */
package com.brasabex.androidv4.widget.view.toast;

import android.content.Context;
import android.view.ViewGroup;

public class TopToast extends Toast {

    private TopToast(Context context) {
        super(context);
    }

    public static Toast make(ViewGroup container, String content, long time) {
        return make(Position.TOP, container, content, time);
    }

    public static Toast make(Context context, String content, long time) {
        return make(Position.TOP, context, content, time);
    }
}
