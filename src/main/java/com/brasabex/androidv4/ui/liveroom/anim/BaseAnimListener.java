/*
 * Callbacks an animation reports through its start, begin, stop and error.
 */
package com.brasabex.androidv4.ui.liveroom.anim;

public interface BaseAnimListener<T> {
    public void animStart();

    public void animStop();

    public void animBegin();

    public void animError();
}
