/*
 * Shows a centered dialog where the user fills in a FillBlankView, and passes the entered text to
 * an Action1 callback. The static factory sets the title and the listener as plain fields before
 * show, so they live only on that instance and are not put in the fragment's arguments.
 * onCreateView ties the FillBlankView's fill-state callback to the confirm button's color and
 * clickability. Cancel and confirm both hide the soft keyboard and then dismiss with state loss
 * allowed.
 */
package com.brasabex.androidv4.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.databinding.LayoutInputNumberDialogBinding;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.widget.view.FillBlankView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import rx.functions.Action1;

public class InputNumberDialogFragment extends DialogFragment {
    private String titleText;
    private Action1<String> listener;
    private LayoutInputNumberDialogBinding binding;

    public static void showInputNumberDialogFragment(String titleText, FragmentManager fragmentManager, Action1<String> listener) {
        // If either the manager or the listener is null, nothing is shown and no callback can
        // fire.
        if (fragmentManager == null || listener == null) {
            return;
        }
        InputNumberDialogFragment inputNumberDialogFragment = new InputNumberDialogFragment();
        inputNumberDialogFragment.titleText = titleText;
        inputNumberDialogFragment.listener = listener;
        // The tag only labels the transaction; nothing here checks for an existing dialog with the
        // same tag before adding another.
        inputNumberDialogFragment.show(fragmentManager, "InputNumberDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.LoadingCenterDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so the window is sized
        // only when a dialog exists.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            DisplayMetrics outMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is the screen width minus 45dp, and height wraps the content. For example, at
            // density 3 a 1080px screen gives about 1080 − 135 = 945px.
            window.setLayout(outMetrics.widthPixels - UIUtil.dip2px(requireContext(), 45), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_input_number_dialog, null);
        binding = LayoutInputNumberDialogBinding.bind(view);
        // A null or empty title makes the title view INVISIBLE rather than GONE, so it still takes
        // up its space in the layout.
        if (!TextUtils.isEmpty(titleText)) {
            binding.tvTitle.setText(titleText);
        } else {
            binding.tvTitle.setVisibility(View.INVISIBLE);
        }
        binding.fbvNumber.setOnTextMatchedListener(new FillBlankView.OnTextMatchedListener() {
            @Override
            public void matched(boolean isMatched, String text) {

            }

            @Override
            public void textFillChange(boolean isFill) {
                // Confirm gets the accent color and becomes clickable only while every blank is
                // filled; otherwise it is greyed out and made non-clickable.
                binding.tvConfirm.setTextColor(getResources().getColor(isFill ? R.color.color_FE626A : R.color.color_C2C2C2_30));
                binding.tvConfirm.setClickable(isFill);
            }
        });
        binding.tvCancel.setOnClickListener(v -> tv_cancel());
        binding.tvConfirm.setOnClickListener(v -> tvConfirm());
        binding.tvConfirm.setClickable(false);
        return view;
    }

    public void tv_cancel() {
        // The keyboard is hidden with the FillBlankView as the view argument before the dialog
        // goes away.
        Util.hideSoftInput((Activity) requireActivity(), (View) binding.fbvNumber);
        dismissAllowingStateLoss();
    }

    public void tvConfirm() {
        Util.hideSoftInput((Activity) requireActivity(), (View) binding.fbvNumber);
        if (listener != null) {
            // The listener gets the text from getAllText before the dismissal, so the callback
            // runs while the dialog is still attached.
            listener.call(binding.fbvNumber.getAllText());
        }
        dismissAllowingStateLoss();
    }
}
