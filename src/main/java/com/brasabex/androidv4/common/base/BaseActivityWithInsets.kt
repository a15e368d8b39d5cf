/*
 * Base activity that makes the content root's bottom padding follow the system-bar inset, and can
 * turn on immersive mode through NavigationBarUtils. onCreate installs an insets listener on
 * android.R.id.content, then enables immersive mode if shouldUseImmersiveMode returns true.
 * onResume and onConfigurationChanged install the same listener again. The listener uses
 * insets.bottom when it is positive, otherwise it keeps the current bottom padding. It returns
 * CONSUMED, so child views receive no insets.
 */
package com.brasabex.androidv4.common.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.brasabex.androidv4.util.NavigationBarUtils

/**
 * 支持导航栏和状态栏处理的基础Activity类
 * 提供沉浸式模式和安全区域处理功能
 */
abstract class BaseActivityWithInsets : AppCompatActivity() {

    /**
     * Set only by enableImmersiveMode and disableImmersiveMode, and read in onWindowFocusChanged
     * to decide whether to re-apply immersive mode.
     */
    private var isImmersiveModeEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 设置导航栏处理
        setupNavigationBarHandling()
    }
    
    override fun onResume() {
        super.onResume()
        
        // 重新应用导航栏处理
        applyNavigationBarInsetsToRoot()
    }

    /**
     * 设置导航栏处理
     */
    private fun setupNavigationBarHandling() {
        // Runs before the immersive check, so the insets listener is installed whether or not
        // immersive mode is used.
        applyNavigationBarInsetsToRoot()
        
        // 如果启用了沉浸式模式，则设置沉浸式模式
        if (shouldUseImmersiveMode()) {
            enableImmersiveMode()
        }
    }
    
    /**
     * 将导航栏高度应用到根视图的底部padding
     */
    private fun applyNavigationBarInsetsToRoot() {
        // 获取根视图，这里使用android.R.id.content作为根视图
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        
        // 应用安全区域处理到整个根视图
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            
            // 获取原始底部padding
            val defaultBottomPadding = rootView.paddingBottom
            
            // 修改底部padding，确保导航栏不会与内容重叠
            val navigationBarHeight = if (insets.bottom > 0) insets.bottom else defaultBottomPadding
            
            // 直接设置根视图的padding，保持其他方向的padding不变
            rootView.setPadding(
                rootView.paddingLeft,
                rootView.paddingTop,
                rootView.paddingRight,
                navigationBarHeight // 只修改底部padding
            )
            
            // 返回WindowInsetsCompat.CONSUMED以告知系统我们已经处理了这些insets
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * 启用沉浸式模式！
     *
     * 子类可以在此方法中添加特定逻辑，或重写方法实现不同的沉浸式效果
     */
    protected open fun enableImmersiveMode() {
        // The flag is set before the utility call so a later focus gain re-enables immersive mode.
        // An override that skips super never sets it.
        isImmersiveModeEnabled = true
        NavigationBarUtils.setupImmersiveMode(this, true)
    }

    /**
     * 禁用沉浸式模式
     */
    protected fun disableImmersiveMode() {
        isImmersiveModeEnabled = false
        NavigationBarUtils.setupImmersiveMode(this, false)
    }

    /**
     * 为指定视图应用安全区域padding
     * 
     * @param view 需要应用安全区域的视图
     */
    protected fun applySafeAreaPadding(view: View) {
        NavigationBarUtils.applySafeAreaPadding(view)
    }

    /**
     * 获取导航栏高度
     * 
     * @return 导航栏高度
     */
    protected fun getNavigationBarHeight(): Int {
        return NavigationBarUtils.getNavigationBarHeight(this)
    }

    /**
     * 判断导航栏是否可见
     * 
     * @return true表示导航栏可见，false表示不可见
     */
    protected fun isNavigationBarVisible(): Boolean {
        return NavigationBarUtils.isNavigationBarVisible(this)
    }

    /**
     * 当窗口获得焦点变化时，重新应用沉浸式模式
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Acts only when focus is gained and immersive mode was last enabled. It calls the
        // overridable enableImmersiveMode, so subclass logic runs again too.
        if (hasFocus && isImmersiveModeEnabled) {
            enableImmersiveMode()
        }
    }

    /**
     * 配置变化时重新应用导航栏处理
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 配置变化时重新应用导航栏处理
        applyNavigationBarInsetsToRoot()
    }

    /**
     * 子类可重写此方法来控制是否使用沉浸式模式！
     *
     * 默认返回false，不使用沉浸式模式
     */
    protected open fun shouldUseImmersiveMode(): Boolean {
        // Read once during onCreate, so a later change in its answer has no effect unless enable
        // or disable is called directly.
        return false
    }
}
