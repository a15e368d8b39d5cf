/*
 * Binds one live-room entry of a Tangram page into a RatioLayout and handles taps on it. bindView
 * parses the cell's extras into a LiveItemBean, shows or hides the title, location, lock, PK and
 * count views from its fields, loads the cover and starts a frame animation on the status icon. A
 * tap opens the anchor's profile, asks for a password that checkEnterPrivilege checks with the
 * server, or goes straight to enterLiveRoom. The running animation is also kept as a tag on
 * iv_anim, so a reused view can stop the animation of the item it showed before.
 */
package com.brasabex.androidv4.widget.tangram

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.alibaba.fastjson.JSONObject
import com.coorchice.library.SuperTextView
import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.CheckEnterPrivilegeApi
import com.brasabex.androidv4.api.SimpleHttpOnNextListener
import com.brasabex.androidv4.bean.CheckEnterPrivilegeResult
import com.brasabex.androidv4.bean.ExtraData
import com.brasabex.androidv4.bean.LiveItemBean
import com.brasabex.androidv4.ui.main.fragment.NewHomeHotFragment
import com.brasabex.androidv4.util.AnimationsContainer
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.TimeUtil
import com.brasabex.androidv4.util.WkRouterUtils
import com.brasabex.androidv4.widget.RatioLayout
import com.brasabex.androidv4.widget.dialog.InputNumberDialogFragment
import com.tmall.wireless.tangram.structure.BaseCell
import com.trello.rxlifecycle.components.support.RxAppCompatActivity

import vellenor.lib.rxretrofit.http.HttpManager

import wk.common.imageloader.GlideApp

class LiveHolderCell : BaseCell<RatioLayout>() {

    /**
     * Frame animation now running on iv_anim, kept so the next bind of this reused cell can stop
     * it before starting another.
     */
    private var iconAnim: AnimationsContainer.FramesSequenceAnimation? = null

    override fun bindView(rootView: RatioLayout) {
        super.bindView(rootView)
        // Every bind re-parses the cell's extras into a fresh LiveItemBean, and the view lookups
        // below also run on each bind instead of being cached.
        val liveItemBean = JSONObject.parseObject(extras.toString(), LiveItemBean::class.java)
        val tv_name = rootView.findViewById<TextView>(R.id.tv_name)
        val tv_title = rootView.findViewById<TextView>(R.id.tv_title)
        val tv_num = rootView.findViewById<TextView>(R.id.tv_num)
        val stv_location_label = rootView.findViewById<SuperTextView>(R.id.stv_location_label)
        val iv_anim = rootView.findViewById<ImageView>(R.id.iv_anim)
        val iv_lock = rootView.findViewById<ImageView>(R.id.iv_lock)
        val iv_image = rootView.findViewById<ImageView>(R.id.iv_image)
        val iv_pk = rootView.findViewById<ImageView>(R.id.iv_pk)
        val ll_num = rootView.findViewById<LinearLayout>(R.id.ll_num)
        tv_title.visibility = if (TextUtils.isEmpty(liveItemBean.live_title)) View.GONE else View.VISIBLE
        stv_location_label.visibility = if (TextUtils.isEmpty(liveItemBean.area)) View.GONE else View.VISIBLE
        iv_lock.visibility = if (liveItemBean.isPrivacyLive) View.VISIBLE else View.GONE
        iv_pk.visibility = if (liveItemBean.isPk) View.VISIBLE else View.GONE
        // The count row is hidden only for live_type 9 without a notice_time. Every other item
        // shows it, holding either the audience count or the notice time set further down.
        ll_num.visibility = if (liveItemBean.live_type == 9 && TextUtils.isEmpty(liveItemBean.notice_time)) View.GONE else View.VISIBLE
        tv_name.text = liveItemBean.nickname
        tv_title.text = liveItemBean.live_title
        // The audience count is written first. For live_type 9 with a notice_time, the else branch
        // below overwrites it with a time.
        tv_num.text = liveItemBean.audience_num.toString()
        if (!TextUtils.isEmpty(liveItemBean.area)) {
            stv_location_label.text = liveItemBean.area
        }
        // live_type 9 shows pic_head_high instead of live_cover, and gray_placeholder appears if
        // loading fails.
        GlideApp.with(iv_image.context).load(if (liveItemBean.live_type != 9) liveItemBean.live_cover else liveItemBean.pic_head_high)
                .error(R.drawable.gray_placeholder)
                .into(iv_image)
        // Icon priority: live_property 1 always gets the voice frame, then live_type 9 with a
        // notice_time gets the notice icon, and everything else gets the default live frame. For
        // example, live_property 1 with live_type 9 still shows the voice frame.
        iv_anim.setImageResource(if (liveItemBean.live_property == 1) R.drawable.frame_animation_live_voice_00 else if (liveItemBean.live_type == 9 && !TextUtils.isEmpty(liveItemBean.notice_time)) R.drawable.icon_anchor_notice else R.drawable.frame_animation_live_00)
        // Stop the previous item's animation first, or one left over from an earlier bind could
        // keep drawing frames into this ImageView. For live_type 9 nothing new is started, so the
        // static icon set above stays.
        iconAnim?.stop()
        (iv_anim.getTag(R.id.iv_anim) as? AnimationsContainer.FramesSequenceAnimation)?.stop()
        if (liveItemBean.live_type != 9) {
            val animationsContainer = AnimationsContainer()
            animationsContainer.FPS = 300
            // The frames come from NewHomeHotFragment's shared lists, with the voice list chosen
            // for live_property 1.
            animationsContainer.setResId(if (liveItemBean.live_property == 1) NewHomeHotFragment.mVoiceLiveAnimList else NewHomeHotFragment.mLiveAnimList)
            iconAnim = animationsContainer.createProgressDialogAnim(iv_anim)
            iv_anim.setTag(R.id.iv_anim, iconAnim)
            iconAnim?.start()
        } else {
            if (!TextUtils.isEmpty(liveItemBean.notice_time)) {
                // A time from today reads as the localized today string plus HH:MM. Any other day
                // uses the format of TimeUtil.longTimeToString2.
                tv_num.text = if (TimeUtil.isToday(liveItemBean.notice_time)) tv_num.context.getString(R.string.today) + " " + TimeUtil.getHHMMTime(liveItemBean.notice_time) else TimeUtil.longTimeToString2(liveItemBean.notice_time)
            }
        }
        // The listener captures this bind's liveItemBean and is replaced on every bind, so a tap
        // always acts on the item now shown.
        rootView.setOnClickListener {
            if (liveItemBean.live_type == 9) {

                WkRouterUtils.go("OTHERINFOR", ExtraData("EXTRA_OTHERINFOR_ACCOUNT", liveItemBean.account)
                        .build())

            } else {
                // Tapping a room whose account equals the stored ACCOUNT value does nothing.
                if (liveItemBean.account == SpUtil.getStringValue("ACCOUNT", ""))
                    return@setOnClickListener
                // The view must be hosted by an RxAppCompatActivity, because any other context
                // makes this cast throw.
                val mContext = rootView.context as RxAppCompatActivity
                if (liveItemBean.isPrivacyLive)
                    // For private rooms, the typed password must pass the server check before
                    // entering. Public rooms are entered directly.
                    InputNumberDialogFragment.showInputNumberDialogFragment(mContext.getString(R.string.input_live_password), mContext.supportFragmentManager) { live_pwd ->
                        checkEnterPrivilege(mContext, liveItemBean, live_pwd)
                    }
                else enterLiveRoom(liveItemBean)
            }
        }
    }

    override fun unbindView(view: RatioLayout) {
        super.unbindView(view)
        // Stops the animation running on this view, which may no longer be iconAnim if this cell
        // has since been bound to another view.
        (view.findViewById<ImageView>(R.id.iv_anim).getTag(R.id.iv_anim) as? AnimationsContainer.FramesSequenceAnimation)?.stop()
    }

    private fun onLongClick(model: LiveItemBean, itemView: View): Boolean {
        enterLiveRoom(model)
        return false
    }

    /**
     * 判断进入直播间权限
     */
    fun checkEnterPrivilege(rxAppCompatActivity: RxAppCompatActivity?, bean: LiveItemBean, live_pwd: String?) {
        //进入直播间权限判断请求
        val checkEnterPrivilegeApi = CheckEnterPrivilegeApi()
        // The request carries the stored access token and the room id. The password is sent only
        // for private rooms, so one passed for a public room is dropped.
        checkEnterPrivilegeApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""))
        checkEnterPrivilegeApi.setLive_id(bean.live_id)
        if (bean.isPrivacyLive) {
            checkEnterPrivilegeApi.setLive_pwd(live_pwd)
        }
        // HttpManager is bound to the activity. A reply with code 0 enters the room, any other
        // code shows the server's msg in a toast, and a null result does nothing.
        HttpManager(object : SimpleHttpOnNextListener<CheckEnterPrivilegeResult> {
            override fun onNext(result: CheckEnterPrivilegeResult?, method: String?) {
                if (result != null) {
                    if (result.code == 0) enterLiveRoom(bean) else Toast.makeText(rxAppCompatActivity, result.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }, rxAppCompatActivity).doHttpDeal(checkEnterPrivilegeApi)
    }

    /**
     * 进入直播间
     */
    fun enterLiveRoom(bean: LiveItemBean) {
        // Both routes carry the whole bean as an extra: live_type 9 goes to the record screen and
        // every other type goes to the player.
        if (bean.live_type == 9) {

            WkRouterUtils.go("INFOR_PLAY_LIVE_RECORD", ExtraData("EXTRA_INFOR_LIVE_INFOR", bean)
                    .build())

        } else {
            WkRouterUtils.go("PLAY_LIVE",
                    ExtraData("EXTRA_PLAY_LIST_ITEM_INFO", bean)
                            .build())

        }
    }
}
