/*
 * The invite-code field: six boxes like FillBlankView, letters and digits allowed. It reports when
 * all six are typed and when a character is deleted.
 */
package com.brasabex.androidv4.widget.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

public class InviteEditView extends FillBlankView {

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }

    private InputCompleteListener inputCompleteListener;

    public InviteEditView(Context context) {
        this(context, null);
    }

    public InviteEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces the number-only input set by FillBlankView, which keeps the six-character limit
        // and the box drawing.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        inputCompleteListener = listener;
    }

    public String getEditContent() {
        return getAllText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // FillBlankView's listener, if set, is told first.
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (inputCompleteListener == null) return;
        // Called whenever a change leaves the text shorter, always with true.
        if (lengthAfter < lengthBefore) inputCompleteListener.deleteContent(true);
        // Called on every change that leaves all six boxes filled, not only the first time.
        if (text.length() == BLANK_COUNT) inputCompleteListener.inputComplete();
    }
}
