/*
 * Lazily created singleton that writes plain text to the system clipboard.
 */
package com.brasabex.androidv4.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtils {
    public Context mContext;
    private static CopyUtils mCopyUtils;
    private ClipboardManager myClipboard;

    /**
     * The first caller's context is kept for later calls, and any context passed afterwards is
     * ignored; creation is not synchronized.
     */
    public static CopyUtils getInstance(Context context) {
        if (mCopyUtils == null) {
            mCopyUtils = new CopyUtils(context);
        }
        return mCopyUtils;
    }

    private CopyUtils(Context context) {
        this.mContext = context;
        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Replaces the primary clip with a plain-text clip labelled "text".
     */
    public void copyText(String copy_str) {
        ClipData myClip;
        String text = copy_str;
        myClip = ClipData.newPlainText("text", text);
        myClipboard.setPrimaryClip(myClip);
    }
}
