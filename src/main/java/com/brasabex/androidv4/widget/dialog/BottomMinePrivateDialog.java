/*
 * Shows a bottom sheet with a title, two message lines and one button whose texts switch between
 * two string sets, chosen by the isPrivate flag given at construction. initView looks up the four
 * text views and routes the button tap to the listener. show then fills in the texts every time
 * the dialog appears. show relies on initView having assigned the text views by the time
 * super.show() returns, since it calls setText on them right after.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasabex.androidv4.R;

public class BottomMinePrivateDialog extends BaseBottomDialog {

    private TextView tv_title;
    private TextView tv_album;
    private TextView tv_message;
    private TextView tv_btn;

    private OnItemClickListener onItemClickListener;

    private LayoutInflater inflater;

    /**
     * Fixed for the dialog's lifetime because there is no setter, so showing the other text set
     * means building a new dialog.
     */
    private boolean isPrivate;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public BottomMinePrivateDialog(@NonNull Context context, boolean isPrivate) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.isPrivate = isPrivate;
    }

    @Override
    protected void doBusiness() {
        initView();

}

    private void initView() {
        tv_title = findViewById(R.id.tv_dialog_mine_private_title);
        tv_album = findViewById(R.id.tv_dialog_mine_private_album);
        tv_message = findViewById(R.id.tv_dialog_mine_private_message);
        tv_btn = findViewById(R.id.tv_dialog_mine_private_btn);
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnClickButton();
            }
        });
    }

    /**
     * Texts are set after super.show() on every call, so repeated shows always reflect isPrivate.
     * True selects the private title, first line and button strings; false selects the public
     * ones.
     */
    @Override
    public void show() {
        super.show();
        if (isPrivate) {
            tv_title.setText(getContext().getString(R.string.info_mine_private_title));
            tv_album.setText(getContext().getString(R.string.info_mine_private_content1));
            tv_message.setText(getContext().getString(R.string.info_mine_public_content));
            tv_btn.setText(getContext().getString(R.string.info_mine_private_btn));
        } else {
            tv_title.setText(getContext().getString(R.string.info_mine_public_title));
            tv_album.setText(getContext().getString(R.string.info_mine_public_content1));
            tv_message.setText(getContext().getString(R.string.info_mine_public_content));
            tv_btn.setText(getContext().getString(R.string.info_mine_public_btn));
        }
    }



    @Override
    protected int getContentView() {
        return R.layout.dialog_bottom_mine_private;
    }

    /**
     * Single callback for the only actionable view, the button; it does not receive isPrivate, so
     * the caller must track which mode it opened.
     */
    public interface OnItemClickListener {
        void OnClickButton();
    }
}
