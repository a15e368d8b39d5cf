/*
 * The frame a kiss gift plays in: each added path view shows its child here.
 */
package app.io.vellenor.anim.kissgift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BSRGiftLayout1 extends FrameLayout {
    public BSRGiftLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addChild(BSRPathView pathView) {
        pathView.start(this);
    }
}
