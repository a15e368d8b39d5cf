/*
 * Shows a version update prompt: the confirm button is passed to the caller's OnGoogleListener,
 * and the until-next option just dismisses. Each time the dialog starts, its window is set to 70
 * percent of the screen width with a transparent background. setVis hides the until-next option so
 * that only confirm remains.
 */
package com.brasabex.androidv4.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.Util;

import java.util.Objects;

public class VersionUpdateDialog extends Dialog {
    private TextView tvUntilNext;
    private View viewLine;
    private OnGoogleListener onGoogleListener;

    public VersionUpdateDialog(Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setOnGoogleListener(OnGoogleListener onGoogleListener) {
        this.onGoogleListener = onGoogleListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_update);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvUntilNext = findViewById(R.id.tv_until_next);
        viewLine = findViewById(R.id.view_line);

        tvConfirm.setOnClickListener(v -> {
            // Confirm does not dismiss the dialog; closing it is left to the listener, and with no
            // listener the tap does nothing.
            if (onGoogleListener != null) onGoogleListener.onClick();
        });
        tvUntilNext.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Example: a 1080 px wide window gives a 756 px dialog; the cast drops any fraction.
        Objects.requireNonNull(getWindow()).setLayout((int) (Util.getWindowWidth(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Must be called after onCreate, since both views are looked up there; the line is made
     * invisible rather than gone, so it still takes up its space.
     */
    public void setVis() {
        tvUntilNext.setVisibility(View.GONE);
        viewLine.setVisibility(View.INVISIBLE);
    }

    public interface OnYybListener {
        void onClick();
    }

    public interface OnGoogleListener {
        void onClick();
    }
}
