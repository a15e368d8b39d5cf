/*
 * Bottom sheet offering camera, album or cancel; the choice is reported through the listener
 * passed to the constructor.
 */
package com.brasabex.androidv4.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasabex.androidv4.R;

public class BottomCameraDialog extends BaseBottomDialog implements View.OnClickListener {

    private TextView tv_camera;
    private TextView tv_album;
    private TextView tv_cancel;
    private OnSelectCameraTypeListener listener;

    public enum CameraType {
        Camera,
        Album
    }

    public BottomCameraDialog(@NonNull Context context, OnSelectCameraTypeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void doBusiness() {
        tv_camera = findViewById(R.id.tv_camera);
        tv_album = findViewById(R.id.tv_album);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_album.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_bottom_camera;
    }

    public interface OnSelectCameraTypeListener {
        void onSelectCameraType(CameraType type);
    }

    @Override
    public void onClick(View view) {
        // With a null listener the click just closes the dialog; cancel matches neither branch, so
        // it reports nothing.
        if (listener != null) {
            if (view.getId() == tv_camera.getId()) {
                listener.onSelectCameraType(CameraType.Camera);
            } else if (view.getId() == tv_album.getId()) {
                listener.onSelectCameraType(CameraType.Album);
            }
        }
        // Every click closes the dialog, including camera and album, after the listener has run.
        dismiss();
    }
}
