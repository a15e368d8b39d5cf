package com.brasabex.androidv4.easyat

import android.text.Spannable
import com.brasabex.androidv4.easyat.span.DataBindingSpan
import com.brasabex.androidv4.easyat.span.DirtySpan

// A mentioned user; as a span it covers "@nickname" and turns dirty once that text is edited
class User(val account: String, val nickname: String) : DataBindingSpan, DirtySpan {
    override fun isDirty(text: Spannable): Boolean {
        val start = text.getSpanStart(this)
        val end = text.getSpanEnd(this)
        return start < 0 || text.subSequence(start, end).toString() != "@$nickname"
    }
}
