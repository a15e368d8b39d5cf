/*
 * A TransitionListener whose callbacks do nothing unless overridden.
 */
package com.brasabex.androidv4.util.listener;

import android.transition.Transition;

/**
 * Subclasses override only the callbacks they need; each of the other callbacks stays an empty
 * method.
 */
public class OnTransitionListener implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
