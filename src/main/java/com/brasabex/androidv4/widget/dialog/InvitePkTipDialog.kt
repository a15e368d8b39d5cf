/*
 * Shows a centered prompt for a PK invitation described by `bean`, lets the user accept or reject
 * it, reports that choice to the server and then closes. The caller must assign `bean` before the
 * view is created, because initView reads it only once to fill the title. If `bean` is null, the
 * title stays unset and both buttons do nothing. Each button runs invite, which sends an
 * InviteTipApk request through an HttpManager bound to the host activity. The dialog dismisses
 * whether the request succeeds or fails. onStart sizes the window to 70% of the screen width.
 */
package com.brasabex.androidv4.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.InviteTipApk
import com.brasabex.androidv4.bean.InviteBean
import com.brasabex.androidv4.databinding.DialogInviteTipBinding
import com.brasabex.androidv4.util.Util
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import vellenor.lib.rxretrofit.api.BaseResultEntity
import vellenor.lib.rxretrofit.exception.ApiException
import vellenor.lib.rxretrofit.http.HttpManager
import vellenor.lib.rxretrofit.listener.HttpOnNextListener

class InvitePkTipDialog : DialogFragment() {

    /**
     * Set in onCreateView and read only through safe calls.
     */
    private var mBinding: DialogInviteTipBinding? = null

    /**
     * Invitation data supplied by the caller. It provides the nickname for the title and the
     * liveId and logId for the reply request.
     */
    var bean: InviteBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentDialogStyle4)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogInviteTipBinding.bind(inflater.inflate(R.layout.dialog_invite_tip, null, false))
        initView()
        return mBinding?.root
    }

    private fun initView() {
        bean?.apply {
            // The nickname fills the placeholder in the invite_pk_title format string.
            mBinding?.tvTitle?.text = getString(R.string.invite_pk_title, nickname)
        }
        mBinding?.tvAccept?.setOnClickListener {
            invite(true)
        }
        mBinding?.tvReject?.setOnClickListener {
            invite(false)
        }
    }

    /**
     * isAgree is true for accept and false for reject. With a null bean no request is sent and the
     * dialog stays open.
     */
    private fun invite(isAgree: Boolean) {
        bean?.run {
            val liveId = this.liveId
            // HttpManager receives the host activity cast to RxAppCompatActivity, so the host must
            // be of that type (or null) for the cast to succeed.
            HttpManager(object : HttpOnNextListener<BaseResultEntity<*>> {
                override fun onNext(data: BaseResultEntity<*>, msg: String?) {
                    // The dialog closes on success and on error alike, so it never waits for a
                    // retry. The state-loss variant also allows closing after the activity has
                    // saved its state.
                    dismissAllowingStateLoss()
                }

                override fun onError(e: ApiException) {
                    dismissAllowingStateLoss()
                }
            }, activity as RxAppCompatActivity?).doHttpDeal(
                InviteTipApk(
                    liveId, logId, isAgree
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        val window = dialog?.window
        val params = window?.attributes
        params?.let {
            it.gravity = Gravity.CENTER
            // Takes 70% of the window width, truncated. For example, a 1080 px window gives a 756
            // px dialog.
            it.width = (Util.getWindowWidth(requireContext()) * 0.7).toInt()
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = it
        }
    }
}
