/*
 * Bottom-anchored toast factory: the private constructor leaves only the two make overloads, which
 * pass Position.BOTTOM with a container view or a context to the inherited Toast.make.
 */
package com.brasabex.androidv4.widget.view.toast;

import android.content.Context;
import android.view.ViewGroup;

public class BottomToast extends Toast {

    private BottomToast(Context context) {
        super(context);
    }

    public static Toast make(ViewGroup container, String content, long time) {
        return make(Position.BOTTOM, container, content, time);
    }

    public static Toast make(Context context, String content, long time) {
        return make(Position.BOTTOM, context, content, time);
    }
}
