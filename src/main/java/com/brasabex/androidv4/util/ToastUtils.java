/*
 * Shows short messages in custom toast layouts. showTop builds a fresh toast pinned to the top for
 * each call, while showToast1 reuses one static Toast for every message.
 */
package com.brasabex.androidv4.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brasabex.androidv4.R;

/**
 * 定义一个显示Toast提示的方法
 */
public class ToastUtils {
    private static Toast myToast;

    public static void showTop(Context context, int id) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_top_layout, null);
        Toast toast = new Toast(context);
        toast.setView(view);
        TextView textView = view.findViewById(R.id.toast_text);
        textView.setText(id);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    public static void showToast1(Context context, int mainId) {
        if (null != context)
            showToast1(context, context.getString(mainId));
    }

    public static void showToast1(Context context, String msg) {
        if (null == context)
            return;

        // The shared Toast is created from the first non-null context passed and then kept, so
        // later calls reset the view and text on that one instance.
        if (myToast == null) {
            myToast = new Toast(context);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast1, null);
        if (null == view) {
            return;
        }
        myToast.setView(view);

        TextView mTooltips = view.findViewById(R.id.toast_text);
        if (null == mTooltips) {
            return;
        }
        mTooltips.setText(msg);
        // Centred at the bottom, lifted 100 pixels from the bottom edge.
        myToast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 100);

        myToast.show();
    }
}
