/*
 * Contract for the anim package's animation controllers: chainable listener and start, the view
 * they draw in, and teardown.
 */
package app.io.vellenor.anim;

import android.view.View;

public interface BaseAnim<T> {
    BaseAnim<T> setAnimListener(BaseAnimListener<T> listener);

    BaseAnim<T> startAnimView();

    View getView();

    void DestroyView();
}
