/*
 * Shows a transparent, untitled dialog and calls the registered OnDismissListener three seconds
 * after its view is built. Nothing here dismisses the dialog itself; closing it is left to
 * whatever the listener does. The lambda reads the listener field only when it fires and does
 * nothing if no listener is set by then.
 */
package com.brasabex.androidv4.widget.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;

public class KickOutDialogFragment extends DialogFragment {
    private OnDismissListener onDismissListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_kick_out, null);
        // The Handler is bound to the thread that creates the view, which is normally the main
        // thread, and runs the callback 3000ms later. The post is never cancelled, so it fires
        // even if the dialog has already gone.
        new Handler().postDelayed(() -> {
            if (onDismissListener != null) {
                onDismissListener.OnDismiss();
            }
        }, 3000);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialogStyle);
    }

    public interface OnDismissListener {
        void OnDismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
