/*
 * A popup that shows a notice string in a wrapped-size window, inflated from its own layout. The
 * caller only has to position and show it. Being focusable lets it take key events such as back.
 */
package com.brasabex.androidv4.ui.voiceroom.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.coorchice.library.SuperTextView
import com.brasabex.androidv4.R

class VoiceNoticePopupWindow(context: Context, content: String):PopupWindow(){
    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_popup_notice, null, false)
        setContentView(contentView)
        contentView.findViewById<SuperTextView>(R.id.tv_notice).text = content
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // A transparent drawable keeps the layout's own look. PopupWindow also needs a background
        // set to dismiss on outside touches on some platform levels.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
