/*
 * Tells the viewer what a room ad or gift box earned: the reward count, an optional message in
 * place of the default one, and a button that closes the dialog.
 */
package com.brasabex.androidv4.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.databinding.LiveAdvRewardLayoutBinding;

/**
 * Both values are read only in onCreateView, so the setters must be called before the dialog
 * builds its view.
 */
public class LiveAdvRewardDialogFragment extends DialogFragment {
    private String emo_count;
    private String msg;

    public void setEmo_count(String emo_count) {
        this.emo_count = emo_count;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is applied to the dialog when it is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingCenterDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_adv_reward_layout, container, false);
        LiveAdvRewardLayoutBinding binding = LiveAdvRewardLayoutBinding.bind(rootView);
        binding.tvTitle.setText(R.string.currency_reward);
        // The count is shown as given; a null count leaves the field empty.
        binding.tvEmoCount.setText(emo_count);
        // A null or empty msg falls back to the default reward text.
        binding.tvMsg.setText(TextUtils.isEmpty(msg) ? getString(R.string.live_adv_reward_msg) : msg);
        binding.btnIn.setText(R.string.confirm);
        // The button only closes the dialog; nothing else happens here.
        binding.btnIn.setOnClickListener(v -> dismiss());
        return rootView;
    }
}
