/*
 * Offers the same edge-to-edge and immersive helpers as BaseActivityWithInsets as default
 * interface methods, so a class that cannot extend that activity can mix them in by supplying
 * getActivity. It holds no state, and nothing calls setupNavigationBarHandling for the
 * implementer, so it must be called explicitly. enableImmersiveMode and disableImmersiveMode leave
 * no record of which ran last.
 */
package com.brasabex.androidv4.navigation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat

/**
 * Navigation Bar Handler Interface
 * Provides utilities to handle edge-to-edge display
 */
interface NavigationBarHandler {
    
    /**
     * Get the activity instance
     */
    fun getActivity(): Activity
    
    /**
     * Setup navigation bar handling
     */
    fun setupNavigationBarHandling() {
        // Enable edge-to-edge display
        WindowCompat.setDecorFitsSystemWindows(getActivity().window, false)
        
        // Apply navigation bar insets to root view
        applyNavigationBarInsetsToRoot()

        // Optionally enable immersive mode for fullscreen experiences
        if (shouldUseImmersiveMode()) {
            // Runs after the insets listener is installed, and only when an implementation
            // overrides shouldUseImmersiveMode to return true.
            enableImmersiveMode()
        }
    }
    
    /**
     * Apply navigation bar insets to the root view
     */
    fun applyNavigationBarInsetsToRoot() {
        // Every helper resolves the activity through getActivity on each call; a missing content
        // view skips the insets.
        val rootView = getActivity().findViewById<ViewGroup>(android.R.id.content)
        rootView?.let {
            NavigationBarUtils.applyNavigationBarInsetsToView(it, getActivity())
        }
    }
    
    /**
     * Enable immersive mode (fullscreen)
     */
    fun enableImmersiveMode() {
        NavigationBarUtils.setupImmersiveMode(getActivity())
    }
    
    /**
     * Disable immersive mode
     */
    fun disableImmersiveMode() {
        NavigationBarUtils.disableImmersiveMode(getActivity())
    }
    
    /**
     * Apply safe area padding to a specific view
     */
    fun applySafeAreaPadding(view: View) {
        NavigationBarUtils.applySafeAreaPadding(view, getActivity())
    }
    
    /**
     * Get navigation bar height
     */
    fun getNavigationBarHeight(): Int {
        return NavigationBarUtils.getNavigationBarHeight(getActivity())
    }
    
    /**
     * Check if navigation bar is visible
     */
    fun isNavigationBarVisible(): Boolean {
        // Reports only the current inset visibility, and gives false when the decor view has no
        // insets yet.
        return NavigationBarUtils.isNavigationBarVisible(getActivity())
    }
    
    /**
     * Check if navigation bar is showing
     */
    fun isNavigationBarShowing(): Boolean {
        return NavigationBarUtils.isNavigationBarShowing(getActivity())
    }
    
    /**
     * Check if immersive mode should be enabled
     * Override this method to determine if the activity should use immersive mode
     */
    fun shouldUseImmersiveMode(): Boolean = false
}
