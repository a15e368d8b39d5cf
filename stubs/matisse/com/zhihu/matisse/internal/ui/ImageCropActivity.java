// Stand-in for Matisse (fork; not served here): the members this app calls, with a small MediaStore image picker.
package com.zhihu.matisse.internal.ui;

import android.content.Context;

import java.io.File;

public final class ImageCropActivity {
    private ImageCropActivity() {
    }

    public static File getCropCacheFolder(Context context) {
        return new File(context.getCacheDir(), "matisse_crop");
    }
}
