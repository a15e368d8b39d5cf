/*
 * Shows a title above one text field with confirm and cancel buttons, in a transparent-themed
 * dialog. The caller sets the title, the starting text and the two listeners before the dialog is
 * first shown, because onCreate reads them only once when it builds the view. Confirm passes the
 * field's current text to the OK listener and cancel calls the cancel listener. Neither button
 * closes the dialog, so the listeners must dismiss it themselves.
 */
package com.brasabex.androidv4.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.Util;

public class EditDialogFragment extends Dialog {
    TextView tv_cancel;
    TextView tv_confirm;
    EditText et_password;
    ImageView iv_watch;
    private int type;
    private boolean islook;
    private OnCancelClickListener onCancelClickListener;
    private OnOkClickListener onOkClickListener;
    private String msg;
    private String title;
    TextView tv_title;

    public interface OnCancelClickListener {
        void onClick();
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.onCancelClickListener = listener;
    }

    public interface OnOkClickListener {
        /**
         * Receives the field's whole text at click time, which may be empty.
         */
        void onClick(String password);
    }

    public void setOnOkClickListener(OnOkClickListener listener) {
        this.onOkClickListener = listener;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The text is copied into the field only in onCreate, so setting it after the first show does
     * not change the field.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This overload does not call Dialog.setTitle, so it never sets a window title; it only fills
     * tv_title when onCreate runs.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public EditDialogFragment(Context context) {
        super(context, R.style.TransparentDialogStyle);
        // Back and outside taps cancel the dialog without calling onCancelClickListener, which is
        // tied only to the cancel button.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_start_password);
        tv_cancel = findViewById(R.id.tv_cancel);
        et_password = findViewById(R.id.et_password);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_title = findViewById(R.id.tv_title);
        // A null or empty msg leaves the layout's own text in the field.
        if (!Util.isNullOrEmpty(msg)) {
            et_password.setText(msg);
        }
        if (!Util.isNullOrEmpty(title)) {
            tv_title.setText(title);
        }
        // A listener set after onCreate is never attached, and a button with no listener does
        // nothing when tapped.
        if (onOkClickListener != null) {
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOkClickListener.onClick(et_password.getText().toString());
                }
            });
        }
        if (onCancelClickListener != null) {
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancelClickListener.onClick();
                }
            });
        }
        initView();
        loadData();
    }

    private void initView() {

    }

    private void loadData() {

    }

}
