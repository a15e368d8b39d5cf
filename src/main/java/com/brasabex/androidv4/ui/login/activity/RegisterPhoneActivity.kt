/*
 * Screen for registering with a phone number or resetting a password by SMS code, with the mode
 * picked by the "register_type" and "is_reset" values loaded at start. One text watcher on all
 * four fields enables the send-code and submit buttons, and a country-code picker started for a
 * result fills in the dialing prefix. Submitting calls either regsiter or editPwdByPhone on the
 * LoginPresenter, and the results come back through the View callbacks below. When a reset
 * succeeds and is_reset is set, a second presenter logs the user out, and loginOutSuccess then
 * clears local login state and routes to the login screen.
 */
package com.brasabex.androidv4.ui.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.coorchice.library.SuperTextView
import com.brasabex.androidv4.C
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.ExtraData
import com.brasabex.androidv4.bean.LiveItemBean
import com.brasabex.androidv4.bean.event.LogoutEvent
import com.brasabex.androidv4.common.base.MyAbsBasePActivity
import com.brasabex.androidv4.receive.WkImClient
import com.brasabex.androidv4.ui.infor.presenter.LoginOutContract
import com.brasabex.androidv4.ui.infor.presenter.LoginOutPresenter
import com.brasabex.androidv4.ui.login.presenter.LoginContract
import com.brasabex.androidv4.ui.login.presenter.LoginPresenter
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.util.WkRouterUtils
import com.brasabex.androidv4.util.loadBoolean
import com.brasabex.androidv4.util.loadInt
import com.brasabex.androidv4.util.loadString
import com.brasabex.androidv4.util.manager.TUIManager
import com.brasabex.androidv4.widget.verticationcode.VerticationCodeCallBack
import com.brasabex.androidv4.widget.verticationcode.VerticationCodeHelper
import mabeijianxi.camera.util.StringUtils
import org.greenrobot.eventbus.EventBus
import vellenor.lib.utils.ToastUtil

/**
 * Acts as the callback target for three collaborators: the code helper, the LoginPresenter
 * (mPresenter) and the LoginOutPresenter.
 */
class RegisterPhoneActivity : MyAbsBasePActivity<LoginPresenter>(), VerticationCodeCallBack, LoginContract.View, LoginOutContract.View {

    /**
     * Created in bindView, so it is non-null for every click and callback that comes after it.
     */
    private var helper: VerticationCodeHelper? = null
    private lateinit var tvTitle:TextView
    private lateinit var ivBack:ImageView
    private lateinit var tvArea:TextView
    private lateinit var editPhone:EditText //手机号码
    private lateinit var editCode:EditText  //验证码
    private lateinit var editSetPwd:EditText
    private lateinit var editVerifyPwd:EditText //验证密码
    private lateinit var tvLoadCode:SuperTextView //发送短信代码
    private lateinit var ivSetSwitch:ImageView
    private lateinit var ivVerifySwitch:ImageView
    /**
     * Each flag is false while its field is masked, and each click on the eye icon flips it.
     */
    private var isSetLook = false
    private var isVerifyLook = false
    private lateinit var tvSubmit:SuperTextView //提交
    /**
     * Compared only with PHONE_REGISTER in submit and SET_PASSWORD in initViewsAndEvents; any
     * value other than PHONE_REGISTER takes the password-edit path.
     */
    private var registerType = 0
    /**
     * Decides what editSuccess does: log out and go to login, or just close this screen.
     */
    private var isReset = false
    /**
     * Kept apart from mPresenter because logging out goes through a different contract,
     * LoginOutContract.
     */
    private var loginPresenter: LoginOutPresenter? =null

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        registerType = this.loadInt( "register_type")
        isReset = this.loadBoolean( "is_reset")
        bindView()
        bindClickListener()
        loginPresenter = LoginOutPresenter()
        loginPresenter?.setView(this)
        //如果是忘记密码
        if(registerType == SET_PASSWORD){
            tvTitle.text = getString(R.string.reset_pwd)
            tvSubmit.text = getString(R.string.verify)
        }
    }

    private fun bindView() {
        tvTitle = findViewById(R.id.tv_title)
        ivBack = findViewById(R.id.iv_back)
        tvArea = findViewById(R.id.tv_area)
        editPhone = findViewById(R.id.edit_phone)
        editCode = findViewById(R.id.edit_code)
        editSetPwd = findViewById(R.id.edit_set_pwd)
        editVerifyPwd = findViewById(R.id.edit_verify_pwd)
        tvLoadCode = findViewById(R.id.tv_load_code)
        tvSubmit = findViewById(R.id.tv_submit)
        ivSetSwitch = findViewById(R.id.iv_set_switch)
        ivVerifySwitch = findViewById(R.id.iv_verify_switch)

        // The same watcher sits on all four fields, so an edit to any of them works out both
        // button states again.
        editPhone.addTextChangedListener(textWatcher)
        editCode.addTextChangedListener(textWatcher)
        editVerifyPwd.addTextChangedListener(textWatcher)
        editSetPwd.addTextChangedListener(textWatcher)

        helper = VerticationCodeHelper(this, this)
        // Both buttons start disabled and dimmed, because the watcher only runs after the first
        // edit.
        setLoginStatus(false)
        setSubStatus(false)

        Util.setTopMargin(ivBack)
        tvArea.text = loadString()
        // The result is applied only when it is RESULT_OK and the "result" extra is non-empty, and
        // the non-empty check comes before the !!. A cancel or an empty result keeps the previous
        // code and label.
        mLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result->
                if(result.resultCode== Activity.RESULT_OK){
                    var cty = this@RegisterPhoneActivity.loadString(result.data, "result")
                    if(StringUtils.isNotEmpty(cty)){
                        countryCode = cty!!
                        tvArea.text = loadString()
                    }
                }
        }
    }

    /**
     * Adds the plus sign for display only, so countryCode "886" shows as "+886".
     */
    private fun loadString(): String {
        return "+$countryCode"
    }

    private var mLauncher: ActivityResultLauncher<Intent>?=null
    /**
     * Holds bare digits with no plus sign, and this exact value goes to both the code helper and
     * the presenter.
     */
    private  var countryCode = "886"
    /**
     * Despite its name, this controls the send-code button. A disabled button is drawn at half
     * opacity.
     */
    private fun setLoginStatus(isEnable:Boolean){
        tvLoadCode.isEnabled = isEnable
        tvLoadCode.alpha = if(isEnable) 1f else 0.5f
    }

    private fun setSubStatus(isEnable:Boolean){
        tvSubmit.isEnabled = isEnable
        tvSubmit.alpha = if(isEnable) 1f else 0.5f
    }

    private fun bindClickListener() {

        ivBack.setOnClickListener { finish() }
        // TYPE_CLASS_TEXT alone shows the password as plain text, and adding
        // TYPE_TEXT_VARIATION_PASSWORD masks it again.
        ivSetSwitch.setOnClickListener {
            isSetLook = !isSetLook
           if(isSetLook){
               ivSetSwitch.setImageResource(R.drawable.icon_look_pwd)
               editSetPwd.inputType = InputType.TYPE_CLASS_TEXT
           }else{
               ivSetSwitch.setImageResource(R.drawable.icon_pwd)
               editSetPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
           }
        }

        ivVerifySwitch.setOnClickListener {
            isVerifyLook = !isVerifyLook
            if(isVerifyLook){
                ivVerifySwitch.setImageResource(R.drawable.icon_look_pwd)
                editVerifyPwd.inputType = InputType.TYPE_CLASS_TEXT
            }else{
                ivVerifySwitch.setImageResource(R.drawable.icon_pwd)
                editVerifyPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        tvArea.setOnClickListener {
            var intent  = Intent(this@RegisterPhoneActivity, CountryCodeActivity::class.java)
            mLauncher?.launch(intent)
        }
       tvSubmit.setOnClickListener { submit() }
       tvLoadCode.setOnClickListener {
            if (helper != null) {
                // trim { it <= ' ' } removes spaces and control characters from both ends, so "
                // 0912 " is sent as "0912".
                helper!!.requestCode(countryCode, editPhone.text.toString().trim { it <= ' ' },registerType,reaschLanguage())
            }
        }
    }

    /**
     * The only check here is that the two passwords match after trimming, so "abc " and "abc"
     * count as equal. The text watcher's button enabling is what requires non-empty fields.
     */
    private fun submit(){
        var phone = editPhone.text.toString().trim { it <= ' ' }
        var code =  editCode.text.toString().trim { it <= ' ' }
        var setPwd = editSetPwd.text.toString().trim { it <= ' ' }
        var verifyPwd = editVerifyPwd.text.toString().trim { it <= ' ' }
        if (setPwd != verifyPwd) {
            ToastUtil.show(getString(R.string.mismatch_tip))
            return
        }else{ //请求接口
            // The loading dialog stays open until a callback such as registerError, editError or
            // showMsg closes it.
            showLoadingDialog()
            // PHONE_REGISTER creates an account. Every other type, SET_PASSWORD included, sends
            // the same fields to editPwdByPhone.
            if(registerType == PHONE_REGISTER){
                mPresenter.regsiter(this,phone,setPwd,code,countryCode,reaschLanguage())
            }else{
                mPresenter.editPwdByPhone(this,phone,setPwd,code,countryCode,reaschLanguage())
            }
        }


    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            // Sending a code needs only a phone number, so the button is enabled as soon as that
            // field has any text.
            setLoginStatus(!TextUtils.isEmpty(editPhone.text))

            // Submit is enabled only when all four fields are non-empty. The fields are checked
            // untrimmed, so a field holding only spaces still counts as filled.
            var isTrue =     if (!TextUtils.isEmpty(editPhone.text) && !TextUtils.isEmpty(editCode.text) && !TextUtils.isEmpty(
                    editSetPwd.text
                )&& !TextUtils.isEmpty( editVerifyPwd.text )) {
                true
            } else {
                false
            }
            setSubStatus(isTrue)
        }
    }

    override fun initViewBind() {
        setContentView(R.layout.activity_phone_register)
    }

    companion object{
        const val PHONE_REGISTER = 7
        const val SET_PASSWORD = 4
    }

    /**
     * Called by the code helper. When the label would return to the initial get-code text, the
     * resend text is shown instead; any other text is shown unchanged.
     */
    override fun setVerifyButtonText(msg: String?) {
        var content = msg
        if (content.equals(getString(R.string.login_get_identify_code))) {
            content = getString(R.string.reload_send)
        }
        tvLoadCode.text= content
    }

    override fun showVerticationCodeMsg(msg: String?) {
        dialogDismiss()
        ToastUtil.show(msg)
    }

    override fun showMsg(msg: String?) {
        dialogDismiss()
        ToastUtil.show(msg)
    }

    /**
     * After the server accepts the code request, control goes back to the helper through getCode.
     */
    override fun getVerticationCodeSuccess() {
        dialogDismiss()
        if(helper!=null){
            helper!!.getCode()
        }
    }

    override fun dismissDialog() {
        dialogDismiss()
    }

    /**
     * Closes the screen without calling dialogDismiss here.
     */
    override fun registerSuccess() {
        ToastUtil.show(getString(R.string.register_success))
        finish()
    }

    override fun registerError() {
        dialogDismiss()
    }

    override fun loginSuccess() {

    }

    override fun loginFail() {

    }

    override fun setDisturb(isDisturb: Boolean) {

    }

    /**
     * In reset mode the screen stays open until the logout request answers in loginOutSuccess;
     * otherwise it closes right away.
     */
    override fun editSuccess() {
        ToastUtil.show(getString(R.string.update_success))
        if(isReset){ //退出
            loginPresenter?.loginOut(this,reaschLanguage())
        }else{
            finish()
        }
    }

    override fun editError() {
        dialogDismiss()
    }

    // 退出登录成功
    override fun loginOutSuccess() {
        // The in-memory flag and the stored login info are cleared before anything is torn down or
        // any event is posted, so logged-in state is already gone when LogoutEvent subscribers and
        // the login screen run.
        C.is_login  = false
        SpUtil.clearLoginInfo()
        // The IM client is stopped only when the stored "IM_APP_TYPE" flag is true.
        if (SpUtil.getBooleanValue("IM_APP_TYPE", false)) WkImClient.WkStop()
        TUIManager.unInitTuiSDK()
        EventBus.getDefault().post(LogoutEvent())
        // Routes to login with a fresh LiveItemBean as its extra, then closes this screen.
        WkRouterUtils.go(
            "LOGIN",
            ExtraData(
                "EXTRA_PLAY_LIST_ITEM_INFO_LOGIN", LiveItemBean()
            ).build()
        )
        finish()

    }
}
