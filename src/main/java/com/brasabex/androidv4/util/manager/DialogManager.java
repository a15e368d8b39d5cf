/*
 * Static helpers that build a BottomVerticallyDialog from menu labels and a cancel label, attach
 * the item click listener, show the dialog at once and return it. The caller can keep the result
 * to dismiss it later. The overloads differ only in passing a cancelable flag to the constructor
 * or in setting an OnCancelListener.
 */
package com.brasabex.androidv4.util.manager;

import android.content.Context;
import android.content.DialogInterface;

import com.brasabex.androidv4.widget.dialog.BottomVerticallyDialog;

import java.util.List;

public class DialogManager {

    /**
     * The dialog returned is already showing, so callers must not call show again to display it.
     */
    public static BottomVerticallyDialog showBottomVerticallyDialog(Context context, BottomVerticallyDialog.OnItemClickListener itemClickListener, List<String> sectionMenus, String cancelMenu) {
        BottomVerticallyDialog bottomVerticallyDialog = new BottomVerticallyDialog(context, sectionMenus, cancelMenu);
        bottomVerticallyDialog.setOnItemClickListener(itemClickListener);
        bottomVerticallyDialog.show();
        return bottomVerticallyDialog;
    }

    public static BottomVerticallyDialog showBottomVerticallyDialog(Context context, BottomVerticallyDialog.OnItemClickListener itemClickListener, List<String> sectionMenus, String cancelMenu, boolean cancelable) {
        BottomVerticallyDialog bottomVerticallyDialog = new BottomVerticallyDialog(context, sectionMenus, cancelMenu, cancelable);
        bottomVerticallyDialog.setOnItemClickListener(itemClickListener);
        bottomVerticallyDialog.show();
        return bottomVerticallyDialog;
    }

    /**
     * The cancel listener is attached before show, so it is in place for a cancel that happens as
     * soon as the dialog appears.
     */
    public static BottomVerticallyDialog showBottomVerticallyDialog(Context context, BottomVerticallyDialog.OnItemClickListener itemClickListener, List<String> sectionMenus, String cancelMenu, DialogInterface.OnCancelListener onCancelListener) {
        BottomVerticallyDialog bottomVerticallyDialog = new BottomVerticallyDialog(context, sectionMenus, cancelMenu);
        bottomVerticallyDialog.setOnItemClickListener(itemClickListener);
        bottomVerticallyDialog.setOnCancelListener(onCancelListener);
        bottomVerticallyDialog.show();
        return bottomVerticallyDialog;
    }

}
