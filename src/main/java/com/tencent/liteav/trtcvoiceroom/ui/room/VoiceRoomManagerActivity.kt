/*
 * Manager-side voice room screen: it shows the apply-list and extra-function buttons, hides share,
 * and lets the manager mute other seated users or take empty seats. A red dot shown by
 * onNewSeatApply stays visible until the apply button is tapped.
 */
package com.tencent.liteav.trtcvoiceroom.ui.room

import android.view.View
import com.tencent.liteav.trtcvoiceroom.R
import com.tencent.liteav.trtcvoiceroom.ui.widget.SeatControllerBottomDialog
import com.tencent.qcloud.tuicore.util.ToastUtil

class VoiceRoomManagerActivity : VoiceRoomBaseActivity() {

    override fun initView() {
        super.initView()
        mBinding.flApply.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // The dot is cleared before the list dialog opens, so a later onNewSeatApply can
                // show it again.
                mBinding.civRedPoint.visibility = View.GONE
                mEventAgent?.showApplySeatListDialog(mRoomId, supportFragmentManager)
            }
        }

        val otherFunc = mBinding.ivOtherFunc
        otherFunc.visibility = View.VISIBLE
        otherFunc.setOnClickListener {
            mEventAgent?.showOtherFuncDialog(
                    mRoomId,
                    true,
                    mRoomMuteManagerAccount,
                    supportFragmentManager
            )
        }
        mBinding.ivShare.visibility = View.GONE
    }

    override fun onClickMute(position: Int) {
        val seatEntity = mVoiceRoomSeatEntityList[position]
        // Tapping mute on your own seat is treated as a normal seat tap; any other occupant's mute
        // is set to the opposite of its current isBeMuted value.
        if (mEventAgent != null && mEventAgent!!.isMySelf(seatEntity.userInfo.account)) {
            onClickSeat(position)
        } else {
            operateManageMute(
                    seatEntity.userInfo.account,
                    seatEntity.seatIndex,
                    !seatEntity.isBeMuted
            )
        }
    }

    override fun clickEmptySeat(position: Int) {
        val dialog = SeatControllerBottomDialog(
            seatName = getSeatHint(position),
            btnFunction2 = Pair(
                getString(if (mSeatIndex != null) {
                    R.string.trtcvoiceroom_switch_seat
                } else {
                    R.string.trtcvoiceroom_enter_seat
                })
            ) { mEventAgent?.voiceRoomApplySeat(this, mRoomId, position, 0) }
        )
        dialog.show(supportFragmentManager, "SeatControllerBottomDialog")
    }

    override fun onNewSeatApply() {
        mBinding.civRedPoint.visibility = View.VISIBLE
        ToastUtil.toastShortMessage(getString(R.string.trtcvoiceroom_new_seat_apply))
    }
}
