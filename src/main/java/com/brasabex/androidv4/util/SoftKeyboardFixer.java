/*
 * Resizes the activity's root content view to the part of the window the soft keyboard leaves
 * visible. On every global layout pass it compares the visible bottom with the last value seen.
 * When that changes, it sets an explicit height or restores MATCH_PARENT.
 */
package com.brasabex.androidv4.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏页面里 adjustResize 不生效时，按软键盘高度手动调整内容高度
 */
public class SoftKeyboardFixer {
    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mLayoutParams;
    private int mUsableHeightPrevious;

    /**
     * The new instance stays reachable through its layout listener, so no reference needs keeping.
     * Call it after setContentView so the content frame already has a child.
     */
    public static void assistActivity(Activity activity) {
        new SoftKeyboardFixer(activity);
    }

    private SoftKeyboardFixer(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != mUsableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: root height 2000px and visible bottom 1200px give a difference of 800,
            // which is more than 500, so the height becomes 1200. A difference of a quarter or
            // less counts as no keyboard.
            mLayoutParams.height = heightDifference > usableHeightSansKeyboard / 4
                    ? usableHeightSansKeyboard - heightDifference : FrameLayout.LayoutParams.MATCH_PARENT;
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
