/*
 * Registers an account from an email and a password typed twice. The three fields share one
 * watcher, which enables the submit button only while none of them is empty. Two eye icons switch
 * each password field between masked and plain text. On submit, the input is trimmed and checked,
 * a loading dialog is shown, and the presenter's registerEmail is called. Presenter callbacks
 * close the loading dialog, and a successful registration also closes the screen.
 */
package com.brasabex.androidv4.ui.login.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.brasabex.androidv4.R
import com.brasabex.androidv4.common.base.MyAbsBasePActivity
import com.brasabex.androidv4.ui.login.presenter.LoginContract
import com.brasabex.androidv4.ui.login.presenter.LoginPresenter
import vellenor.lib.utils.ToastUtil

/**
 *<p>使用Email和密码注册的页面</p>
 */
class RegisterEmailActivity : MyAbsBasePActivity<LoginPresenter>(), LoginContract.View {

    /**
     * True while the set-password field shows plain text. It starts false, so the first tap on the
     * icon reveals the text.
     */
    private var isSetLook = false
    private var isVerifyLook = false

    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView
    private lateinit var editEmail: EditText
    private lateinit var editSetPwd: EditText
    private lateinit var editVerifyPwd: EditText
    private lateinit var tvSubmit: SuperTextView
    private lateinit var ivSetSwitch: ImageView
    private lateinit var ivVerifySwitch: ImageView

    /**
     * bindView must run first, because the click listeners use the lateinit views it assigns.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        bindView()
        bindClickListener()
    }

    private fun bindView() {
        tvTitle = findViewById(R.id.tv_title)
        ivBack = findViewById(R.id.iv_back)
        editEmail = findViewById(R.id.edit_email)
        editSetPwd = findViewById(R.id.edit_set_pwd)
        editVerifyPwd = findViewById(R.id.edit_verify_pwd)
        tvSubmit = findViewById(R.id.tv_submit)
        ivSetSwitch = findViewById(R.id.iv_set_switch)
        ivVerifySwitch = findViewById(R.id.iv_verify_switch)
        tvTitle.setText(R.string.email_register)

        // EditText内容变化的监听器
        editEmail.addTextChangedListener(textWatcher)
        editSetPwd.addTextChangedListener(textWatcher)
        editVerifyPwd.addTextChangedListener(textWatcher)
        // The button starts disabled at half opacity, since every field begins empty.
        setSubmitStatus(false)
    }

    /**
     * 文本框内容变化的监听器
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // 控制提交按钮的状态
            if (!this@RegisterEmailActivity::tvSubmit.isInitialized || !this@RegisterEmailActivity::editEmail.isInitialized || !this@RegisterEmailActivity::editSetPwd.isInitialized || !this@RegisterEmailActivity::editVerifyPwd.isInitialized) {
                return
            }
            // The check does not trim, so a field holding only spaces still counts as filled. For
            // example, a single space enables the button, but submit trims it away.
            val isEnable = !TextUtils.isEmpty(editEmail.text) && !TextUtils.isEmpty(editSetPwd.text)
                    && !TextUtils.isEmpty(editVerifyPwd.text)
            setSubmitStatus(isEnable)
        }
    }

    /**
     * 设置提交按钮的状态
     */
    private fun setSubmitStatus(isEnable: Boolean) {
        if (!this@RegisterEmailActivity::tvSubmit.isInitialized) return
        tvSubmit.setEnabled(isEnable)
        // A disabled button is drawn at 0.5 alpha so it looks dimmed.
        tvSubmit.setAlpha(if (isEnable) 1.0f else 0.5f)
    }

    private fun bindClickListener() {
        // 返回按钮的点击事件
        ivBack.setOnClickListener { finish() }
        // 设置密码是否可见的点击事件
        ivSetSwitch.setOnClickListener {
            isSetLook = !isSetLook
            if (isSetLook) {
                ivSetSwitch.setImageResource(R.drawable.icon_look_pwd)
                // Plain TYPE_CLASS_TEXT shows the characters. Adding TYPE_TEXT_VARIATION_PASSWORD
                // masks them again.
                editSetPwd.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                ivSetSwitch.setImageResource(R.drawable.icon_pwd)
                editSetPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        // 确认密码是否可见的点击事件
        ivVerifySwitch.setOnClickListener {
            isVerifyLook = !isVerifyLook
            if (isVerifyLook) {
                ivVerifySwitch.setImageResource(R.drawable.icon_look_pwd)
                editVerifyPwd.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                ivVerifySwitch.setImageResource(R.drawable.icon_pwd)
                editVerifyPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        // 提交按钮的点击事件
        tvSubmit.setOnClickListener { submit() }
    }

    /**
     * 提交注册
     */
    private fun submit() {
        // email
        val email = editEmail.text.toString().trim { it <= ' ' }
        // set pwd
        val setPwd = editSetPwd.text.toString().trim { it <= ' ' }
        // verify pwd
        val verifyPwd = editVerifyPwd.text.toString().trim { it <= ' ' }

        // The email is checked after trimming. For example, an input of "   " trims to "", which
        // shows the hint toast and sends nothing.
        if (TextUtils.isEmpty(email)) {
            ToastUtil.show(getString(R.string.login_email_hint))
            return
        }
        // The passwords are compared after trimming, so " abc" and "abc " match as "abc".
        if (setPwd != verifyPwd) {
            ToastUtil.show(getString(R.string.mismatch_tip))
            return
        }

        // 提交注册
        showLoadingDialog()
        // The loading dialog opened just above is closed by showMsg, registerError, editError,
        // dismissDialog or registerSuccess. The two empty strings and reaschLanguage() are passed
        // through unchanged.
        mPresenter.registerEmail(this,
                email, setPwd, verifyPwd, "", "", reaschLanguage())
    }


    override fun initViewBind() {
        setContentView(R.layout.activity_email_register)
    }

    /**
     * The loading dialog is closed before the message toast appears.
     */
    override fun showMsg(msg: String) {
        dialogDismiss()
        ToastUtil.show(msg)
    }

    /**
     * This screen only registers, so the login callbacks do nothing.
     */
    override fun loginSuccess() {}
    override fun loginFail() {}

    override fun dismissDialog() {

        dialogDismiss()
    }

    /**
     * On success, the screen shows a toast and finishes, which returns to the previous screen.
     */
    override fun registerSuccess() {
        dialogDismiss()
        // 注册成功
        ToastUtil.show(getString(R.string.register_success))
        finish()

    }

    override fun editSuccess() {

    }

    override fun registerError() {

        dialogDismiss()
    }

    override fun editError() {
        dialogDismiss()
    }
}
