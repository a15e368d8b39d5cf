/*
 * The mall's notice, shown when the mall opens until the user ticks "don't show again" and
 * confirms; that choice is kept in preferences.
 */
package com.brasabex.androidv4.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.databinding.DialogMallNoticeBinding;
import com.brasabex.androidv4.util.SpUtil;

public class MallNoticeDialogFragment extends DialogFragment {
    /**
     * Used both as the show tag and to find a copy already shown, so repeated calls add only one
     * dialog.
     */
    private static final String TAG = "MallNoticeDialogFragment";
    /**
     * Once true, showMallNoticeDialog never shows the notice again.
     */
    private static final String KEY_HIDE = "MALL_NOTICE_HIDE";
    /**
     * Starts false on each creation; it reaches preferences only through the confirm button.
     */
    private boolean notAgain;

    public static void showMallNoticeDialog(FragmentManager manager) {
        // Returns quietly when the notice was turned off or a copy is already in the manager.
        if (SpUtil.getBooleanValue(KEY_HIDE, false) || manager.findFragmentByTag(TAG) != null) return;
        new MallNoticeDialogFragment().show(manager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; the dialog's look comes from the named style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingCenterDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_mall_notice, container, false);
        DialogMallNoticeBinding binding = DialogMallNoticeBinding.bind(rootView);
        binding.tvTitle.setText(R.string.mall_notice_title);
        binding.tvContent.setText(R.string.mall_notice_content);
        binding.tvPublisher.setText(R.string.mall_notice_publisher);
        String notAgainText = getString(R.string.mall_notice_not_again);
        // The box is an empty ballot-box character followed by the label, redrawn as a ticked box
        // when the option is on.
        binding.stvCheckbox.setText("\u2610 " + notAgainText);
        binding.clCheckbox.setOnClickListener(v -> {
            // Each tap on the row flips the choice and rewrites the label to match.
            notAgain = !notAgain;
            binding.stvCheckbox.setText((notAgain ? "\u2611 " : "\u2610 ") + notAgainText);
        });
        binding.tvConfirm.setText(R.string.confirm);
        binding.tvConfirm.setOnClickListener(v -> {
            // Only confirm writes the choice; a ticked box is not saved when the dialog is closed
            // another way.
            if (notAgain) SpUtil.setBooleanValue(KEY_HIDE, true);
            dismiss();
        });
        return rootView;
    }
}
