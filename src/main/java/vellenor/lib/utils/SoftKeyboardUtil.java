/*
 * Tracks the soft keyboard from the window's visible frame: a global-layout listener on the decor
 * view measures on each layout pass and reports only when the measured height changes; keep the
 * returned listener to pass to removeGlobalLayoutListener.
 */
package vellenor.lib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 通过可见区域的变化监听软键盘的弹出与收起
 */
public class SoftKeyboardUtil {

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible);
    }

    public static ViewTreeObserver.OnGlobalLayoutListener observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // -1 so the first pass normally differs and reports the starting state.
            private int previousKeyboardHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.bottom - rect.top;
                int height = decorView.getHeight();
                int keyboardHeight = height - rect.bottom;
                if (previousKeyboardHeight != keyboardHeight) {
                    // Decor 2000 high with frame 60..1200: 1140/2000 = 0.57, not above 0.8, so
                    // (800, true); with frame bottom 1880 the ratio is 0.91, so (0, false), not
                    // 120.
                    boolean hide = (double) displayHeight / height > 0.8;
                    listener.onSoftKeyBoardChange(hide ? 0 : keyboardHeight, !hide);
                }
                previousKeyboardHeight = keyboardHeight;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    public static void removeGlobalLayoutListener(Activity activity, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        if (activity == null || layoutListener == null) return;
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
