/*
 * Carries one isShowDialog flag, set by the constructor and changeable later through setShowDialog
 * on the same instance.
 */
package com.brasabex.androidv4.bean.event;

public class GiftDialogShowEvent {
    private boolean isShowDialog;

    public GiftDialogShowEvent(boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }
}
