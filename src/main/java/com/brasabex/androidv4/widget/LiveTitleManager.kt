/*
 * Drives the title bar of a live or voice room: the anchor avatar, name, heat, ticket total,
 * notice, follow button, PK reward box and a short horizontal audience strip. The constructor
 * binds every view from the parent, registers with EventBus and wires the click handlers, so
 * unInit must be called later to balance that registration. The strip is backed by mUserData,
 * which always ends with a placeholder entry that opens the full audience dialog. An optional
 * guard entry sits at index 0, and up to three audience entries sit between the guard and the
 * placeholder. Follow state reaches the class from its own request and from LiveRoomFollowEvent,
 * and both paths end in the same animation that hides the follow button.
 */
package com.brasabex.androidv4.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.coorchice.library.SuperTextView
import com.brasabex.androidv4.App
import com.brasabex.androidv4.C
import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.FollowApi
import com.brasabex.androidv4.bean.EnterRoomResult
import com.brasabex.androidv4.bean.FollowStateResult
import com.brasabex.androidv4.bean.GuardBean
import com.brasabex.androidv4.bean.event.LiveRoomFollowEvent
import com.brasabex.androidv4.bean.event.LiveUpdatePkAwardEvent
import com.brasabex.androidv4.ui.liveroom.fragment.AudienceDialogFragment
import com.brasabex.androidv4.ui.voiceroom.ui.VoiceNoticePopupWindow
import com.brasabex.androidv4.ui.web.H5EntranceDialogFragment
import com.brasabex.androidv4.util.CircleImageView
import com.brasabex.androidv4.util.NumberUtils
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.Util
import com.brasabex.androidv4.widget.view.MaxLimitRecyclerView
import com.brasabex.androidv4.widget.view.SimpleMarqueeTextView
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomBaseActivity
import com.tencent.liteav.trtcvoiceroom.ui.utils.Utils
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vellenor.lib.rxretrofit.exception.ApiException
import vellenor.lib.rxretrofit.http.HttpManager
import vellenor.lib.rxretrofit.listener.HttpOnNextListener
import wk.common.imageloader.GlideApp

/**
 * mActivity and mListener may be null. Every use goes through a safe call, so clicks, dialogs and
 * callbacks quietly do nothing once unInit has cleared them.
 */
class LiveTitleManager @JvmOverloads constructor(mParent: View, private var mActivity: RxAppCompatActivity? = null, private var mListener: LiveTitleOperateListener? = null, var mAnchorAccount : String = "", var mLiveId : Int? = 0, var mLiveStreamId : String? = null) {

    private val stv_title_bg = mParent.findViewById<SuperTextView>(R.id.stv_title_bg)
    private val imageView_anchor_head = mParent.findViewById<CircleImageView>(R.id.imageView_anchor_head)
    private val iv_anchor_reward_box = mParent.findViewById<ImageView>(R.id.iv_anchor_reward_box)
    private val tv_mychat_pub_name=  mParent.findViewById<SimpleMarqueeTextView>(R.id.tv_mychat_pub_name)
    private val tv_mychat_pub_person =mParent.findViewById<TextView>(R.id.tv_mychat_pub_person)
    private val textView_follow = mParent.findViewById<ImageView>(R.id.textView_follow)
    private val recyclerView_user_list =  mParent.findViewById<MaxLimitRecyclerView>(R.id.recyclerView_user_list)
    private val flip =mParent.findViewById<TextView>(R.id.flip)
    private val tv_title =mParent.findViewById<TextView>(R.id.tv_title)
    private val view =mParent.findViewById<View>(R.id.cl_tickets)
    private val tvNotice = mParent.findViewById<TextView>(R.id.tv_notice)
    private val stv_notice = mParent.findViewById<View>(R.id.stv_notice)
    /**
     * Starts with one empty item that stays last. The adapter draws it as the audience button, and
     * setAudienceList never removes it. Guard and audience items are always inserted in front of
     * it.
     */
    internal val mUserData = mutableListOf(EnterRoomResult.RoomPeopleItem())
    private var mUserAdapter: CommonAdapter<EnterRoomResult.RoomPeopleItem>? = null
    /**
     * Holds the same object as mUserData[0] while a guard is shown. A non-null value is what tells
     * the other methods that index 0 is reserved for the guard.
     */
    private var mGuardInfo: EnterRoomResult.RoomPeopleItem? = null
    /**
     * Holds the text that showPopup displays. It is assigned only in setNotice, so setNotice has
     * to run before the notice can be opened.
     */
    private lateinit var content: String
    /**
     * Tracks whether the notice label shows the collapse text. It flips once when the popup opens
     * and once more when it is dismissed, so the two flips cancel out.
     */
    private var isExpan =false

    init {
        EventBus.getDefault().register(this)

        initUserListView()

        setRoomInfoMaxWidth()

        textView_follow.setOnClickListener {

            setFollowState(mActivity, 1,mAnchorAccount, mLiveStreamId,mLiveId ?: 0)
        }

        imageView_anchor_head.setOnClickListener {
            mListener?.onShowUserInfo(mAnchorAccount)
        }

        // The ranking web page is opened only inside a voice room. In any other activity the
        // ticket area gets no click handler.
        if(mActivity is VoiceRoomBaseActivity){
            view.setOnClickListener {

                val manager =  mActivity?.supportFragmentManager ?: return@setOnClickListener

                val params = JSONObject()
                params["roomId"] = mLiveId
                params["access_token"] = Util.getToken()
                H5EntranceDialogFragment.showDialog(manager, C.H5_URL + "voiceRoomRanking.html", params)
            }
        }

        tvNotice.setOnClickListener {
            showPopup()
        }

    }

    fun showPopup() {
        if (TextUtils.isEmpty(content)) {
            return
        }
        // With these offsets the popup drops 10dp below tvNotice and is shifted 78dp toward the
        // start edge, because the horizontal offset is negated before showAsDropDown.
        val verticalOffset = Utils.dp2px(App.getAppContext(), 10f)
        val horizontalOffset = Utils.dp2px(App.getAppContext(), 78f)
        mActivity?.run {
            val activity = this
            isExpan = !isExpan
            tvNotice.setText(
                if (isExpan) activity.getString(R.string.pack_up) else activity.getString(R.string.expand)
            )
            val popupWindow = VoiceNoticePopupWindow(activity, content)
            popupWindow.setOnDismissListener {
                isExpan = !isExpan
                tvNotice.setText(
                    if (isExpan) activity.getString(R.string.pack_up) else activity.getString(R.string.expand)
                )
            }

            // 计算 PopupWindow 的自定义正确的横向偏移量
            val adjustedHorizontalOffset = -horizontalOffset
            // 使用显示模式选择合适的对齐方式
            popupWindow.showAsDropDown(tvNotice, adjustedHorizontalOffset, verticalOffset, Gravity.START)
        }
    }

    private fun setRoomInfoMaxWidth() {
        // The width is set inside post so it runs after the view is attached. The result is the
        // screen width minus 234dp. For example, a 1080px-wide screen at density 3 gives 1080 −
        // 702 = 378px.
        stv_title_bg.post {
            stv_title_bg.width = UIUtil.getScreenWidth(mActivity) - UIUtil.dip2px(mActivity, 234.0)

        }
    }

    fun loadLiveCover(url: String?) {
        GlideApp.with(App.getAppContext()).load(url).error(R.drawable.circle_icon_gray).into(imageView_anchor_head)
    }

    fun setLiveName(name: String?) {
        tv_mychat_pub_name.text = name
    }
    fun setRoomHeat(heat: Long){
        tv_mychat_pub_person.text = NumberUtils.formatPrice(heat)
    }

    fun setNotice(notice: String?){
        content = notice.toString()
        // 4 and 0 are View.INVISIBLE and View.VISIBLE. INVISIBLE keeps the space the views take in
        // the layout, where GONE would remove it.
        tvNotice.visibility = if (TextUtils.isEmpty(notice)){
             4
        }else 0
        stv_notice.visibility = if (!TextUtils.isEmpty(notice)) 0 else 4
    }

    fun setGuardData( guardInfo: GuardBean?) {
        // The guard always occupies index 0. A guard that goes away is removed from index 0, a new
        // guard is inserted at index 0, and a changed guard is updated in place so the adapter
        // only redraws one row.
        if(guardInfo ==null){
            if(mGuardInfo != null){
                // 移除第一个守护进因为没有
                mGuardInfo = null
                mUserData.removeAt(0)
                mUserAdapter?.notifyItemRemoved(0)
            }
        }else{
            if(mGuardInfo ==null){
                // 加入数据
                val item = EnterRoomResult.RoomPeopleItem()
                item.account = guardInfo.account
                item.pic_head_low = guardInfo.pic_head_low
                // The guard's frame drawable is different from the three audience frames set in
                // setAudienceList.
                item.foreGroundResId  = R.drawable.icon_headframe_live1// 前端显示标识
                mUserData.add(0,item)
                mUserAdapter?.notifyItemInserted(0)
                mGuardInfo = item
            }else{
                mUserData[0].account = guardInfo.account
                mUserData[0].pic_head_low = guardInfo.pic_head_low
                mUserAdapter?.notifyItemChanged(0)
            }
        }
    }

    fun setAudienceList(list: List<EnterRoomResult.RoomPeopleItem>?) {

        // 移除原有的非守护进数据
        var zeroIndex = if(mGuardInfo !=null) 1 else 0
        // The loop removes indexes lastIndex−1 down to zeroIndex, so both the trailing placeholder
        // and the guard survive. With a guard and three viewers, the list [g, a, b, c, p] has
        // indexes 3, 2 and 1 removed, which leaves [g, p]. When only the placeholder is left, the
        // range is empty.
        for (i in mUserData.lastIndex-1 downTo zeroIndex){
            mUserData.removeAt(i)
        }

        if (list?.isNotEmpty() == true){
            zeroIndex = if(mGuardInfo !=null) 1 else 0
            // The strip shows at most three viewers. For a guard plus five viewers, the items go
            // to indexes 1 to 3, which gives [g, v0, v1, v2, p]. Each viewer gets a rank frame
            // based on its position in the list.
            val size = minOf(3,list.size)
            for (i in 0..size-1){
                val index = i+zeroIndex
                val item = list[i]
                item.foreGroundResId = when(i){
                    0 ->   R.drawable.live_audience1 // 赋予前端显示标识
                    1 -> R.drawable.live_audience2
                    2 -> R.drawable.live_audience3
                    else -> 0
                }
                mUserData.add(index,item)
            }
        }

        mUserAdapter?.notifyDataSetChanged()

    }

    private fun initUserListView() {
        recyclerView_user_list.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mUserAdapter = object : CommonAdapter<EnterRoomResult.RoomPeopleItem>(mActivity, R.layout.item_room_user_list, mUserData) {
            override fun convert(holder: ViewHolder, bean: EnterRoomResult.RoomPeopleItem, position: Int) {

                // Every row except the last shows its frame. The last row is the placeholder, so
                // it loads the audience icon instead of a head picture.
                holder.setVisible(R.id.imageView_head_bg,position<mUserData.size-1)

                holder.setImageResource(R.id.imageView_head_bg,bean.foreGroundResId)

                GlideApp.with(App.getAppContext()).load(if (position == mUserData.size-1) R.drawable.audience else bean.pic_head_low).error(R.drawable.gray_placeholder).into(holder.getView<View>(R.id.imageView_head) as ImageView)
            }
        }
        recyclerView_user_list.adapter = mUserAdapter
        mUserAdapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The checks run in this order: the last row opens the audience dialog, row 0
                // opens the guard dialog when a guard is present, and any other row shows that
                // user's info. When the list holds only the placeholder, index 0 is also the last
                // index, so the dialog branch wins.
                if (position == mUserData.lastIndex) openAudienceDialog() else if(position == 0 && mGuardInfo !=null){
                    mListener?.onShowGuardDialog()
                    return
                }else mListener?.onShowUserInfo(mUserData[position].account)
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
    }

    fun openAudienceDialog(){
        mActivity?.run {
            val dialogFragment = AudienceDialogFragment()
            dialogFragment.setListener{
                if(it.tag is String){
                    mListener?.onShowUserInfo(it.tag as String)
                }
                dialogFragment.dismissAllowingStateLoss()
            }

            // In a voice room the dialog is keyed by room id, sent as a string with live id 0. In
            // other rooms it is keyed by live id, with an empty room id.
            if(this is VoiceRoomBaseActivity){
                dialogFragment.setLive_id(0)
                dialogFragment.setRoom_id(mLiveId.toString())
            }else{
                dialogFragment.setLive_id(mLiveId ?: 0)
                dialogFragment.setRoom_id("")
            }

            dialogFragment.show(supportFragmentManager,"audience")
        }
    }

    fun updateLiveTitleBg(event: LiveUpdatePkAwardEvent) {
        // Any value above zero shows the box. A value of 1 picks the first image and every other
        // positive value picks the second.
        iv_anchor_reward_box.visibility = if (event.isPkAward >0) View.VISIBLE else View.GONE
        if (event.isPkAward >0){
            iv_anchor_reward_box.setImageResource( if(event.isPkAward ==1)R.drawable.pk_reward_box1 else R.drawable.pk_reward_box2 )
        }
    }

    fun setFollowViewVisibility(visibility :Int) {
        textView_follow.visibility = visibility
    }

    /**
     * The activity passed in is handed to HttpManager together with the callback. The click
     * handler sends follow_state 1. Only a response with code 0 and a positive follow_state starts
     * the animation that hides the button. Errors are only printed.
     */
    fun setFollowState(rxAppCompatActivity: RxAppCompatActivity?, follow_state:Int, toAccount:String, live_stream_id:String?, live_id:Int){

        val manager = HttpManager(object : HttpOnNextListener<FollowStateResult> {
            override fun onNext(result:FollowStateResult, method:String) {
                if (result.code ==0){
                    if (result.follow_state>0){
                        showFollowSuccessAnimator() // 显示动画

                    }
                }
            }

            override fun onError(e:ApiException) {
                e.printStackTrace()
            }
        }, rxAppCompatActivity)

        val api = FollowApi()
        api.access_token = SpUtil.getStringValue("ACCESS_TOKEN", "")
        api.follow_type = follow_state
        api.setLive_stream_id(live_stream_id)
        api.setLive_id(live_id)
        api.to_account = toAccount
        manager.doHttpDeal(api)
    }

    fun showFollowSuccessAnimator(){
        // 隐藏关注图标
        if(textView_follow.visibility == View.GONE)return
        // Both axes go from 1.0 to 1.5 and back to 1.0 over the same 500ms. For that reason only
        // the X animator needs a listener to hide the button when it ends.
        val scaleXAnimator = ObjectAnimator.ofFloat(textView_follow, "scaleX", 1.0f, 1.5f, 1.0f)
        val scaleYAnimator = ObjectAnimator.ofFloat(textView_follow, "scaleY", 1.0f, 1.5f, 1.0f)

        // 设置动画时长
        scaleXAnimator.duration = 500
        scaleYAnimator.duration = 500

        // 添加动画监听器
        scaleXAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // 动画开始时触发回调
            }

            override fun onAnimationEnd(animation: Animator) {
                // 动画结束时触发回调
                textView_follow.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                // 动画取消时触发回调
            }

            override fun onAnimationRepeat(animation: Animator) {
                // 动画重复时触发回调
            }
        })

        // 开始执行动画
        scaleXAnimator.start()
        scaleYAnimator.start()
    }

    /**
     * Delivered on the main thread, because the handler changes views. Events for accounts other
     * than this room's anchor are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun follow(event: LiveRoomFollowEvent) {
        if (TextUtils.equals(event.account, mAnchorAccount)) {
            if (event.follow_status ==0){
                textView_follow.visibility = View.VISIBLE
            }else{
                showFollowSuccessAnimator()
            }
        }
    }

    //设置直播标题
    fun setLiveTitle(title: String?){
        // A blank title leaves the old text in place but hides the view. A non-blank title sets
        // the text and shows the view.
        if (!TextUtils.isEmpty(title)){
            tv_title.text = title
        }
        tv_title.visibility = if (!TextUtils.isEmpty(title)) View.VISIBLE else View.GONE
    }

    fun setAnchorTotalTicket(ticket: Long){
        flip.text = NumberUtils.formatPrice(ticket)
    }

    /**
     * Undoes the EventBus registration made in the constructor. Clearing mActivity and mListener
     * stops later clicks and callbacks from reaching the activity.
     */
    fun unInit(){
        EventBus.getDefault().unregister(this)
        mListener = null
        mActivity =null
    }


}
