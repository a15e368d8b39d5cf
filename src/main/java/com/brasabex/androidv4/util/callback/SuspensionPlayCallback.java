/*
 * Hooks to request playback and to report that play started or stopped.
 */
package com.brasabex.androidv4.util.callback;

public interface SuspensionPlayCallback {

    void doPlay();

    void playSuccess();

    void stopPlaySuccess();

}
