/*
 * Builds and shows a one-button alert dialog from string resources.
 */
package io.vellenor.common.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import io.vellenor.common.R;

public class DialogUtil {

    public static @NonNull AlertDialog showTipDialog(@NonNull final Context context, @StringRes int title, @StringRes int message, @Nullable final DialogInterface.OnClickListener listener) {
        // The positive button is labelled with core_ok, and AlertDialog dismisses on that click
        // even when the listener is null.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(R.string.core_ok, listener).create();
        dialog.show();
        // The dialog is returned after show, so callers can dismiss it later or attach more
        // listeners.
        return dialog;
    }
}
