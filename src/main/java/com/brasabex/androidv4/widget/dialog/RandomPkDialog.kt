/*
 * Bottom sheet offering three PK choices: random match, invite, or cancel. A random match posts a
 * LiveStartPkEvent through EventBus for the live-room side to act on. Invite opens InvitePkDialog
 * on the activity's fragment manager. Every choice then dismisses this sheet. onStart stretches
 * the window to full width at the bottom with content height.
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
import com.brasabex.androidv4.bean.event.LiveStartPkEvent
import com.brasabex.androidv4.databinding.DialogRandomPkBinding
import org.greenrobot.eventbus.EventBus

class RandomPkDialog : DialogFragment() {

    private var mBinding: DialogRandomPkBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentDialogStyle4)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding wraps a freshly inflated layout and is read only through safe calls.
        mBinding = DialogRandomPkBinding.bind(inflater.inflate(R.layout.dialog_random_pk, null, false))
        bindListener()
        return mBinding?.root
    }

    private fun bindListener() {
        mBinding?.tvRandomPk?.setOnClickListener {
            // The event is posted before dismissing, while the fragment is still attached.
            EventBus.getDefault().post(LiveStartPkEvent())
            dismissAllowingStateLoss()
        }
        mBinding?.tvInvitePk?.setOnClickListener {
            val fragment = InvitePkDialog()
            // Shown on the activity's fragment manager rather than this dialog's child manager, so
            // it stays independent of this dialog and remains after the dismissal below.
            fragment.show(requireActivity().supportFragmentManager, "invite_pk")
            dismissAllowingStateLoss()
        }
        mBinding?.tvCancelPk?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        val window = dialog?.window
        val params = window?.attributes
        // Only applies when both the dialog and its window exist. The changed attributes are
        // assigned back to the window so the new gravity and size take effect.
        params?.let {
            it.gravity = Gravity.BOTTOM
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = it
        }
    }
}
