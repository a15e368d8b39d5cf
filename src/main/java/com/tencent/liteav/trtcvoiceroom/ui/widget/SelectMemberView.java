package com.tencent.liteav.trtcvoiceroom.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Container for picking room members (the screen creates it; nothing is picked yet). */
public class SelectMemberView extends FrameLayout {
    public SelectMemberView(Context context) {
        super(context);
    }
}
