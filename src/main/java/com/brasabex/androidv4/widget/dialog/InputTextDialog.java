/*
 * A full-width input dialog anchored to the bottom of the screen that hands the trimmed text to an
 * OnInputTextListener. Callers set the max length, single-line mode, initial content and listener
 * before showing it, because onCreateView reads them when it builds the EditText. A max length of
 * exactly 4 switches to a numeric keyboard and requires all four characters. A shorter non-empty
 * entry is rejected with a toast, and the dialog stays open.
 */
package com.brasabex.androidv4.widget.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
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
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;

import vellenor.lib.utils.ToastUtil;

/**
 * 输入对话框
 */

public class InputTextDialog extends DialogFragment {
    /**
     * Used both as the LengthFilter limit and as the switch for four-digit numeric mode. If it is
     * left at 0, the filter admits no characters.
     */
    private int maxLength;
    /**
     * When true, newlines in the sent text are replaced by spaces.
     */
    private boolean singLine;
    private EditText ed_comment;
    private TextView btn_send;
    private String content;
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setSingLine(boolean singLine) {
        this.singLine = singLine;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.inputText);
    }
    public void setContent(String content) {
        this.content = content;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.input_comment_bottom, container, false);
        ed_comment = inflate.findViewById(R.id.ed_comment);
        // The filter is installed before setText, so preset content longer than maxLength is cut
        // to the limit.
        ed_comment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (maxLength ==4){
            ed_comment.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        ed_comment.setFocusable(true);
        ed_comment.setFocusableInTouchMode(true);
        if (!TextUtils.isEmpty(content)) ed_comment.setText(content);
        // Places the cursor after any preset content; with no content the selection is 0.
        ed_comment.setSelection(ed_comment.getText().length());
        ed_comment.requestFocus();
        btn_send = inflate.findViewById(R.id.btn_send);
        btn_send.setOnClickListener(v -> {
            if (null != inputTextListener){
                // trim runs before the newline replacement, so leading and trailing newlines are
                // dropped rather than turned into spaces.
                String inputText = ed_comment.getText().toString().trim();
                if(singLine){
                    inputText = inputText.replaceAll("\n"," ");
                }
                int length = inputText.length();
                // Example with maxLength 4: "12" (length 2) shows the digit_number toast and
                // returns without clearing or dismissing; both "" and "1234" pass.
                if (maxLength == 4&&length > 0 && length < 4) {
                    ToastUtil.show(getString(R.string.digit_number));
                    return;
                }
                inputTextListener.inputText(inputText);
            }
            // Runs even when no listener is set, so the field is cleared and the dialog closed
            // either way.
            ed_comment.setText("");
            dismissAllowingStateLoss();
        });
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sticks the window to the bottom edge at full width, with its height following the
        // content.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public interface OnInputTextListener {
        void inputText(String content);
    }

    private OnInputTextListener inputTextListener;

    public void setInputTextListener(OnInputTextListener inputTextListener) {
        this.inputTextListener = inputTextListener;
    }
}
