/*
 * Helpers that read navigation bar state and size and change window insets for the views and
 * activities they are given. Visibility is decided by API level: from Android 11 on it is always
 * true, and before that it needs both a system resource flag and a per-brand global setting, read
 * by the two private helpers. Bar height comes from a framework dimen resource. The inset helpers
 * install listeners that turn bottom system-bar insets into bottom padding or a bottom margin and
 * then consume the insets. Immersive mode uses the insets controller on Android 11+ and legacy
 * visibility flags below that.
 */
package com.brasabex.androidv4.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowInsetsController
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Utility class for handling Navigation Bar state and insets.
 */
object NavigationBarUtils {
    /**
     * Checks if the Navigation Bar is currently visible.
     *
     * This method uses different approaches based on the Android version:
     * - For Android 11+ (API 30+), it reads Display.getRealMetrics and always reports the bar as visible
     * - For older versions, it uses checkDeviceHasNavigationBar and isNavigationBarShowing
     *
     * @param context The application context.
     * @return Boolean True if the Navigation Bar is visible, False otherwise.
     */
    fun isNavigationBarVisible(context: Context): Boolean {
        // On API 30 and above the branch always ends in true, so callers never see false there,
        // whatever the device's navigation mode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11+, the real metrics are read but not used for the result. The display
            // comes from the window service, which any context has: reading context.display throws
            // for the application context.
            val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            if (display != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                display.getRealMetrics(DisplayMetrics())
            }
            if (display != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                display.getRealMetrics(DisplayMetrics())
            }
            true
        } else {
            // Short-circuit evaluation means the brand-specific settings are read only when the
            // framework resource says a bar exists; both checks must pass for a true result.
            checkDeviceHasNavigationBar(context) &&
                    isNavigationBarShowing(context)
        }
    }

    /**
     * Gets the height of the Navigation Bar.
     *
     * @param context The application context.
     * @return Int The height of the Navigation Bar in pixels.
     */
    fun getNavigationBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the framework has no such dimen, so the lookup is guarded
        // before any resource read.
        val resourceId =
            context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // A missing resource yields 0 pixels instead of throwing Resources.NotFoundException.
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * Sets up a view to automatically apply Navigation Bar insets.
     *
     * This method ensures that the view will respect the system Navigation Bar
     * by adding appropriate padding. Particularly useful for views at the bottom
     * of the screen.
     *
     * @param view The view to which insets will be applied.
     * @param activity The Activity hosting the view (not used).
     */
    fun applyNavigationBarInsets(view: View, activity: Activity) {
        ViewCompat.setOnApplyWindowInsetsListener(
            view
        ) { _: View?, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // A positive inset replaces the existing bottom padding rather than adding to it: a
            // 48px inset gives padding 48 whatever it was before. A zero inset keeps the current
            // padding.
            val paddingBottom =
                if (insets.bottom > 0) insets.bottom else view.getPaddingBottom()
            view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                paddingBottom
            )
            // Returning CONSUMED stops these insets from being passed on to the view's children.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Sets up immersive mode for the activity.
     *
     * This method configures the window to hide or show the Navigation Bar
     * based on the provided parameter.
     *
     * @param activity The activity to configure.
     * @param hideNavigationBar If True, the Navigation Bar will be hidden in immersive mode.
     *                         If False, the Navigation Bar will be shown even in immersive mode.
     */
    fun setupImmersiveMode(activity: Activity, hideNavigationBar: Boolean = true) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11+
            val controller = activity.window.insetsController
            // When the window has no insets controller, nothing is changed.
            controller?.let {
                if (hideNavigationBar) {
                    it.hide(android.view.WindowInsets.Type.navigationBars())
                    // The hidden bar comes back for a short time after an edge swipe and then
                    // hides again.
                    it.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                } else {
                    // Show Navigation Bar even in immersive mode
                    it.show(android.view.WindowInsets.Type.navigationBars())
                }
            }
        } else {
            // For older versions
            val decorView = activity.window.decorView
            // The whole flags value is assigned, not OR-ed in, so any other visibility flags set
            // earlier on the decor view are cleared.
            decorView.systemUiVisibility = if (hideNavigationBar) {
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            } else {
                // Showing the bar resets the flags to layout-stable alone, which also drops the
                // fullscreen and immersive flags set by a hide call.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

    /**
     * Checks whether the device has a navigation bar, based on the system
     * resource "config_showNavigationBar".
     */
    private fun checkDeviceHasNavigationBar(context: Context): Boolean {
        // The "bool" type and "android" package restrict the lookup to the framework's own
        // configuration value.
        val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return if (id > 0) {
            context.resources.getBoolean(id)
        } else {
            // Assume a navigation bar when the resource is missing
            true
        }
    }

    /**
     * Checks whether the virtual navigation bar is currently showing, to tell
     * gesture navigation apart from button navigation.
     */
    private fun isNavigationBarShowing(context: Context): Boolean {
        // Brand names are lowercased so the contains checks below do not depend on case.
        val brand = Build.BRAND.lowercase()
        // A zero value of the vendor setting means the bar is not hidden
        return try {
            // Each brand group reads its own global setting. When the setting is missing, the
            // default of 0 applies, so the bar counts as showing.
            when {
                brand.contains("huawei") -> {
                    val hiddenNavValue = Settings.Global.getInt(
                        context.getContentResolver(),
                        "navigationbar_is_min",
                        0
                    )
                    hiddenNavValue == 0
                }

                brand.contains("xiaomi") -> {
                    val hiddenNavValue =
                        Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0)
                    hiddenNavValue == 0
                }

                brand.contains("vivo") || brand.contains("oppo") -> {
                    val hiddenNavValue = Settings.Global.getInt(
                        context.getContentResolver(),
                        "navigation_gesture_on",
                        0
                    )
                    hiddenNavValue == 0
                }

                else -> {
                    // Brands that match none of the branches use the same key as the first branch.
                    val hiddenNavValue =
                        Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", 0)
                    hiddenNavValue == 0
                }
            }
        } catch (e: Exception) {
            // Any failure while reading settings is treated as the bar being visible, which
            // matches the missing-resource default above.
            true
        }
    }

    /**
     * Returns the root window insets of the view at the time of the call,
     * or CONSUMED when none are available.
     */
    fun getSafeAreaInsets(view: View): WindowInsetsCompat {
        // This is a snapshot. When the view has no root insets, for example before it is attached,
        // callers get CONSUMED, which has all insets at zero.
        return ViewCompat.getRootWindowInsets(view) ?: WindowInsetsCompat.CONSUMED
    }

    /**
     * Sets the bottom margin of the view to the bottom system bar inset.
     */
    fun applySafeAreaPadding(view: View) {
        // Unlike applyNavigationBarInsets, this sets the bottom margin, not padding. The margin
        // becomes exactly the system-bar bottom inset on each dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // adjust margin bottom
            val lp = view.layoutParams

            // Views whose layout params do not support margins are left as they are, but the
            // insets are still consumed.
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.bottomMargin = systemBars.bottom
                // Assigning the params back makes the view request a new layout, so the new margin
                // takes effect.
                view.layoutParams = lp
            }

            WindowInsetsCompat.CONSUMED
        }
    }
}
