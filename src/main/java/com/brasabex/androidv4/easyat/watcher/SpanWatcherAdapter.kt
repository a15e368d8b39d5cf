package com.brasabex.androidv4.easyat.watcher

import android.text.NoCopySpan
import android.text.SpanWatcher
import android.text.Spannable

// SpanWatcher with empty callbacks; NoCopySpan keeps it on its own Editable only
open class SpanWatcherAdapter : SpanWatcher, NoCopySpan {
    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {
    }

    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {
    }

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
    }
}
