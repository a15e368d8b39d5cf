/*
 * Reads and changes the activity window's system bars, using the platform WindowInsets API on API
 * 30 and later and the AndroidX compat wrappers below it. The query methods read the decor view's
 * root insets and fall back to false, 0 or an empty Rect when the view has none yet. The applying
 * methods either install an insets listener that keeps a view's bottom padding equal to the
 * navigation bar inset, or add that inset once to the existing padding. isNavigationBarShowing
 * layers device configuration and vendor settings over the plain inset check.
 */
package com.brasabex.androidv4.navigation

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Utility class for handling Navigation Bar insets
 * and providing safe area handling for Activities
 */
object NavigationBarUtils {

    /**
     * Check if navigation bar is currently visible
     */
    fun isNavigationBarVisible(activity: Activity): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Root insets are null until the decor view is attached, which yields false here.
            activity.window.decorView.rootWindowInsets?.isVisible(
                WindowInsets.Type.navigationBars()
            ) ?: false
        } else {
            val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(
                activity.window.decorView.rootWindowInsets ?: return false
            )
            insetsCompat.isVisible(WindowInsetsCompat.Type.navigationBars())
        }
    }

    /**
     * Get navigation bar height in pixels
     */
    fun getNavigationBarHeight(activity: Activity): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = activity.window.decorView.rootWindowInsets
                ?.getInsets(WindowInsets.Type.navigationBars())
            // Only the bottom inset counts, so a bar placed at the side of the screen gives 0.
            insets?.bottom ?: 0
        } else {
            val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(
                activity.window.decorView.rootWindowInsets ?: return 0
            )
            val navigationBarInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars())
            navigationBarInsets.bottom
        }
    }

    /**
     * Apply navigation bar insets to a view
     * This ensures the view is not hidden behind the navigation bar
     */
    fun applyNavigationBarInsetsToView(view: View, activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A view holds one such listener, so a later call replaces it. The bottom padding is
            // set to the inset rather than added to it, so repeated dispatches do not accumulate.
            view.setOnApplyWindowInsetsListener { v, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsets.Type.navigationBars())
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    insets.bottom
                )
                // Returning the insets unconsumed lets child views still receive them.
                windowInsets
            }
        } else {
            // Below API 30 the listener is preceded by asking the compat controller to show hidden
            // bars transiently on swipe.
            WindowCompat.getInsetsController(activity.window, view)?.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            view.setOnApplyWindowInsetsListener { v, windowInsets ->
                val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
                val navigationBarInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars())
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    navigationBarInsets.bottom
                )
                windowInsets
            }
        }
    }

    /**
     * Enable immersive mode (fullscreen)
     * This hides both status bar and navigation bar on every Android version
     */
    fun setupImmersiveMode(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ (API 30+)
            activity.window.insetsController?.apply {
                // Hides both the status bar and the navigation bar; with this behavior a swipe
                // brings them back briefly and they then hide again.
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Android 10 and below
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
            )
        }
    }

    /**
     * Disable immersive mode (show nav bar)
     */
    fun disableImmersiveMode(activity: Activity) {
        // Below API 30 the flags are replaced by layout-fullscreen alone, which clears the hide
        // and immersive flags set by setupImmersiveMode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+
            activity.window.insetsController?.apply {
                show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            }
        } else {
            // Android 10 and below
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * Check if device has navigation bar
     */
    fun checkDeviceHasNavigationBar(context: Context): Boolean {
        // getIdentifier returns 0 when the framework has no such boolean resource, and the id > 0
        // check then reports no navigation bar.
        val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && context.resources.getBoolean(id)
    }

    /**
     * Check if navigation bar is showing based on manufacturer
     */
    fun isNavigationBarShowing(activity: Activity): Boolean {
        if (!checkDeviceHasNavigationBar(activity)) {
            return false
        }

        // For four manufacturers a vendor setting decides: the bar counts as showing when that
        // setting is 0, which is also the default when it is absent. Other devices fall through to
        // the inset visibility check.
        when (Build.MANUFACTURER.lowercase()) {
            "huawei" -> {
                return Settings.Secure.getInt(activity.contentResolver, "navigationbar_is_min", 0) == 0
            }
            "xiaomi" -> {
                return Settings.Global.getInt(activity.contentResolver, "force_fsg_nav_bar", 0) == 0
            }
            "oppo" -> {
                return Settings.Secure.getInt(activity.contentResolver, "navigation_gesture_on", 0) == 0
            }
            "vivo" -> {
                return Settings.Secure.getInt(activity.contentResolver, "navigation_gesture_on", 0) == 0
            }
        }

        return isNavigationBarVisible(activity)
    }

    /**
     * Get safe area insets for the activity
     * Returns a Rect holding the navigation bar's bottom inset
     */
    fun getSafeAreaInsets(activity: Activity): Rect {
        // Only bottom is ever set; left, top and right stay 0.
        val insets = Rect()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val rootInsets = activity.window.decorView.rootWindowInsets
            rootInsets?.getInsets(WindowInsets.Type.navigationBars())?.let {
                insets.bottom = it.bottom
            }
        } else {
            val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(
                activity.window.decorView.rootWindowInsets ?: return insets
            )
            val navInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars())
            insets.bottom = navInsets.bottom
        }
        return insets
    }

    /**
     * Apply safe area padding to a view based on navigation bar
     * This ensures content is not hidden behind the navigation bar
     */
    fun applySafeAreaPadding(view: View, activity: Activity) {
        val safeAreaInsets = getSafeAreaInsets(activity)
        // The inset is added to the current bottom padding, so each call grows it by the inset
        // again; a zero inset leaves the view untouched.
        if (safeAreaInsets.bottom > 0) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                view.paddingBottom + safeAreaInsets.bottom
            )
        }
    }

    /**
     * Check if device is in landscape mode
     */
    fun isLandscape(context: Context): Boolean {
        return context.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Get device display metrics
     */
    fun getDisplayMetrics(activity: Activity): DisplayMetrics {
        val metrics = DisplayMetrics()
        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Fills the metrics from the window manager's default display.
        wm.defaultDisplay.getMetrics(metrics)
        return metrics
    }
}
