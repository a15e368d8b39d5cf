/*
 * The app's banner view: the Banner of the banner library, made usable from layouts and code of
 * this package.
 */
package com.brasabex.androidv4.widget.view.sortlistview;

import android.content.Context;
import android.util.AttributeSet;

public class Banner extends com.youth.banner.Banner {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
