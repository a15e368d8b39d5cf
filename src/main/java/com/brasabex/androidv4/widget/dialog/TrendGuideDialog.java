/*
 * First-run hint over the main screen: a dimmed page pointing to where a post is published. Any
 * tap closes it.
 */
package com.brasabex.androidv4.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;

/**
 * Has no state and no setters; the whole page is built in onCreateView.
 */
public class TrendGuideDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame and a translucent fullscreen theme, so root covers the screen and the dimming
        // comes only from root's colour.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The tip and icon stack at the bottom centre.
        root.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // Black with alpha 0xB3 (179 of 255, about 70%), so the screen below shows through dimmed.
        root.setBackgroundColor(0xB3000000);
        // 60 dp of bottom padding lifts the tip and icon off the bottom edge; at a density of 3
        // that is 180 px.
        root.setPadding(0, 0, 0, Math.round(60 * dp));
        TextView tip = new TextView(requireContext());
        tip.setText(R.string.trend_guide_tip);
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(16);
        tip.setPadding(0, 0, 0, Math.round(12 * dp));
        root.addView(tip);
        ImageView icon = new ImageView(requireContext());
        icon.setImageResource(R.drawable.icon_popup_publish_trends);
        root.addView(icon);
        // The tip and icon have no click listeners of their own, so a tap on them also reaches
        // root and closes the dialog.
        root.setOnClickListener(v -> dismiss());
        return root;
    }
}
