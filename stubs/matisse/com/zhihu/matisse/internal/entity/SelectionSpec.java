// Stand-in for Matisse (fork; not served here): the members this app calls, with a small MediaStore image picker.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.Set;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet = MimeType.ofImage();
    public int themeId;
    public int maxSelectable = 1;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public ImageEngine imageEngine = new GlideEngine();

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    public void reset() {
        mimeTypeSet = MimeType.ofImage();
        // This stub resets to zero; Matisse resets to its own default theme style.
        themeId = 0;
        maxSelectable = 1;
        capture = false;
        captureStrategy = null;
        imageEngine = new GlideEngine();
    }
}
