/*
 * Removes spans around a changed span once that span reports itself dirty, with the caller's
 * predicate choosing which spans in its range go.
 */
package com.brasabex.androidv4.easyat.watcher

import android.text.Spannable
import com.brasabex.androidv4.easyat.span.DirtySpan

// Watcher for handling span changes and cleanup
class DirtySpanWatcher(private val removePredicate: (Any) -> Boolean) : SpanWatcherAdapter() {
    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        if (what is DirtySpan && what.isDirty(text)) {
            // Collects every span of any type that overlaps the dirty span's current range.
            text.getSpans(
                text.getSpanStart(what), 
                text.getSpanEnd(what),
                Any::class.java
            )
            .filter { removePredicate(it) }
            .forEach { text.removeSpan(it) }
        }
    }
}
