/*
 * A small confirm/cancel dialog showing a message, with optional custom button texts. The texts
 * travel in the arguments bundle. The callback is set straight on a field by the factory methods
 * and is not kept in the arguments. One click handler serves both buttons: it dismisses first and
 * then calls onConfirm or onCancel, chosen by view id. The window is fixed at 330 dp wide with its
 * height wrapping the content.
 */
package com.brasabex.androidv4.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.DisplayUtil;

public class ConfirmDialogFragment1 extends DialogFragment {

    private static final String CONTENT = "content";
    private static final String CONFIRM = "confirm";

    private static final String   CANCEL = "cancel";

    protected OnClickListener mOnClickListener;

    /**
     * Leaves the confirm and cancel keys unset, so both buttons keep the texts from the layout.
     */
    public static ConfirmDialogFragment1 newInstance(String content, OnClickListener listener) {
        ConfirmDialogFragment1 instance = new ConfirmDialogFragment1();
        instance.mOnClickListener = listener;
        Bundle arg = new Bundle();
        arg.putString(CONTENT, content);
        instance.setArguments(arg);
        return instance;
    }
    public static ConfirmDialogFragment1 newInstance(String content, String confirmText, String cacel, OnClickListener listener) {
        ConfirmDialogFragment1 instance = new ConfirmDialogFragment1();
        instance.mOnClickListener = listener;
        Bundle arg = new Bundle();
        arg.putString(CONTENT, content);
        arg.putString(CONFIRM, confirmText);
        arg.putString(CANCEL, cacel);
        instance.setArguments(arg);
        return instance;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_confirm_dialog1, container, false);

        // Dismisses before calling the callback, so the callback runs with the dialog already
        // closing; a null listener simply closes the dialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
                int viewId = view.getId();
                if (viewId == R.id.tv_confirm) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onConfirm();
                    }
                } else if(viewId == R.id.tv_cancel){
                    if (mOnClickListener != null) {
                        mOnClickListener.onCancel();
                    }
                }
            }
        };
        //设置confirm文字
        String confirm = getArguments().getString(CONFIRM);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        // A null or empty argument keeps the layout's default button label instead of blanking it.
        if (!TextUtils.isEmpty(confirm)) {
            tv_confirm.setText(confirm);
        }
        //设置cancel文字
        String cancel = getArguments().getString(CANCEL);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        if (!TextUtils.isEmpty(cancel)) {
            tv_cancel.setText(cancel);
        }

        tv_confirm.setOnClickListener(onClickListener);
        tv_cancel.setOnClickListener(onClickListener);

        //设置Content
        String content = getArguments().getString(CONTENT);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(content);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Both the dialog and its window are checked, since either may be null at this point;
            // 330 dp is converted to pixels using the app context's density.
            getDialog().getWindow().setLayout(DisplayUtil.dip2px(App.getAppContext(), 330), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * One callback for each button, called only after the dialog has started dismissing.
     */
    public interface OnClickListener {
        void onConfirm();
        void onCancel();
    }
}
