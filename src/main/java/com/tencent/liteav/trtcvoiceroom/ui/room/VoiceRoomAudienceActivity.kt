/*
 * Audience-side voice room screen that overrides two seat callbacks of the base activity. Tapping
 * an empty seat opens a bottom dialog with a single seat-request action, and tapping mute is
 * handled as an ordinary seat tap.
 */
package com.tencent.liteav.trtcvoiceroom.ui.room

import com.tencent.liteav.trtcvoiceroom.R
import com.tencent.liteav.trtcvoiceroom.ui.widget.SeatControllerBottomDialog

class VoiceRoomAudienceActivity : VoiceRoomBaseActivity() {

    override fun clickEmptySeat(position: Int) {
        // Position 0 never opens a dialog here.
        if (position > 0) {
            val dialog = SeatControllerBottomDialog(
                seatName = getSeatHint(position),
                btnFunction2 = Pair(
                    getString(if (mSeatIndex != null) {
                        R.string.trtcvoiceroom_switch_seat
                    } else {
                        R.string.trtcvoiceroom_tv_apply_for_chat
                    })
                ) { mEventAgent?.voiceRoomApplySeat(this, mRoomId, position, 0) }
            )
            dialog.show(supportFragmentManager, "SeatControllerBottomDialog")
        }

    }

    override fun onClickMute(position: Int) {
        onClickSeat(position)
    }

}
