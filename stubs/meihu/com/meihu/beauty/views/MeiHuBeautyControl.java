// Stand-in for MeiHu beauty (proprietary, native GL): filters pass frames through unchanged.
package com.meihu.beauty.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MeiHuBeautyControl extends FrameLayout {
    public MeiHuBeautyControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
