/*
 * Watches one EditText: keeps its text within maxLength (when above 0), shows "length/maxLength"
 * in the counter view (when given) and tells the listener (when given) after every change.
 * release() stops watching.
 */
package com.brasabex.androidv4.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class MyTextWatcher implements TextWatcher {

    public interface OnTextChangedListener {
        void onTextChanged();
    }

    private final EditText editText;
    private final TextView counter;
    private final int maxLength;
    private final OnTextChangedListener listener;

    public MyTextWatcher(EditText editText, TextView counter, int maxLength, OnTextChangedListener listener) {
        this.editText = editText;
        this.counter = counter;
        this.maxLength = maxLength;
        this.listener = listener;
        editText.addTextChangedListener(this);
    }

    public void release() {
        editText.removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (maxLength > 0 && s.length() > maxLength) {
            s.delete(maxLength, s.length());
            return;
        }
        if (counter != null) counter.setText(s.length() + "/" + maxLength);
        if (listener != null) listener.onTextChanged();
    }
}
