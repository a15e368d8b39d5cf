/*
 * A chat input dialog for the voice room. When an AtEvent is given, the input starts with "@nick:
 * " and an AtTextWatcher stops that prefix from being deleted. Send trims the text and passes it
 * with the mentioned account to the listener. The dialog closes whether or not anything was sent.
 * Shortly after setup the input takes focus and the soft keyboard opens.
 */
package com.brasabex.androidv4.ui.voiceroom.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.event.AtEvent
import com.brasabex.androidv4.common.base.MyAbsBaseDialogFragment

/**
 * atEvent and editText_chat_input are internal so AtTextWatcher can read the nick and reset the
 * text.
 */
class RoomSpeakDialogFragment(internal var atEvent: AtEvent?, private val listener: ((text: String, userId: String?) -> Unit)?): MyAbsBaseDialogFragment() {

    internal lateinit var editText_chat_input: EditText
    private lateinit var imageView_danmu: ImageView
    private lateinit var textView_send_chat: TextView

    /**
     * Lazy, so it is only built when atEvent is set, since AtTextWatcher reads atEvent with !! on
     * construction.
     */
    private val textWatcher: AtTextWatcher by lazy { AtTextWatcher(this) }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        if (rootView == null) return
        imageView_danmu = rootView.findViewById(R.id.imageView_danmu);
        editText_chat_input = rootView.findViewById(R.id.editText_chat_input);
        textView_send_chat = rootView.findViewById(R.id.textView_send_chat);
        imageView_danmu.visibility = View.GONE
        // 处理atEvent
        if (atEvent != null) {
            editText_chat_input.setText("@" + atEvent!!.nick + ": ")
            editText_chat_input.addTextChangedListener(textWatcher)
        }

        textView_send_chat.setOnClickListener {
            var sendChat = editText_chat_input.text.toString()
            // 去除前后空格空行
            sendChat = sendChat.trim { it <= ' ' }
            // For example "  hi\n" becomes "hi". An all-blank message invokes nothing, and the
            // account is null when there is no AtEvent.
            if (sendChat.isNotEmpty()) listener?.invoke(sendChat, atEvent?.account)
            dismissAllowingStateLoss()
        }

        // After 100 ms, focuses the input, shows the keyboard and puts the cursor at the end, past
        // any prefix.
        textView_send_chat.postDelayed({
            editText_chat_input.requestFocus()
            val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.showSoftInput(editText_chat_input, 0)
            editText_chat_input.setSelection(editText_chat_input.text.length)
        }, 100)
    }

    override fun getLayoutId() = R.layout.comm_room_chat_input

    override fun getHeight() = WindowManager.LayoutParams.WRAP_CONTENT
}
