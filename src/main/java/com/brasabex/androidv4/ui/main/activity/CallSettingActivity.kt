/*
 * Lets a voice anchor view and change their call settings: an online switch, a per-call fee and a
 * call title. On start it asks the presenter for the current anchor info behind a loading dialog.
 * setCallAnchorInfo then fills the views, or closes the screen if the user is not a voice anchor.
 * The online switch sends only a status change and broadcasts the outcome over EventBus, while the
 * edit button sends the title and fee and closes on success. Neither update is sent until mResult
 * has been set by a successful load.
 */
package com.brasabex.androidv4.ui.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.GetCallAnchorInfoResult
import com.brasabex.androidv4.bean.event.ChangeCallAnchorInfoEvent
import com.brasabex.androidv4.common.base.MyAbsBasePActivity
import com.brasabex.androidv4.ui.main.presenter.CallContract
import com.brasabex.androidv4.ui.main.presenter.CallPresenter
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.util.manager.TUIManager
import com.brasabex.androidv4.widget.MyTextWatcher
import com.brasabex.androidv4.widget.SwitchButton
import com.brasabex.androidv4.widget.adapter.CommonTitleAdapter
import org.greenrobot.eventbus.EventBus
import vellenor.lib.utils.ToastUtil

class CallSettingActivity: MyAbsBasePActivity<CallPresenter>(), CallContract.View {

    private lateinit var title_layout: ViewGroup
    private lateinit var sb_switch: SwitchButton
    private lateinit var sb_price_switch: SwitchButton
    private lateinit var iv_reduce: ImageView
    private lateinit var iv_add: ImageView
    private lateinit var et_price: EditText
    private lateinit var et_title: EditText
    private lateinit var tv_title_size: TextView
    private lateinit var stv_edit: SuperTextView
    /**
     * Cap handed to MyTextWatcher and shown in the title counter, such as "0/20" followed by the
     * word unit.
     */
    private val TITLE_MAX_LENGTH = 20
    private var mResult: GetCallAnchorInfoResult? = null
    /**
     * Whether the price controls are active. It starts true and is flipped only by isEnable();
     * while false, a save sends fee 0 whatever price is typed.
     */
    private var isEnable = true

    companion object {
        @JvmStatic
        fun startAction(context: Context?) {
            context?.startActivity(Intent(context, CallSettingActivity::class.java))
        }
    }

    override fun initViewBind() {
        setContentView(R.layout.activity_call_setting)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        setTransport(true)
        bindView()
        sb_price_switch.setOn(isEnable)

        val adapter = CommonTitleAdapter(title_layout)
        adapter.setConfirmLayoutVisibility(false)
        adapter.setLeftIconClickListener {
            finish()
        }
        adapter.setTitleText(R.string.call_setting)
        adapter.setTitleGravity(Gravity.START or Gravity.CENTER_VERTICAL)

        sb_switch.setOnClickListener {
            if (mResult != null) {
                // Sends the opposite of the switch's current state; title and fee are null, so
                // only the online status goes out.
                mPresenter.updateCallSetting(this, !sb_switch.readSwitchButtonState(), null, null)
                showLoadingDialog()
            }
        }

        sb_price_switch.setOnClickListener {
            isEnable()
        }

        et_price.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Keeps the price a clean number: empty or non-numeric text becomes "0", and a leading
            // zero is stripped, so "05" becomes "5". Each setText fires this watcher again, but
            // the new text passes unchanged, so the loop stops after one round. A lone "0" has
            // length 1 and is left alone.
            override fun afterTextChanged(s: Editable?) {
                val content = et_price.text.toString()
                if (content.isEmpty() || !Util.isNumeric(content)) {
                    et_price.setText("0")
                    et_price.setSelection(et_price.text.length)
                } else {
                    if (content.length > 1) {
                        if (content[0] == '0') {
                            et_price.setText("${Integer.parseInt(content)}")
                            et_price.setSelection(et_price.text.length)
                        }
                    }
                }
            }
        })

        iv_reduce.setOnClickListener {
            val text = et_price.text.toString()
            if (text.isNotEmpty() && Util.isNumeric(text)) {
                val number = Integer.parseInt(text) - 1
                // Floor of 0: at "0", the result is -1 and the tap is ignored.
                if (number >= 0) {
                    et_price.setText("$number")
                }
            }
        }

        iv_add.setOnClickListener {
            val text = et_price.text.toString()
            if (text.isNotEmpty() && Util.isNumeric(text)) {
                val number = Integer.parseInt(text) + 1
                // Ceiling of 9999: at "9999", the result is 10000 and the tap is ignored.
                if (number <= 9999) {
                    et_price.setText("$number")
                }
            }
        }

        MyTextWatcher(et_title, tv_title_size, TITLE_MAX_LENGTH, MyTextWatcher.OnTextChangedListener {
            // Rewrites the counter after each edit from the field's current length.
            tv_title_size.text = "${et_title.length()}/$TITLE_MAX_LENGTH${getString(R.string.word)}"
        })
        // Counter for the empty field before any text arrives.
        tv_title_size.text = "0/$TITLE_MAX_LENGTH${getString(R.string.word)}"

        stv_edit.setOnClickListener {
            // Saves only when TUIManager.checkStatusIsNone passes and the anchor info has loaded;
            // a non-numeric price leaves fee null.
            if (TUIManager.checkStatusIsNone(this) && mResult != null) {
                var fee: Int? = null
                val title = et_title.text.toString()
                val priceText = et_price.text.toString()
                if (priceText.isNotEmpty() && Util.isNumeric(priceText)) {
                    fee = Integer.parseInt(priceText)
                }
                // A disabled price overrides any typed value, so the fee sent is 0.
                if (!isEnable) {
                    fee = 0
                }
                mPresenter.updateCallSetting(this, null, title, fee)
                showLoadingDialog()
            }
        }

        mPresenter.getCallAnchorInfo(this)
        showLoadingDialog()
    }

    /**
     * Flips isEnable, then greys out and disables the price field and the plus and minus buttons
     * together, or restores them, so they always match the price switch.
     */
    private fun isEnable() {
        isEnable = !isEnable
        et_price.setTextColor(Util.getColor(if (isEnable) android.R.color.white else R.color.color_929292))
        iv_add.setImageResource(if (isEnable) R.drawable.icon_spec_add else R.drawable.icon_spec_add_gray)
        iv_reduce.setImageResource(if (isEnable) R.drawable.icon_spec_reduce else R.drawable.icon_spec_reduce_gray)
        et_price.isEnabled = isEnable
        iv_add.isEnabled = isEnable
        iv_reduce.isEnabled = isEnable
    }

    override fun setCallAnchorInfo(result: GetCallAnchorInfoResult) {
        //是否是语音主播
        if (!result.isVoiceAnchor) {
            // A non-voice anchor gets an error toast and the screen closes before mResult is set,
            // so neither handler can send an update.
            ToastUtil.show(R.string.data_error)
            finish()
            return
        }
        mResult = result
        // Any status above zero shows the switch as on.
        sb_switch.setOn(result.status > 0)
        et_price.setText(result.fee.toString())
        if (!result.title.isNullOrEmpty()) {
            et_title.setText(result.title.toString())
        }
    }

    override fun finishLoadAnimation() {
        dialogDismiss()
    }

    override fun updateCallInfoSuccess(changeOnline: Boolean?) {
        // A null value closes the screen, which happens after a title and fee save; otherwise the
        // new online state is posted as 1 or 0.
        if (changeOnline == null) {
            finish()
        } else {
            EventBus.getDefault().post(ChangeCallAnchorInfoEvent(if (changeOnline) 1 else 0))
        }
    }

    /**
     * Must run before any view field is used, because they are lateinit; initViewsAndEvents calls
     * it before everything else.
     */
    private fun bindView() {
        title_layout = findViewById(R.id.title_layout)
        sb_switch = findViewById(R.id.sb_switch)
        sb_price_switch = findViewById(R.id.sb_price_switch)
        iv_reduce = findViewById(R.id.iv_reduce)
        iv_add = findViewById(R.id.iv_add)
        et_price = findViewById(R.id.et_price)
        et_title = findViewById(R.id.et_title)
        tv_title_size = findViewById(R.id.tv_title_size)
        stv_edit = findViewById(R.id.stv_edit)
    }
}
