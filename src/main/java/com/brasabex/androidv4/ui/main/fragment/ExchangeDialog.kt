/*
 * Dialog for choosing an amount of diamonds to exchange. It shows the current balances fetched
 * from the server and sends the exchange request. `onCreateView` inflates and binds the layout and
 * reads the button colours. It then starts the info request with `loadData`, fills the initial
 * labels with `initData` and wires the controls. The `etPrice` text is the single source of the
 * amount. MAX, plus, minus and the text watcher all rewrite it, and the watcher normalises it and
 * calls `setIncom` to refresh the obtain label and the button state. `max` starts at 99999 and is
 * lowered to the balance once the info response arrives.
 */
package com.brasabex.androidv4.ui.main.fragment

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.ExchangeVoiceFeeApi
import com.brasabex.androidv4.api.GetVoiceExchangeInfoApi
import com.brasabex.androidv4.api.SimpleHttpOnNextListener
import com.brasabex.androidv4.bean.ExchangeResult
import com.brasabex.androidv4.databinding.ExchangeDialogBinding
import com.brasabex.androidv4.util.Util
import com.trello.rxlifecycle.components.support.RxAppCompatActivity

import net.lucode.hackware.magicindicator.buildins.UIUtil

import vellenor.lib.rxretrofit.exception.ApiException
import vellenor.lib.rxretrofit.http.HttpManager
import vellenor.lib.rxretrofit.listener.HttpOnNextListener
import vellenor.lib.utils.ToastUtil

class ExchangeDialog : DialogFragment() {
    lateinit var binding: ExchangeDialogBinding
    /**
     * Balance from the info response, used to cap `max`.
     */
    private var diamond = 0
    /**
     * Used for both gradient ends while the exchange button is disabled.
     */
    private var unColor = 0
    var startColor = 0
    var endColor = 0
    /**
     * Upper bound for the amount, enforced by the watcher and the plus button.
     */
    var max: Int = 99999
    /**
     * Icon size in pixels for `setData`. It is computed before any label is built.
     */
    private var dp24 = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LiveNoBgDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.exchange_dialog, null, false)
        dp24 = UIUtil.dip2px(requireContext(), 24.0)
        binding = ExchangeDialogBinding.bind(view)
        unColor = Util.getColor(R.color.color_929292)
        startColor = Util.getColor(R.color.color_F26721)
        endColor = Util.getColor(R.color.color_D51532)
        // Only starts the request. The balance labels and `max` are written later in its callback,
        // so `initData` fills placeholder labels meanwhile.
        loadData()
        initData()
        bindListener()
        return binding.root
    }

    /**
     * The obtain label starts from "0", matching an empty or zero amount.
     */
    private fun initData() {
        var text = getString(R.string.exchange_quantity)
        var tv = binding.tvExchange
        setData(text, tv, R.drawable.icon_exchange_p)
        text = getString(R.string.obtain_phone_bills, "0")
        tv = binding.tvObtain
        setData(text, tv, R.drawable.icon_exchange_i)
    }

    private fun bindListener() {
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        // Setting the text fires the watcher, which refreshes the obtain label and the button.
        binding.btnMax.setOnClickListener { binding.etPrice.setText(max.toString()) }
        binding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Writing "0" re-enters this watcher with "0", which takes the last branch. After
                // that the cursor is moved to the end.
                if (TextUtils.isEmpty(s)) {
                    binding.etPrice.setText("0")
                    binding.etPrice.setSelection(binding.etPrice.text.length)
                    setIncom()
                } else if (s != null && s.length > 1 && s[0] == '0') {
                    s.delete(0, 1)
                    setIncom()
                } else {
                    s?.let {
                        // Parsed as Long so that long input is compared without Int overflow. For
                        // example, 123456 with `max` 99999 is replaced by "99999", which re-enters
                        // the watcher.
                        val count = s.toString().trim().toLong()
                        // 超过最大值
                        if (count > max) {
                            binding.etPrice.setText(max.toString())
                        }
                        binding.etPrice.setSelection(binding.etPrice.text.length)
                        setIncom()
                    }
                }
            }
        })
        binding.ivAdd.setOnClickListener {
            val str = binding.etPrice.text.toString()
            // Increments only while the result stays within `max`, so at `max` the press does
            // nothing.
            if (str.isNotEmpty() && Util.isNumeric(str)) {
                val count = str.toInt() + 1
                if (count <= max) {
                    binding.etPrice.setText(
                        count.toString()
                    )
                }
            }
        }
        binding.ivReduce.setOnClickListener {
            val str = binding.etPrice.text.toString()
            if (str.isNotEmpty() && Util.isNumeric(str)) {
                val count = str.toInt() - 1
                // Decrements stop at 0.
                if (count >= 0) {
                    binding.etPrice.setText(
                        count.toString()
                    )
                }
            }
        }
        binding.btnExchange.setOnClickListener {
            exchange()
        }
    }

    /**
     * An amount above 0 enables the button. The obtain label shows the entered text unchanged, for
     * example "25" gives the `obtain_phone_bills` text with 25.
     */
    private fun setIncom() {
        val incom = binding.etPrice.text.toString().trim().toInt()
        setEnable(incom > 0)
        val text = getString(R.string.obtain_phone_bills, binding.etPrice.text.toString().trim())
        val tv = binding.tvObtain
        setData(text, tv, R.drawable.icon_exchange_i)
    }

    /**
     * Updates nothing on a null result or null list. Otherwise `max` only ever shrinks, for
     * example 99999 with a balance of 300 becomes 300. The auto switch is turned on only when
     * `isAuto` is 1.
     */
    private fun loadData() {
        val listener = SimpleHttpOnNextListener<ExchangeResult> { result, _ ->
            result?.takeIf { isAdded }?.let {
                val list = it.list
                list?.let {
                    diamond = it.totalDiamond
                    this@ExchangeDialog.max = max.coerceAtMost(this.diamond)
                    // 当前钻石
                    var text = getString(R.string.current_p, list.totalDiamond.toString())
                    var tv = binding.tvCurrentP
                    setData(text, tv, R.drawable.icon_exchange_p)
                    // 当前电话费
                    text = getString(R.string.current_incom, list.voiceFee.toString())
                    tv = binding.tvCurrentI
                    setData(text, tv, R.drawable.icon_exchange_i)
                    // 自动兑换状态
                    binding.sbTipSwitch.setOn(list.isAuto == 1)
                }
            }
        }
        // The request is tied to the hosting activity, cast to `RxAppCompatActivity`.
        HttpManager(listener, activity as RxAppCompatActivity?).doHttpDeal(GetVoiceExchangeInfoApi())
    }

    /**
     * The icon span covers the single character just before the first colon, for example "ab:12"
     * puts the icon over "b".
     */
    private fun setData(text: String, tv: TextView, drawable: Int) {
        val spannableString = SpannableStringBuilder(text)
        val index = spannableString.indexOf(":")
        // icon replaces the character right before the colon
        spannableString.setSpan(
            Util.generateTextImageSpan(requireContext(), drawable, dp24),
            index - 1,
            index,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv.text = spannableString
    }

    /**
     * The gradient uses both the start and end colours only when enabled, and `unColor` for both
     * ends otherwise.
     */
    private fun setEnable(enable: Boolean) {
        binding.btnExchange.isEnabled = enable
        binding.btnExchange.setShaderStartColor(
            if (enable) startColor else unColor
        )
        binding.btnExchange.setShaderEndColor(
            if (enable) endColor else unColor
        )
    }

    /**
     * Reads the amount from `etPrice` and the auto switch as 1 or 0. The amount is passed as the
     * first two arguments of `ExchangeVoiceFeeApi`.
     */
    private fun exchange() {
        val diamond = binding.etPrice.text.toString().trim().toInt()
        // 自动转换电话费
        val switch = if (binding.sbTipSwitch.readSwitchButtonState()) 1 else 0
        HttpManager(object : HttpOnNextListener<ExchangeResult> {
            override fun onNext(result: ExchangeResult?, message: String?) {
                // Only code 0 counts as success and closes the dialog. Any other result shows the
                // server message and keeps the dialog open.
                if (result != null && result.code == 0) {
                    ToastUtil.show(R.string.exchange_success)
                    dismissAllowingStateLoss()
                } else {
                    ToastUtil.show(result?.msg)
                }
            }

            // Network or API errors show a generic failure toast and leave the dialog open.
            override fun onError(e: ApiException?) {
                e?.printStackTrace()
                ToastUtil.show(R.string.exchange_failed)
            }
        }, activity as RxAppCompatActivity?).doHttpDeal(ExchangeVoiceFeeApi(diamond, diamond, switch))
    }
}
