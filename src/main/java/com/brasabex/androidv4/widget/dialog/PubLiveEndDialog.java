/*
 * Asks for confirmation to end a live broadcast. Cancel only closes the dialog. Quit calls
 * OnOkButtonListener and leaves closing the dialog to the listener. The back key and taps outside
 * the dialog also close it.
 */
package com.brasabex.androidv4.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brasabex.androidv4.R;

/**
 * 结束直播。
 */

public class PubLiveEndDialog extends Dialog {

    /**
     * Called directly on quit with no null check, so it must be set before the user can tap quit.
     */
    private OnOkButtonListener onOkButtonListener;  // 点击确定按钮事件监听器

    private TextView tv_cancel;
    private TextView tv_quit;


    public void setOnOkButtonListener(OnOkButtonListener onOkButtonListener) {
        this.onOkButtonListener = onOkButtonListener;
    }

    public static final int NORMAL_TYPE = 0;

    public PubLiveEndDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    /**
     * The int argument is not stored. Both constructors build the same dialog with the transparent
     * style.
     */
    public PubLiveEndDialog(Context context, int value) {
        super(context, R.style.TransparentDialogStyle);
        this.setCancelable(true);// true点击手机上的返回键能够取消对话框 false不能取消

        this.setCanceledOnTouchOutside(true);//false 点击屏幕其他地方不能取消对话框 true能够取消
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_live_room_end_live);

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_quit = (TextView) findViewById(R.id.tv_quit);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog does not dismiss itself here; the listener decides what happens next,
                // including closing it.
                onOkButtonListener.onClick();
            }
        });
    }

    public interface OnOkButtonListener {
        void onClick();
    }

}
