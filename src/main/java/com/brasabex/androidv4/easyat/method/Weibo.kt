package com.brasabex.androidv4.easyat.method

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.KeyEvent
import android.widget.EditText
import com.brasabex.androidv4.easyat.User
import com.brasabex.androidv4.easyat.span.DataBindingSpan
import com.brasabex.androidv4.easyat.watcher.DirtySpanWatcher
import com.brasabex.androidv4.easyat.watcher.SelectionSpanWatcher

// Weibo-style mentions: the cursor never rests inside "@name", the first delete selects the whole
// mention and the next removes it, and an edited mention falls back to plain text
object Weibo : Method {
    override fun init(editText: EditText) {
        editText.setEditableFactory(object : Editable.Factory() {
            override fun newEditable(source: CharSequence): Editable {
                val editable = SpannableStringBuilder(source)
                val flags = Spanned.SPAN_INCLUSIVE_INCLUSIVE or (100 shl Spanned.SPAN_PRIORITY_SHIFT)
                editable.setSpan(SelectionSpanWatcher(DataBindingSpan::class), 0, editable.length, flags)
                editable.setSpan(DirtySpanWatcher { it is DataBindingSpan }, 0, editable.length, flags)
                return editable
            }
        })
        editText.setText(editText.text)
        editText.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && selectMention(editText.text)
        }
    }

    private fun selectMention(text: Editable): Boolean {
        val start = Selection.getSelectionStart(text)
        val end = Selection.getSelectionEnd(text)
        if (start != end) return false
        val span = text.getSpans(start, end, DataBindingSpan::class.java)
                .firstOrNull { text.getSpanEnd(it) == start } ?: return false
        Selection.setSelection(text, text.getSpanStart(span), start)
        return true
    }

    override fun newSpannable(user: User): Spannable {
        val mention = "@${user.nickname}"
        return SpannableString("$mention ").apply {
            setSpan(user, 0, mention.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
