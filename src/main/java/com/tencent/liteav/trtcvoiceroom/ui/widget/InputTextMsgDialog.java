/*
 * A dialog built in code with a text field and a send button laid out in one row.
 */
package com.tencent.liteav.trtcvoiceroom.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/** A one-line chat input; send hands the text to the listener and closes. */
public class InputTextMsgDialog extends Dialog {
    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    public InputTextMsgDialog(Context context, OnTextSendListener listener) {
        super(context);
        EditText input = new EditText(context);
        ImageButton send = new ImageButton(context);
        send.setImageResource(android.R.drawable.ic_menu_send);
        send.setOnClickListener(v -> {
            // The text is passed on exactly as typed, even when it is empty.
            listener.onTextSend(input.getText().toString());
            // Clearing the field before dismissing means that reopening this dialog shows an empty
            // field.
            input.setText("");
            dismiss();
        });
        LinearLayout root = new LinearLayout(context);
        // Zero width with weight 1 lets the field fill the space the button leaves.
        root.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(send);
        setContentView(root);
    }
}
