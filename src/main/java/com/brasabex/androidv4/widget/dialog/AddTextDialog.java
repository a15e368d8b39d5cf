/*
 * Shows a centered text-entry dialog whose text starts in the given color and can be prefilled. A
 * style button cycles the box through three looks, and an alignment button cycles its gravity;
 * both read and advance the same style counter. Whenever the dialog is dismissed, by the finish
 * button or otherwise, the trimmed text and the EditText are passed to the listener.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.util.holocolorpicker.SelectColorPopup;

public class AddTextDialog extends BaseBottomDialog {

    private Window window;

    private EditText et_add;

    String content;

    private TextView tv_style;

    private TextView tv_finish;

    private ImageView iv_alignment;

    /**
     * Must be set before the dialog is dismissed, because dismiss calls it unconditionally.
     */
    private AddTextLisener addTextLisener;

    private SelectColorPopup menuWindow;

    private String text;

    public void setAddTextLisener(AddTextLisener addTextLisener) {
        this.addTextLisener = addTextLisener;
    }

    public AddTextDialog(Context context, int color) {
        super(context);
        // This plain assignment holds because field initializers, including those declared below
        // doBusiness, run before the constructor body.
        this.color = color;
    }



    public AddTextDialog(Context context,  int color, String text) {
        super(context);
        this.color = color;
        this.text = text;
    }

    @Override
    protected void doBusiness() {
        window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Overrides the BOTTOM gravity that the base onCreate set just before calling doBusiness.
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        et_add = findViewById(R.id.et_add);
        tv_style = findViewById(R.id.tv_style);
        et_add.setTextColor(color);
        iv_alignment = findViewById(R.id.iv_alignment);
        tv_finish = findViewById(R.id.tv_finish);
        // Null or empty text leaves the field blank.
        if (!TextUtils.isEmpty(text)) {
            et_add.setText(text);
        }
        // A single params object is reused by every alignment click; only its gravity changes.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_style.setOnClickListener(view -> {
            // The cycle runs as follows: 0 fills the background with the text color and switches
            // the text to main_background; 1 sets the background's alpha to 127 of 255; 2 removes
            // the background and restores the text color.
            if (style == style_1) {
                et_add.setBackgroundColor(color);
                et_add.setTextColor(getContext().getResources().getColor(R.color.main_background));
                style = 1;
            } else if (style == style_2) {
                if (et_add.getBackground() == null) {
                    et_add.setBackgroundColor(color);
                }
                et_add.getBackground().setAlpha(127);
                et_add.setTextColor(getContext().getResources().getColor(R.color.main_background));
                style = 2;
            } else {
                et_add.setBackground(null);
                et_add.setTextColor(color);
                style = 0;
            }
        });
        iv_alignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This shares style with the style button, so each alignment click also advances
                // that cycle: 0 gives left, 1 gives right, and 2 gives center.
                if (style == style_1) {
                    lp.gravity = Gravity.LEFT;
                    et_add.setLayoutParams(lp);
                    iv_alignment.setImageResource(R.drawable.addtext_left);
                    style = 1;
                } else if (style == style_2) {
                    lp.gravity = Gravity.RIGHT;
                    et_add.setLayoutParams(lp);
                    iv_alignment.setImageResource(R.drawable.addtext_right);
                    style = 2;
                } else {
                    lp.gravity = Gravity.CENTER;
                    et_add.setLayoutParams(lp);
                    iv_alignment.setImageResource(R.drawable.addtext_center);
                    style = 0;
                }
            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    int style_1 = 0;
    int style_2 = 1;
    int style_3 = 2;
    int style = style_1;
    int color;

    @Override
    public void dismiss() {
        super.dismiss();
        // Read after super.dismiss; the view still holds its text at this point.
        content = et_add.getText().toString().trim();
        addTextLisener.onAddtext(content, et_add);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_addtext;
    }

    public interface AddTextLisener {
        void onAddtext(String txtContent, EditText et_add);
    }

}
