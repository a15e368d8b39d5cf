/*
 * A DialogFragment that builds an AlertDialog with a message and confirm and cancel buttons. The
 * message is read when the dialog is created, and setMessage also updates a dialog that is already
 * showing. The listeners are read only when a button is clicked, so they can be set after show().
 * When a listener is null, its button just closes the dialog.
 */
package com.tencent.liteav.trtcvoiceroom.ui.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tencent.liteav.trtcvoiceroom.R;

/** A message with confirm and cancel buttons; message and listeners may be set after show(). */
public class ConfirmDialogFragment extends DialogFragment {
    public interface PositiveClickListener {
        void onClick();
    }

    public interface NegativeClickListener {
        void onClick();
    }

    private String mMessage;
    private PositiveClickListener mPositiveClickListener;
    private NegativeClickListener mNegativeClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null message is shown as empty text.
        return new AlertDialog.Builder(requireContext())
                .setMessage(mMessage == null ? "" : mMessage)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    if (mPositiveClickListener != null) {
                        mPositiveClickListener.onClick();
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    if (mNegativeClickListener != null) {
                        mNegativeClickListener.onClick();
                    }
                })
                .create();
    }

    public void setMessage(String message) {
        mMessage = message;
        // Before the dialog exists getDialog() returns null, so the message is only stored until
        // onCreateDialog reads it.
        if (getDialog() instanceof AlertDialog) {
            ((AlertDialog) getDialog()).setMessage(message);
        }
    }

    public void setPositiveClickListener(PositiveClickListener listener) {
        mPositiveClickListener = listener;
    }

    public void setNegativeClickListener(NegativeClickListener listener) {
        mNegativeClickListener = listener;
    }
}
