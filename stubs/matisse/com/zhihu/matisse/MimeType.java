// Stand-in for Matisse (fork; not served here): the members this app calls, with a small MediaStore image picker.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofImageNoGif() {
        return EnumSet.of(JPEG, PNG, BMP, WEBP);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
