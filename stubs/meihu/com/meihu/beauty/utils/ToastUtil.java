// Stand-in for MeiHu beauty (proprietary, native GL): filters pass frames through unchanged.
package com.meihu.beauty.utils;

import android.widget.Toast;

public class ToastUtil {
    public static void show(String message) {
        if (MhDataManager.appContext != null) {
            Toast.makeText(MhDataManager.appContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
