/*
 * Shown after a dynamic post is finished: a centred 246dp-wide dialog whose two buttons both
 * dismiss it and finish the host activity. setCover loads a round image into the head view. It
 * only has an effect once onCreateView has created that view.
 */
package com.brasabex.androidv4.widget.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.DisplayUtil;

import wk.common.imageloader.ImageLoaderUtil;

public class SelectDynamicFinishDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialogStyle);
    }
    /**
     * Sizes the created window: 246dp converted to pixels wide, wrapping height, centred.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        DisplayMetrics matrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(matrics);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = DisplayUtil.dip2px(getContext(),246f);
        window.setAttributes(layoutParams);
    }

    private ImageView iv_head;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_select_dynamic_finish,null);
        iv_head = view.findViewById(R.id.iv_head);
        // Both buttons behave the same: dismiss, then finish the activity that hosts the dialog.
        view.findViewById(R.id.tv_dialog_check).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismiss();
                getActivity().finish();

            }
        });

        view.findViewById(R.id.tv_dialog_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                getActivity().finish();
            }
        });

        return view;
    }

    /**
     * Before onCreateView, iv_head is null, so the call does nothing; the gray circle drawable is
     * the placeholder.
     */
    public void setCover(String cover_image){
        if(iv_head != null)ImageLoaderUtil.getInstance().setRoundImgView(iv_head,cover_image,R.drawable.circle_icon_gray);
    }
}
