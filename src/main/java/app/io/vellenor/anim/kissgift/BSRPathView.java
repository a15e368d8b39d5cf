/*
 * Shows a child view in a gift layout for its duration, then removes it and tells the end listeners.
 */
package app.io.vellenor.anim.kissgift;

import android.view.View;
import android.view.ViewGroup;

public class BSRPathView extends BSRPathBase {
    private View child;
    private final Runnable endRun = () -> {
        removeChild();
        notifyEnd();
    };

    public void setChild(View child) {
        this.child = child;
    }

    void start(ViewGroup parent) {
        parent.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        child.postDelayed(endRun, during);
    }

    public void DestroyView() {
        if (child != null) {
            child.removeCallbacks(endRun);
            removeChild();
        }
    }

    private void removeChild() {
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
    }
}
