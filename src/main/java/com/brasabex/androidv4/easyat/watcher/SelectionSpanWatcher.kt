/*
 * Keeps the selection ends from resting inside a span of type T by snapping each moved end to that
 * span's nearer boundary. The start and the end are handled independently, and each adjustment
 * keeps the other end where it was.
 */
package com.brasabex.androidv4.easyat.watcher

import android.text.Selection
import android.text.Spannable
import kotlin.math.abs
import kotlin.reflect.KClass

// Watcher for handling cursor/selection within spans
class SelectionSpanWatcher<T : Any>(private val kClass: KClass<T>) : SpanWatcherAdapter() {
    /**
     * Last handled positions of each selection end; an event whose new position equals the cached
     * one is skipped.
     */
    private var selEnd = 0
    private var selStart = 0

    // Adjusts selection to stay outside span boundaries
    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        // Handle end selection
        if (what == Selection.SELECTION_END && selEnd != nstart) {
            selEnd = nstart
            text.getSpans(nstart, nend, kClass.java)
                .firstOrNull()
                ?.let { span ->
                    val start = text.getSpanStart(span)
                    val end = text.getSpanEnd(span)
                    // Ties go to the end: for a span 5..9 with the end at 7, the distances are 2
                    // and 2, so it moves to 9; at 6 it moves to 5.
                    val endSel = if (abs(selEnd - end) <= abs(selEnd - start)) end else start
                    Selection.setSelection(text, Selection.getSelectionStart(text), endSel)
                }
        }

        // Handle start selection
        if (what == Selection.SELECTION_START && selStart != nstart) {
            selStart = nstart
            text.getSpans(nstart, nend, kClass.java)
                .firstOrNull()
                ?.let { span ->
                    val start = text.getSpanStart(span)
                    val end = text.getSpanEnd(span)
                    val startSel = if (abs(selStart - end) <= abs(selStart - start)) end else start
                    Selection.setSelection(text, startSel, Selection.getSelectionEnd(text))
                }
        }
    }
}
