// Stand-in for SmartRefreshLayout 1.x (not served here): the members this app calls.
package com.scwang.smartrefresh.layout.heade;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MaterialHeader extends ProgressBar {
    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
