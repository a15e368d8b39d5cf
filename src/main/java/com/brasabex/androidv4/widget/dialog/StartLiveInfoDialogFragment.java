/*
 * A transparent, cancellable dialog with one message, a confirm button and a close icon. Its views
 * exist only after onCreate, which Dialog runs on the first show, so callers must show it before
 * calling setMessage. The confirm button hands off to an optional OnOkButtonListener and does not
 * close the dialog itself; only the close icon, the back key or an outside tap do.
 */
package com.brasabex.androidv4.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasabex.androidv4.R;

public class StartLiveInfoDialogFragment extends Dialog {


    private TextView tv_message;
    private TextView tv_confirm;
    private ImageView iv_cancel;
    private OnOkButtonListener onOkButtonListener;

    public StartLiveInfoDialogFragment(@NonNull Context context) {
        super(context, R.style.TransparentDialogStyle);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_start_live_info);
        tv_message = findViewById(R.id.tv_message);
        tv_confirm = findViewById(R.id.tv_confirm);
        iv_cancel = findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (onOkButtonListener != null) onOkButtonListener.onClick();
            }
        });
    }

    public void setMessage(String message) {
        // tv_message is null until onCreate has run, so this throws if called before show.
        tv_message.setText(message);
    }


    public interface OnOkButtonListener {
        void onClick();
    }

    public void setOnOkButtonListener(OnOkButtonListener onOkButtonListener) {
        this.onOkButtonListener = onOkButtonListener;
    }


}
