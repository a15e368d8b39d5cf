/*
 * Gives activities edge-to-edge drawing, with the root content padded above the navigation bar,
 * and optional fullscreen immersive mode; all window work goes through NavigationBarUtils.
 * onCreate turns off decor fitting and installs the inset listener, and onResume and
 * onConfigurationChanged install it again. Subclasses opt into immersive mode by overriding
 * shouldUseImmersiveMode. The class records whether its own enable or disable call ran last.
 */
package com.brasabex.androidv4.navigation

import android.os.Bundle
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import com.trello.rxlifecycle.components.support.RxAppCompatActivity

/**
 * Base Activity class that includes Navigation Bar handling functionality
 * This class can be extended by activities that need edge-to-edge display handling
 */
abstract class BaseActivityWithInsets : RxAppCompatActivity() {

    /**
     * Tracks only calls to enableImmersiveMode and disableImmersiveMode here, not bars the user
     * reveals by swiping.
     */
    private var isImmersiveModeEnabled = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupNavigationBarHandling()
    }

    override fun onResume() {
        super.onResume()
        // Setting the listener again replaces the previous one on the content view rather than
        // adding a second.
        applyNavigationBarInsetsToRoot()
    }

    /**
     * Called only for configuration changes the activity declares it handles itself.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyNavigationBarInsetsToRoot()
    }

    /**
     * Setup navigation bar handling - enable edge-to-edge
     */
    private fun setupNavigationBarHandling() {
        // Enable edge-to-edge display
        WindowCompat.setDecorFitsSystemWindows(window, false)
        
        // Apply navigation bar insets to root view
        applyNavigationBarInsetsToRoot()
        
        // Optionally enable immersive mode for fullscreen experiences
        if (shouldUseImmersiveMode()) {
            // Runs after the insets listener is installed, and only when a subclass returns true
            // from shouldUseImmersiveMode.
            enableImmersiveMode()
        }
    }

    /**
     * Apply navigation bar insets to the root view
     */
    private fun applyNavigationBarInsetsToRoot() {
        // android.R.id.content is the frame holding the activity's layout; if it is not found, no
        // insets are applied.
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        rootView?.let {
            NavigationBarUtils.applyNavigationBarInsetsToView(it, this)
        }
    }

    /**
     * Enable immersive mode (fullscreen)
     */
    fun enableImmersiveMode() {
        NavigationBarUtils.setupImmersiveMode(this)
        // Set only after the window change has been requested, so the flag follows this call
        // rather than the bars' actual state.
        isImmersiveModeEnabled = true
    }

    /**
     * Disable immersive mode
     */
    fun disableImmersiveMode() {
        NavigationBarUtils.disableImmersiveMode(this)
        isImmersiveModeEnabled = false
    }

    /**
     * Check if immersive mode is enabled
     */
    fun isImmersiveModeEnabled(): Boolean = isImmersiveModeEnabled

    /**
     * Apply safe area padding to a specific view
     */
    fun applySafeAreaPadding(view: View) {
        NavigationBarUtils.applySafeAreaPadding(view, this)
    }

    /**
     * Get navigation bar height
     */
    fun getNavigationBarHeight(): Int {
        return NavigationBarUtils.getNavigationBarHeight(this)
    }

    /**
     * Check if navigation bar is visible
     */
    fun isNavigationBarVisible(): Boolean {
        return NavigationBarUtils.isNavigationBarVisible(this)
    }

    /**
     * Check if navigation bar is showing
     */
    fun isNavigationBarShowing(): Boolean {
        // Unlike isNavigationBarVisible, this first consults the device configuration and vendor
        // settings before falling back to inset visibility.
        return NavigationBarUtils.isNavigationBarShowing(this)
    }

    /**
     * Override this method to determine if the activity should use immersive mode
     * By default, returns false
     */
    open fun shouldUseImmersiveMode(): Boolean = false
}
