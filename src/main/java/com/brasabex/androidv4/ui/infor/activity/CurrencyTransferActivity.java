/*
 * Shows a title bar with a back arrow and a transfer-count heading, and dismisses the soft
 * keyboard when a touch reaches the activity. initViewBind inflates the layout into binding and
 * wires the back arrow to finish, and initView then sets the title bar through that binding.
 */
package com.brasabex.androidv4.ui.infor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.common.base.MyAbsBasePActivity;
import com.brasabex.androidv4.databinding.ActivityCurrencyTransferBinding;

public class CurrencyTransferActivity extends MyAbsBasePActivity {

    private ActivityCurrencyTransferBinding binding;

    @Override
    protected void initViewsAndEvents(Bundle saveInstanceState) {
        initView();
    }

    private void initView() {
        binding.title.imageViewTitleLeft.setImageResource(R.drawable.icon_arrow);
        binding.title.imageViewTitleRight.setVisibility(View.INVISIBLE);
        binding.title.textViewTitle.setText(getResources().getString(R.string.transfer_count));
    }

    @Override
    protected void initViewBind() {
        // Every later use of binding depends on this assignment, so initView would fail if it ran
        // before this method.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_currency_transfer);
        binding.title.imageViewTitleLeft.setOnClickListener(v -> finish());
    }

    // Hides the soft keyboard when the screen is touched
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is tried only on the first press of a gesture, so the moves and the release of
        // the same touch do not call the input method service again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            // With no focused view, or a view whose window is detached, there is no keyboard owner
            // to dismiss, so the call is skipped.
            if (currentFocus != null && currentFocus.getWindowToken() != null) {
                mInputMethodManager.hideSoftInputFromWindow(currentFocus
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
