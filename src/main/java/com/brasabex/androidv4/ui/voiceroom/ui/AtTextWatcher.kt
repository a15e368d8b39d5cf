/*
 * Guards the "@nick: " prefix in RoomSpeakDialogFragment's input by restoring it whenever an edit
 * leaves the text shorter than the prefix.
 */
package com.brasabex.androidv4.ui.voiceroom.ui

import android.text.Editable
import android.text.TextWatcher

class AtTextWatcher(private val fragment: RoomSpeakDialogFragment) : TextWatcher {

    private val atString: String = "@" + fragment.atEvent!!.nick + ": "

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    // Keeps the "@nick: " prefix from being deleted
    override fun afterTextChanged(editable: Editable) {
        // For example, "@Bo: " is 5 chars, so deleting to "@Bo:" resets it. The reset fires this
        // again with equal length, so it does not loop.
        if (editable.length < atString.length) {
            fragment.editText_chat_input.setText(atString)
            fragment.editText_chat_input.setSelection(fragment.editText_chat_input.text.length)
        }
    }

}
