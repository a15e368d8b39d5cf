/*
 * Forwards taps on the camera and album rows of a bottom sheet to one OnItemClickListener, with
 * the camera row's visibility controlled by a flag. setCameraVisible may run before or after the
 * views exist: it stores the flag and applies it if the row is already found, and initView applies
 * the stored flag when it runs.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasabex.androidv4.R;

public class BottomTakePhotoDialog extends BaseBottomDialog {

    private TextView tv_title;
    private TextView tv_cancel;

    private OnItemClickListener onItemClickListener;

    private LayoutInflater inflater;

    /**
     * Defaults to false, so the camera row is hidden unless setCameraVisible(true) is called.
     */
    private boolean visible;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BottomTakePhotoDialog(@NonNull Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setCameraVisible(boolean visible) {
        this.visible = visible;
        View v = findViewById(R.id.layout_main_mine_camera);
        // findViewById returns null while the row is not present, so the flag is only stored here
        // and applied later by initView.
        if (v != null)
            v.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void doBusiness() {

        initView();


    }

    private void initView() {
        findViewById(R.id.layout_main_mine_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnTakePhotoClick();
            }
        });

        findViewById(R.id.layout_main_mine_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnAlbumClick();
            }
        });
        // Runs after the click wiring, so when visible is false the camera row is gone even though
        // its listener is attached.
        findViewById(R.id.layout_main_mine_camera).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_bottom_take_photo;
    }

    public interface OnItemClickListener {
        void OnTakePhotoClick();//拍照
        void OnAlbumClick();//相册
    }
}
