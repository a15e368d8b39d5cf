/*
 * A DialogFragment that shows an optional icon and optional text above a confirm button that
 * closes it. The icon and text are kept in the arguments at construction, so a recreated dialog
 * has them too, and are read back in onCreate. In onStart the window is sized to 85% of the
 * screen width, with its height wrapping the content, over a transparent background.
 */
package com.brasabex.androidv4.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;

public class ToastDialog extends DialogFragment {
    private String content;
    private int iconRes;

    public ToastDialog() {
    }

    public ToastDialog(int iconSrc, String content) {
        Bundle args = new Bundle();
        args.putInt("iconRes", iconSrc);
        args.putString("content", content);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconRes = requireArguments().getInt("iconRes");
        content = requireArguments().getString("content");
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        //设置布局宽度为屏幕的85%
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is truncated to an int: a 1080 px screen gives 918 px.
        window.setLayout((int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置布局背景透明
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ size attributes are ignored and the
        // window size set in onStart governs.
        View rootView = inflater.inflate(R.layout.dialog_toast, null);
        ImageView imageView = rootView.findViewById(R.id.iv_image);
        // An id of 0 or less hides the image view entirely instead of leaving an empty space.
        if (iconRes > 0) {
            imageView.setImageResource(iconRes);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // Null or empty content leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            tvContent.setText(content);
        }
        TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> dismiss());
        return rootView;
    }
}
