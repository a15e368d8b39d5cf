/*
 * Contract for animation controllers with a chainable listener and start, plus teardown.
 */
package com.brasabex.androidv4.ui.liveroom.anim;

public interface BaseAnim<T> {
    public BaseAnim<T> setAnimListener(BaseAnimListener<T> listener);

    public BaseAnim<T> startAnimView();

    public void DestroyView();
}
