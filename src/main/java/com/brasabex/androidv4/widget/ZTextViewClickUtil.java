/*
 * Debounces clicks with one shared timestamp: a call is fast unless 500 ms have passed since the
 * last call that was not fast.
 */
package com.brasabex.androidv4.widget;

public class ZTextViewClickUtil {

    // 上一次点击时间
    private static long lastClickTime;

    /**
     * 是否是快速点击
     * @return true:是，false:不是
     */
    public static boolean isFastClick() {
        // 是否是快速点击
        boolean isFastClick = true;
        synchronized (ZTextViewClickUtil.class) {

            long currentTime = System.currentTimeMillis();
            // Only non-fast calls move lastClickTime, so taps 300 ms apart go: pass, fast, pass.
            if (currentTime - lastClickTime >= 500) {
                isFastClick = false;
                lastClickTime = currentTime;
            }

        }
        return isFastClick;
    }

}
