/*
 * A timed piece of a path animation with its end listeners.
 */
package app.io.vellenor.anim.kissgift;

import java.util.ArrayList;
import java.util.List;

public abstract class BSRPathBase {
    /**
     * Milliseconds: BSRPathView posts its end after it and BSRPathPoint divides uptime by it; at 0
     * a point draws nothing.
     */
    protected long during;
    private final List<OnAnmEndListener> endListeners = new ArrayList<>();

    public void setDuring(long during) {
        this.during = during;
    }

    public void addEndListeners(OnAnmEndListener listener) {
        endListeners.add(listener);
    }

    protected void notifyEnd() {
        // Loops over a copy, so a listener may add listeners without breaking the loop.
        for (OnAnmEndListener listener : new ArrayList<>(endListeners)) {
            listener.onAnimationEnd(this);
        }
    }
}
