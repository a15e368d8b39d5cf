package com.brasabex.androidv4.easyat.method

import android.text.Spannable
import android.widget.EditText
import com.brasabex.androidv4.easyat.User

// How mentions behave in an EditText
interface Method {
    fun init(editText: EditText)

    fun newSpannable(user: User): Spannable
}

class MethodContext {
    var method: Method? = null

    fun init(editText: EditText) {
        method?.init(editText)
    }

    fun newSpannable(user: User): Spannable = method!!.newSpannable(user)
}
