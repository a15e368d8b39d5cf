/*
 * Lets a span report, given its text, whether it needs cleanup.
 */
package com.brasabex.androidv4.easyat.span

import android.text.Spannable

// Interface for spans that need cleanup when they become invalid
interface DirtySpan {
    fun isDirty(text: Spannable): Boolean
}
