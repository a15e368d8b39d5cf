/*
 * Shows a bottom sheet with black-list, report and cancel rows, plus an optional contribution row,
 * each tap forwarded to one OnItemClickListener. The black-list row's label depends on is_black,
 * which can be set before or after the views exist. setBlackState stores the flag and updates the
 * label only if initView has already found the view, and initView reads the stored flag when it
 * runs. The contribution row is shown and wired only when the stored boolean preference
 * CONTRIBUTION_VIEWER is true.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.SpUtil;

public class BottomOtherMoreDialog extends BaseBottomDialog {

    private TextView tv_dialog_other_more_black;
    private TextView tv_dialog_other_more_report;
    private TextView tv_cancel;
    /**
     * Kept to resolve the black-list label strings in both initView and setBlackState.
     */
    private Context mContext;
    private OnItemClickListener onItemClickListener;


    private LayoutInflater inflater;
    /**
     * Defaults to false, so the row reads black_list until setBlackState(true) is called.
     */
    private boolean is_black;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public BottomOtherMoreDialog(@NonNull Context context) {
        super(context);
        this.mContext=context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void doBusiness() {

        initView();


    }

    private void initView() {
        // When the preference is false or absent (default false), the row keeps the visibility the
        // layout gives it and gets no click handler.
        if(SpUtil.getBooleanValue("CONTRIBUTION_VIEWER",false)){
            findViewById(R.id.layout_dialog_other_more_contribution).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_dialog_other_more_contribution).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnClickContribution();
                }
            });
        }

        tv_dialog_other_more_black = findViewById(R.id.tv_dialog_other_more_black);
        // Example: is_black true gives remove_black_list; false gives black_list.
        tv_dialog_other_more_black.setText(mContext.getString(is_black?R.string.remove_black_list:R.string.black_list));
        tv_dialog_other_more_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnClickBlack();
            }
        });

        findViewById(R.id.tv_dialog_other_more_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnClickReport();
            }
        });
        findViewById(R.id.tv_dialog_other_more_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnClickCancel();
            }
        });

    }

    public void setBlackState(boolean isBlack) {
        is_black = isBlack;
        // The null check covers calls made before initView has run; the flag is still stored and
        // applied when initView sets the text.
        if (tv_dialog_other_more_black != null)
            tv_dialog_other_more_black.setText(mContext.getString(isBlack?R.string.remove_black_list:R.string.black_list));
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_bottom_other_more;
    }

    public interface OnItemClickListener {
        void OnClickBlack();//拉黑
        void OnClickReport();//举报
        void OnClickContribution();
        void OnClickCancel();
    }
}
