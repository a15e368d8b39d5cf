/*
 * Shows a full-screen input dialog for editing a notice, pre-filled with the text given through
 * setContent. Confirm sends the trimmed text to action1, clears the field and dismisses the
 * dialog. A tap on the root view dismisses it without calling action1. Both setters must be called
 * before the view is created, because onCreateView reads content and the click handler reads
 * action1.
 */
package com.brasabex.androidv4.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;

import rx.functions.Action1;

public class NoticeBoardDialog extends DialogFragment {
    private EditText et_content;
    private ConstraintLayout cl_root;
    private TextView tv_confirm;
    private String content;
    private Action1<String> action1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.inputDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置宽高为全屏、居中。
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Filling the whole window lets taps around the content land on cl_root, which closes the
        // dialog.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp); // 设置生效.
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_notice_board, container, false);
        cl_root = root.findViewById(R.id.cl_root);
        tv_confirm = root.findViewById(R.id.tv_confirm);
        et_content = root.findViewById(R.id.et_content);
        et_content.setText(content);
        // Focus goes to the field so typing can start right away; the inputDialog style handles
        // how the window looks.
        et_content.requestFocus();
        tv_confirm.setOnClickListener(view -> {
            // Without an action, confirm still clears the field and closes the dialog, and the
            // text is dropped.
            if (action1 != null) {
                action1.call(et_content.getText().toString().trim());
            }
            et_content.setText("");
            // Dismissing while allowing state loss avoids an exception if the host has already
            // saved its state.
            dismissAllowingStateLoss();
        });
        cl_root.setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });

        return root;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAction1(Action1<String> action1) {
        this.action1 = action1;
    }
}
