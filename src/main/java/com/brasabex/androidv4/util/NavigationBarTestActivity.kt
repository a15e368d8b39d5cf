/*
 * Shows a screen that prints the navigation bar height and visibility reported by
 * BaseActivityWithInsets, along with device and Android version details, so that bottom padding
 * against the navigation bar can be checked by eye.
 */
package com.brasabex.androidv4.util

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import com.brasabex.androidv4.R
import com.brasabex.androidv4.common.base.BaseActivityWithInsets

/**
 * Test activity for validating navigation bar handling
 */
class NavigationBarTestActivity : BaseActivityWithInsets() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_bar_test)
        
        // Add some test content to verify padding
        findViewById<TextView>(R.id.tv_info).text = """
            Navigation Bar Information:
            
            Height: ${getNavigationBarHeight()}px
            Visible: ${isNavigationBarVisible()}
            Device: ${Build.MANUFACTURER} ${Build.MODEL}
            Android Version: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})
            
            This activity should have proper bottom padding
            to prevent overlap with the navigation bar.
        """.trimIndent()
    }
    
    /**
     * Kept false so that the activity stays out of immersive mode while the padding is checked.
     */
    override fun shouldUseImmersiveMode(): Boolean = false
}
