/*
 * Shows a confirmation for placing a vote bet, putting the amount and the chosen option into a
 * hint and coloring each part. Create it with newInstance, attach a
 * ConfirmDialogFragment1.OnClickListener, then show it. Confirm and cancel both report to that
 * listener and then close the dialog.
 */
package com.brasabex.androidv4.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasabex.androidv4.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class VoteBetDialog extends ConfirmDialogFragment1 implements View.OnClickListener {
    private String emo;
    private String option;
    private String textColor;

    public static VoteBetDialog newInstance(int emo, String option, String textColor) {
        VoteBetDialog voteBetDialog = new VoteBetDialog();
        // The amount is stored as text so that its length can size the red span below.
        voteBetDialog.emo = String.valueOf(emo);
        voteBetDialog.option = option;
        voteBetDialog.textColor = textColor;
        return voteBetDialog;
    }

    public void setOnClickListener(ConfirmDialogFragment1.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm1, container, false);
        SpannableString spannableString = new SpannableString(String.format(getString(R.string.vote_bet_hint),
                emo, option));
        // Colors emo.length() characters starting at index 4, which assumes emo begins at the
        // fifth character of the formatted hint; e.g. emo 50 colors indices 4 to 5.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#C60000")),
                4, emo.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors the option as the last option.length() characters before the final one, so the
        // hint must end with exactly one character after the option; e.g. a 20 character hint with
        // option Yes colors 16 to 18. parseColor throws IllegalArgumentException if textColor is
        // not a valid color string.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)),
                spannableString.length() - 1 - option.length(), spannableString.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) view.findViewById(R.id.tv_hint)).setText(spannableString);
        view.findViewById(R.id.stv_confirm).setOnClickListener(this);
        view.findViewById(R.id.stv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fixes the window at 255 by 125 dp, converted to pixels for the device density.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(UIUtil.dip2px(getContext(), 255),
                    UIUtil.dip2px(getContext(), 125));
    }

    @Override
    public void onClick(View v) {
        if (mOnClickListener != null) {
            // Any view other than the confirm button, which here means only the cancel button,
            // counts as cancel; the dialog is dismissed whether or not a listener is set.
            if (v.getId() == R.id.stv_confirm)
                mOnClickListener.onConfirm();
            else
                mOnClickListener.onCancel();
        }
        dismiss();
    }
}
