/*
 * Detects the soft keyboard opening and closing by checking the visible window height of an
 * activity's decor view on each global layout, and reports the height change to a listener. The
 * first layout only records a baseline. After that, a change of more than 200 pixels counts as
 * show or hide and becomes the new baseline.
 */
package com.brasabex.androidv4.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class SoftKeyBoardListener {
    private View rootView;
    int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    //获取当前窗口显示的区域
                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);
                    //获取当前高度
                    int visibleHeight = r.height();
                    //首次记录当前高度
                    if (rootViewVisibleHeight == 0) {
                        rootViewVisibleHeight = visibleHeight;
                        return;
                    }
                    if (rootViewVisibleHeight == visibleHeight) {
                        return;
                    }
                    //如果两次高度不一致
                    if (rootViewVisibleHeight - visibleHeight > 200) {
                        if (onSoftKeyBoardChangeListener != null) {
                            // The keyboard height is saved as INPUT_HEIGHT only when a listener is
                            // set; for example, a visible height falling from 1800 to 1000 saves
                            // and reports 800.
                            SpUtil.setIntValue("INPUT_HEIGHT",rootViewVisibleHeight - visibleHeight);
                            onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                        }
                        // The baseline moves even without a listener, so the next hide is measured
                        // from the shrunken height.
                        rootViewVisibleHeight = visibleHeight;
                        return;
                    }
                    if (visibleHeight - rootViewVisibleHeight > 200) {
                        if (onSoftKeyBoardChangeListener != null) {
                            onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                        }
                        rootViewVisibleHeight = visibleHeight;
                    }
                });

    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public static void setListener(Activity a, OnSoftKeyBoardChangeListener listener) {
        // The instance is not returned; it stays reachable through the layout listener added to
        // the decor view, which this class never removes.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(a);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(listener);
    }


}
