/*
 * Shows a bottom dialog with a wheel of month-and-year strings from a start year up to the current
 * month, and passes the chosen string to a listener on confirm. The start year comes from the page
 * type, and a previously chosen string is preselected when it matches an entry exactly.
 */
package com.brasabex.androidv4.ui.infor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.MyNumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectTimeDialogFragment extends DialogFragment {

    /**
     * Month padded to two digits, two spaces, then the year: March 2023 gives "03  2023";
     * selectTime must match this text exactly to be preselected.
     */
    public static final String SELECT_TIME_FORMAT = "%02d  %d";

    private final int START_YEAR;

    private List<String> times;

    private String selectTime;

    private SelectTimeListener listener;

    MyNumberPicker picker;

    /**
     * Used when the framework recreates the dialog; listener and selectTime are then null, so
     * confirm only dismisses.
     */
    public SelectTimeDialogFragment() {
        START_YEAR = 2018;
    }

    public SelectTimeDialogFragment(String selectTime, EarningParentFragment.EarningPageType earningPageType, SelectTimeListener listener) {
        // Live pages start the list at 2018 and every other page type at 2022.
        START_YEAR = earningPageType == EarningParentFragment.EarningPageType.Live ? 2018 : 2022;
        this.selectTime = selectTime;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LiveGreyBackgroundDialog);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setBackgroundDrawableResource(R.color.transparent);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.dialog_select_time, null, false);
        picker = layout.findViewById(R.id.picker);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to match the 1 to 12 months in the list.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        times = new ArrayList<>();
        // The current year stops at the current month: starting in 2022 in April 2023 gives 12 + 4
        // = 16 entries, the last being "04  2023".
        for (int i = START_YEAR; i <= year; i++) {
            for (int j = 1; j <= 12 && (i != year || j <= month); j++) {
                times.add(String.format(SELECT_TIME_FORMAT, j, i));
            }
        }
        picker.setDisplayedValues(times.toArray(new String[0]));
        picker.setMinValue(0);
        picker.setMaxValue(times.size() - 1);
        // Defaults to the newest month; wrapping is off so scrolling past it does not jump to the
        // oldest entry.
        picker.setValue(times.size() - 1);
        picker.setWrapSelectorWheel(false);
        if (!TextUtils.isEmpty(selectTime)) {
            // An unmatched selectTime leaves the newest month selected.
            int index = times.indexOf(selectTime);
            if (index >= 0) {
                picker.setValue(index);
            }
        }
        layout.findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });
        layout.findViewById(R.id.tv_confirm).setOnClickListener(v -> tv_confirm());
        return layout;
    }

    public void tv_confirm() {
        // The picker value is an index into times, since min is 0 and max is the last index.
        if (listener != null) listener.onSelectTime(times.get(picker.getValue()));
        dismissAllowingStateLoss();
    }

    interface SelectTimeListener {
        void onSelectTime(String selectTime);
    }
}
