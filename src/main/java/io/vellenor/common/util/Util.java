/*
 * Static string, keyboard and package helpers. The two version getters share getPackageInfo and
 * fall back to an empty name or to code 0 when the package lookup fails.
 */
package io.vellenor.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.UUID;
import java.util.regex.Pattern;

public class Util {
    public static boolean isNullOrEmpty(String s) {
        // A string of spaces is not empty here.
        return s == null || s.length() == 0;
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        // Null-safe: two nulls are equal, and one null against a string is not.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static boolean isNumeric(String s) {
        // ASCII digits only, so "-1" and "1.5" are false.
        return !isNullOrEmpty(s) && Pattern.matches("[0-9]+", s);
    }

    public static UUID getUUID() {
        return UUID.randomUUID();
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token for the hide call.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getApplicaionVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getApplicationVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
