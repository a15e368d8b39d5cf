/*
 * Shows a full-width, 48dp-tall input strip at the bottom of the screen for typing a gift count.
 * Confirm passes the typed text, unchecked, to the registered listener, then clears the field and
 * dismisses the dialog.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 描述：礼物编辑对话框，输入礼物个数
 */

public class GiftEditDialogFragment extends DialogFragment {

    public interface TextListener {
        void onTextCallBack(String num);
    }

    private TextListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created; STYLE_NO_TITLE removes the title
        // area.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.inputDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been created, so it is resized here rather
        // than in onCreate.
        final Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 48dp is converted to pixels for the current screen density.
        lp.height = UIUtil.dip2px(getActivity(), 48);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated with no parent, so size attributes on its root are ignored and
        // onStart sets the window size.
        View v = inflater.inflate(R.layout.dialog_edit_gift, null);
        final TextView tvGiftNumConfirm = v.findViewById(R.id.tv_gift_num_confirm);
        final EditText et_gift_num = v.findViewById(R.id.et_gift_num);
        et_gift_num.setFocusable(true);
        et_gift_num.setFocusableInTouchMode(true);
        // Focus goes to the field so typing can start right away.
        et_gift_num.requestFocus();
        tvGiftNumConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                XLog.e("InputGiftNumEvent num : " + et_gift_num.getText().toString() + " " + listener);
                if (listener != null) {
                    // The listener gets the text before the field is cleared on the next line.
                    listener.onTextCallBack(et_gift_num.getText().toString());
                }
                et_gift_num.setText("");
                // Allowing state loss means dismissing after the state has been saved does not
                // throw.
                dismissAllowingStateLoss();
            }
        });
        return v;
    }

    /**
     * With no listener, confirm still clears the field and closes the dialog.
     */
    public void setListener(TextListener listener) {
        this.listener = listener;
    }
}
