/*
 * Bottom sheet with delete-one, delete-all and cancel options, each forwarded to the listener. The
 * dialog never closes itself, so the listener decides whether to dismiss it.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brasabex.androidv4.R;

public class BottomDynamicMoreDialog extends BaseBottomDialog {

    private LayoutInflater inflater;

    private TextView tv_dialog_dynamic_more_delete_one;

    private TextView tv_dialog_dynamic_more_delete_all;

    private TextView tv_cancel;

    private Context mContext;

    /**
     * Required before any option is tapped, because the click handlers call it without a null
     * check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnClickDeleteOne();

        void OnClickDeleteAll();

        void OnClickCancel();
    }

    public BottomDynamicMoreDialog(Context context) {
        super(context);
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_bottom_dynamic_more;
    }

    @Override
    protected void doBusiness() {
        initView();
    }

    private void initView() {
        tv_dialog_dynamic_more_delete_one = findViewById(R.id.tv_dialog_dynamic_more_delete_one);
        tv_dialog_dynamic_more_delete_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnClickDeleteOne();
            }
        });
        findViewById(R.id.tv_dialog_dynamic_more_delete_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnClickDeleteAll();
            }
        });

        // Cancel also goes through OnClickCancel instead of dismissing, so the caller must close
        // the dialog there if that is wanted.
        findViewById(R.id.tv_dialog_other_more_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnClickCancel();
            }
        });
    }


}
