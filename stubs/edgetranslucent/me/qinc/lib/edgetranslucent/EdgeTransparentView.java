// Stand-in for EdgeTranslucent (not served here): the members this app calls.
package me.qinc.lib.edgetranslucent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EdgeTransparentView extends FrameLayout {
    public EdgeTransparentView(Context context) {
        super(context);
    }

    public EdgeTransparentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
