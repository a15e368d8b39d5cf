/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean.event;

import android.graphics.Bitmap;

/**
 * All four values come in through the constructor and there are no setters, so subscribers only
 * read what the sender packed.
 */
public class ConpressImageEvent {

    private byte[] content;
    private String fileImage;
    private Bitmap bitmap;
    private int position;

    /**
     * The argument order differs from the field order: content, then position, then fileImage,
     * then bitmap, so positional callers must follow this order.
     */
    public ConpressImageEvent(byte[] content, int position, String fileImage, Bitmap bitmap) {
        this.content = content;
        this.position = position;
        this.fileImage = fileImage;
        this.bitmap = bitmap;
    }

    public byte[] getContent() {
        return content;
    }

    public String getFileImage() {
        return fileImage;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getPosition() {
        return position;
    }
}
