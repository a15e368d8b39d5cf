/*
 * A search field with a clear button at its end, shown while it has focus and text; tapping the
 * button empties the field.
 */
package com.brasabex.androidv4.widget.view.sortlistview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText {
    /**
     * Its bounds are set once to a square the size of the text. setCompoundDrawables uses a
     * drawable's existing bounds rather than intrinsic ones.
     */
    private final Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // The edit text style attribute is passed explicitly, so this constructor keeps the normal
        // EditText look.
        super(context, attrs, android.R.attr.editTextStyle);
        mClearDrawable = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        mClearDrawable.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] d = getCompoundDrawables();
        // The null check covers calls made before mClearDrawable is assigned. onTextChanged and
        // onFocusChanged may run while the superclass constructor is still executing.
        boolean show = mClearDrawable != null && hasFocus() && length() > 0;
        // The left, top and bottom drawables are kept, and only the end slot is switched.
        setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This fires only on ACTION_UP while the icon is shown. getTotalPaddingRight includes the
        // drawable's width, so any tap in that strip clears the field. Returning true keeps the
        // release from placing the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            // setText("") triggers onTextChanged, which hides the icon again because the length is
            // now 0.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
