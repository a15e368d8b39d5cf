/*
 * Shows a transparent, untitled dialog with a win message that includes the count from setTimes,
 * and closes it from the close icon. setTimes must be called before the view is created, because
 * the count is formatted into the text only once, in onCreateView.
 */
package com.brasabex.androidv4.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;

public class LiveGiftWinDialogFragment extends DialogFragment {

    private int times;

    public void setTimes(int times) {
        this.times = times;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_live_gift_win, null);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        // times fills the number placeholder in the live_win_gift string; if setTimes was never
        // called, it shows 0.
        tvContent.setText(String.format(getString(R.string.live_win_gift), times));
        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        return inflate;
    }
}
