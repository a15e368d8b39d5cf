/*
 * Asks the user to confirm a delete in a small centred dialog. The title comes from the type set
 * through setType, and a confirm tap is handed to the OnItemClickListener. setType and
 * setOnItemClickListener must be called before the dialog is shown, because onStart reads type and
 * the remove button calls the listener.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.DisplayUtil;

public class SelectDynamicDeleteDialogFragment extends DialogFragment {

    private OnItemClickListener onItemClickListener;
    private TextView tv_dialog_title;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void OnClickDelete();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the transparent style, so only the inflated layout is visible.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialogStyle);
    }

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
        // Type 0, 1 or 2 picks one of three title strings; any other value leaves the title text
        // from the layout.
        if(type == 0){
            tv_dialog_title.setText(getString(R.string.info_mine_add_dynamic_select_new_delete_title));
        }else if(type == 1){
            tv_dialog_title.setText(getString(R.string.info_mine_add_dynamic_select_new_delete_title_1));
        }else if(type == 2){
            tv_dialog_title.setText(getString(R.string.info_mine_add_dynamic_select_new_delete_title_2));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_select_dynamic_delete,null);
        tv_dialog_title = view.findViewById(R.id.tv_dialog_select_dynamic_title);
        view.findViewById(R.id.tv_dialog_remove).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the callback may open other
                // UI freely.
                dismiss();
                onItemClickListener.OnClickDelete();
            }
        });

        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    private int type;
    public void setType(int type){
        this.type = type;
    }

}
