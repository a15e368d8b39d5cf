/*
 * Shows a bottom-sheet profile card for one member of a live or voice room, with the actions the
 * viewer may take on that member. loadData asks the presenter for the member's data, and the
 * presenter hands it back through setUserInfoData. That method fills the views and caches the data
 * in mResult. Every click handler reads mResult, so they do nothing until that data has arrived.
 * The management menu is built in managerAction and kept in dialog. Presenter success callbacks
 * then relabel its entries by index and flip the cached flags.
 */
package com.brasabex.androidv4.ui.voiceroom.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brasabex.androidv4.App
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.ExtraData
import com.brasabex.androidv4.bean.InforResult
import com.brasabex.androidv4.bean.LiveRoomUserInfoResult
import com.brasabex.androidv4.bean.event.AtEvent
import com.brasabex.androidv4.common.base.MyAbsBasePBottomSheetDialogFragment
import com.brasabex.androidv4.databinding.DialogRoomUserInfoBinding
import com.brasabex.androidv4.ui.liveroom.presenter.LiveRoomOtherInfoContract
import com.brasabex.androidv4.ui.liveroom.presenter.LiveRoomOtherInfoPresenter
import com.brasabex.androidv4.ui.user.activity.UserInfoActivity
import com.brasabex.androidv4.util.IgnoredResultPostUtils
import com.brasabex.androidv4.util.SpUtil
import com.brasabex.androidv4.util.WkRouterUtils
import com.brasabex.androidv4.util.manager.DialogManager
import com.brasabex.androidv4.widget.adapter.LiveMsgAdapter
import com.brasabex.androidv4.widget.dialog.BottomVerticallyDialog
import com.brasabex.androidv4.widget.dialog.ChatDialogFragment
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomBaseActivity
import com.tencent.liteav.trtcvoiceroom.ui.room.VoiceRoomManagerActivity
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import io.vellenor.common.im.Manager.ChatManager
import io.vellenor.common.im.entity.Friend
import io.vellenor.common.im.entity.enums.FriendType

import mabeijianxi.camera.util.StringUtils

import org.greenrobot.eventbus.EventBus

import vellenor.lib.utils.LogUtils

import wk.common.imageloader.GlideApp
import wk.common.imageloader.ImageLoaderUtil

/**
 * The primary constructor leaves isMyAnchor and isAnchor false, which hides the poke button and
 * the manager entries. The secondary constructor sets both, mapping null to false.
 */
class RoomUserInfoDialogFragment(mRoomId: Int, mAccount: String) : MyAbsBasePBottomSheetDialogFragment<LiveRoomOtherInfoPresenter>(), LiveRoomOtherInfoContract.View {

    private lateinit var mBinding: DialogRoomUserInfoBinding
    private var mRoomId: Int = mRoomId       //inroom : room_id; out room: live_stream_id
    private var mAccount: String = mAccount   //user_account
    private var mResult: LiveRoomUserInfoResult? = null
    /**
     * This is a comma-separated code list that is read only in initViews, so it must be assigned
     * before the views are built. Code "9" enables ban actions and "10" enables the kick action.
     */
    var privilege: String = ""
    private var privilegeList: MutableList<String> = mutableListOf()
    private var isForTalk = false
    private var isKick = false
    /**
     * Starts true and is recomputed in setUserInfoData. While it is true outside the manager
     * activity, the top-right icon reports the member directly instead of opening the management
     * menu.
     */
    private var isReport = true
    /**
     * Must match the menu layout built by managerAction. Outside a voice room with isMyAnchor set,
     * the menu is report(0), manager(1), live_manage(2), banned(3). In a voice room it is
     * report(0), banned(1).
     */
    private var position = 3  //如果有取消禁言权限,获取 第几个 bottomSheet 的index
    private var isMyAnchor = false
    private var isAnchor = false

    /**
     * Kept so that success callbacks can relabel entries of the open menu in place.
     */
    private var dialog: BottomVerticallyDialog? = null



    constructor(mRoomId: Int, mAccount: String, isMyAnchor: Boolean?, isAnchor: Boolean?) : this(mRoomId, mAccount) {
        this.isMyAnchor = isMyAnchor ?: false
        this.isAnchor = isAnchor ?: false
    }

    override fun getLayoutId(): Int {
        // The view comes from getLayoutView through view binding, so no layout id is given here.
        return 0
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutView(inflater: LayoutInflater): View {
        mBinding = DialogRoomUserInfoBinding.inflate(inflater)
        return mBinding.root
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // For example, "9,10" sets both flags, while "5" or an empty string leaves both false.
        if (StringUtils.isNotEmpty(privilege)) {
            privilegeList = privilege.split(",").toMutableList()
            if (privilegeList.contains("9"))
                isForTalk = true
            if (privilegeList.contains("10"))
                isKick = true
        }

        mBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.ivReport.setOnClickListener {
            // The manager activity always gets the menu. Elsewhere, the menu opens only when
            // setUserInfoData decided the viewer can manage this member.
            if ((activity is VoiceRoomManagerActivity) || !isReport) managerAction()
            else mResult?.let { mPresenter.reportAccount(activity as RxAppCompatActivity, it.account) }
        }
        mBinding.tvUserDetail.setOnClickListener {
            UserInfoActivity.startAction(context, mAccount)
            dismissAllowingStateLoss()
        }

        //Mention the user in the room chat
        mBinding.flAt.setOnClickListener {
            atThisUser()
        }
        mBinding.flChat.setOnClickListener {
            goChatDialog()
        }
        mBinding.flLeaveSeat.setOnClickListener {
            // Dismisses right away without waiting for the presenter's result.
            mPresenter.kickDownSeat(activity as RxAppCompatActivity, mRoomId, mAccount)
            dismissAllowingStateLoss()
        }

        //拍拍对方账号
        mBinding.flPoke.setOnClickListener {
            val result = mResult
            // The post-increment makes the first click see 0 and send the poke. Later clicks see a
            // nonzero value and do nothing, even before the server replies.
            if (result != null && result.is_poke++ == 0) {
                mBinding.tvPoke.setText(R.string.have_poke)
                mPresenter.livePoke(activity as RxAppCompatActivity, mRoomId, mAccount)
            }
        }

        mBinding.flFollow.setOnClickListener {
            // Sends the opposite state: follow_state 0 sends 1 (follow), and anything else sends
            // 0. The label changes only when setFollowSuccess reports back.
            mResult?.let { mPresenter.setFollowState(activity as RxAppCompatActivity, if (it.follow_state == 0) 1 else 0, it.account, "", mRoomId, it.nickname) }
        }
    }

    override fun loadData() {
        // liveId and roomId route mRoomId into whichever parameter matches the host activity, and
        // the other one gets 0.
        mPresenter.getLiveRoomInfoData(activity as RxAppCompatActivity, liveId, roomId.toString(), mAccount)
    }


    private val roomId: Int
        /**
         * Inside a voice room, mRoomId is the room id. Elsewhere this is 0.
         */
        private get() = if (activity is VoiceRoomBaseActivity) {
            mRoomId
        } else {
            0
        }

    private val liveId: Int
        /**
         * The complement of roomId: mRoomId is the live id everywhere except inside a voice room.
         */
        private get() = if (activity is VoiceRoomBaseActivity) {
            0
        } else {
            mRoomId
        }


    /**
     * Mention the user in the room chat
     */
    private fun atThisUser() {
        val result = mResult
        // Needs loaded data with a non-empty account. The sheet is dismissed before the event is
        // posted, so the room's chat input receives the mention.
        if (result != null && !result.account.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            EventBus.getDefault().post(AtEvent(result.account, result.nickname))
        }
    }

    /**
     * private chat
     */
    private fun goChatDialog() {
        val result = mResult
        if (result != null && !result.account.isNullOrEmpty()) {
            // The member is saved to the chat store before the chat dialog opens, so that dialog
            // can find this contact.
            val friend = Friend().apply {
                account = result.account
                pic_head_low = result.pic_head_low
                nickname = result.nickname
                anchor_level = result.anchor_level
            }
            ChatManager.getInstance().updateOrInsert(friend)
            // The friend type follows follow_state. The sheet closes only if showChatDialog
            // reports that the dialog opened.
            val isShowing = ChatDialogFragment.showChatDialog(context, 1, friend, if (result.follow_state == 0) FriendType.NotFriend else FriendType.Friend, requireActivity().supportFragmentManager)
            if (isShowing)
                dismissAllowingStateLoss()
        }
    }


    /**
     * 设置 用户数据
     */
    override fun setUserInfoData(result: LiveRoomUserInfoResult?) {
        // A null result leaves the views at their layout defaults and mResult unset, so the click
        // handlers stay inert.
        if (result == null) {
            return
        }

        // The application context makes the image load independent of this fragment's view
        // lifecycle.
        GlideApp.with(App.getAppContext())
                .load(result.pic_head_low)
                .error(R.drawable.gray_placeholder)
                .into(mBinding.civHead)

        // Values other than 1 or 2 pass resource 0, which clears the border image.
        mBinding.ivBorder.setImageResource(when(result.isPkAward){
            1 -> R.drawable.pk_reward_box1
            2 -> R.drawable.pk_reward_box2
            else -> 0
        })

        // Depends on the constructor flag, not on the loaded data.
        mBinding.flPoke.visibility = if (isMyAnchor) View.VISIBLE else View.GONE
        mBinding.tvPoke.setText(if (result.is_poke == 0) R.string.poke else R.string.have_poke)

        mBinding.tvName.text = result.nickname
        mBinding.tvUid.text = "UID:" + result.account
        mBinding.tvSign.visibility = if (result.signature.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.tvSign.text = result.signature


        // When the list is empty or null, the contribution section keeps its layout visibility.
        if (result.contribution_top3 != null && result.contribution_top3.size > 0) {
            mBinding.ivStork.visibility = View.VISIBLE
            mBinding.tvTip.visibility = View.VISIBLE
            mBinding.viewBack.visibility = View.VISIBLE
            mBinding.mRecyclerView.visibility = View.VISIBLE
            initAdapter(result.contribution_top3)
        }

        //点击的是我的头像
        var isMySelf = TextUtils.equals(SpUtil.getStringValue("ACCOUNT", ""), result.account)
        //是否显示 隐藏等级 标识
        var isShowLock = true
        // The lock appears only for another member whose isShow is 0 and whom the viewer does not
        // follow.
        if (isMySelf || result.isShow != 0 || result.follow_state != 0) {    //自己的信息
            isShowLock = false
        }

        //是否是主播   anchor_level >0   是主播
        var isAnchor = result.anchor_level > 0

        //显示 隐藏
        mBinding.ivLock.visibility = if (isShowLock) View.VISIBLE else View.GONE
        //用户等级 主播等级
        mBinding.tvLevel.apply {
            // This local isAnchor shadows the field and comes from anchor_level. The lines below
            // use the local value.
            text = (if (isAnchor) result.anchor_level else result.level ).toString()
            // Levels map to ten badge backgrounds by tens. For example, anchor level 57 gives
            // index 5, user level 123 gives min(9, 12) = 9, and a negative user level clamps to 0.
            setBackgroundResource(if (isAnchor) LiveMsgAdapter.ANCHOR_LEVEL[Math.min(9, result.anchor_level / 10)]
            else LiveMsgAdapter.USER_LEVEL[Math.max(0, Math.min(9, result.level / 10))])
        }

        //vip
        mBinding.ivVipLevel.visibility = if (result.vip_level > 0) View.VISIBLE else View.GONE
        // VIP level 1 maps to index 0. Level 0 also yields index 0, but the view is hidden then.
        mBinding.ivVipLevel.setImageResource(LiveMsgAdapter.VIP_LEVEL[Math.max(0, Math.min(9, result.vip_level - 1))])

        // On the viewer's own card, these buttons keep their layout visibility.
        if (!isMySelf) {
            val isJoinAnfor = SpUtil.getBooleanValue("IS_ANCHOR", false)
            mBinding.flChat.visibility = if (isAnchor || isJoinAnfor) View.VISIBLE else View.GONE
            mBinding.flLeaveSeat.visibility = if (result.isKickOut) View.VISIBLE else View.GONE
            mBinding.flFollow.visibility = if (result.isKickOut || !isAnchor) View.GONE else View.VISIBLE
        }

        // Must be stored before setFollowData, which reads mResult.
        this.mResult = result

        //设置 follow 文字
        setFollowData()

        mBinding.llOperate.visibility = if (isMySelf) View.INVISIBLE else View.VISIBLE
        mBinding.ivReport.visibility = if (isMySelf) View.INVISIBLE else View.VISIBLE

        // Uses the constructor flag, not the local one. For example, with the field false and
        // im_manager false, holding privilege 9 makes this false, so the icon opens the menu.
        isReport = this.isAnchor || !(result.im_manager || isForTalk || isKick)

        if (isReport && activity !is VoiceRoomManagerActivity)
            mBinding.ivReport.setImageResource(R.drawable.icon_live_report)
        else  //直播 或 语音房间 的作为 主播的管理图标
            mBinding.ivReport.setImageResource(R.drawable.room_icon_exclamation)
    }

    private fun initAdapter(data: List<InforResult.ContributionItem>) {
        // Each cell shows the contributor's avatar and a rank badge from loadStork.
        val commonAdapter = object : CommonAdapter<InforResult.ContributionItem>(requireContext(), R.layout.item_contribution, data) {
            override fun convert(holder: ViewHolder, contributionItem: InforResult.ContributionItem, index: Int) {
                ImageLoaderUtil.getInstance().setImgView(holder.getView(R.id.iv_avatar), contributionItem.pic_head_low, R.drawable.circle_icon_gray)
                holder.setImageResource(R.id.iv_stork, loadStork(index))
            }
        }

        commonAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemLongClick(view: View, viewHolder: RecyclerView.ViewHolder, index: Int): Boolean {
                return false
            }

            override fun onItemClick(view: View, viewHolder: RecyclerView.ViewHolder, index: Int) {
                // data is the same list the adapter binds, so index addresses the tapped
                // contributor.
                UserInfoActivity.startAction(context, data[index].account)
                dismissAllowingStateLoss()
            }

        })
        mBinding.mRecyclerView.adapter = commonAdapter
        // Five columns.
        mBinding.mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
    }

    /**
     * set Follow data
     */
    private fun setFollowData() {
        // A null mResult also falls through to the "followed" label.
        if (mResult?.follow_state == 0) {
            mBinding.tvFollow.text = getString(R.string.follow)
        } else {
            mBinding.tvFollow.text = getString(R.string.home_live_followed)
        }
    }


    override fun setFollowSuccess(account: String?,follow_state : Int) {
        // Updating the cached state makes the next follow click send the opposite value.
        mResult?.follow_state = follow_state
        setFollowData()
    }


    //点击管理，弹出管理菜单
    private fun managerAction() {
        // Nothing opens until data has loaded.
        mResult?.let {
            val actions = ArrayList<String>()
            actions.add(getString(R.string.dialog_report))
            // Live rooms build a longer menu with manager entries and set the banned entry's index
            // to where it lands. Voice rooms build only the ban and blacklist entries, with index 1.
            if (activity !is VoiceRoomBaseActivity) {
                position = 3
                if (isAnchor)
                    actions.add(getString(if (it.is_manager) R.string.dialog_cancel_manager else R.string.dialog_set_manager))

                if (isMyAnchor) {
                    actions.add(getString(if (!it.is_manager) R.string.dialog_set_manager else R.string.dialog_cancel_manager))
                    actions.add(getString(R.string.live_manage))
                }
                position = actions.size
                // When im_manager is false, the ban entries need privilege 9 and kick needs 10.
                // Otherwise every entry is offered.
                if (!it.im_manager) {
                    if (isForTalk) {
                        actions.add(getString(if (!it.is_bannedPost) R.string.dialog_banned else R.string.dialog_cancel_banned))
                        actions.add(getString(R.string.silent_manage))
                    }
                    actions.add(getString(if(!it.isBeBlack) R.string.black_list else R.string.remove_black_list))
                    actions.add(getString(R.string.black_list_manage))

                    if (isKick)
                        actions.add(getString(R.string.m_black))
                } else {
                    //im_manager  someone is manage
                    actions.add(getString(if (!it.is_bannedPost) R.string.dialog_banned else R.string.dialog_cancel_banned))
                    actions.add(getString(R.string.silent_manage))
                    actions.add(getString(if(!it.isBeBlack) R.string.black_list else R.string.remove_black_list))
                    actions.add(getString(R.string.black_list_manage))
                    actions.add(getString(R.string.m_black))
                }
            } else {
                //语音和聊天 时，点击 管理 icon
                position = 1
                actions.add(getString(if (!it.is_bannedPost) R.string.dialog_banned else R.string.dialog_cancel_banned))
                actions.add(getString(R.string.silent_manage))
                actions.add(getString(if(!it.isBeBlack) R.string.black_list else R.string.remove_black_list))
                actions.add(getString(R.string.black_list_manage))
            }

            // The choice is matched by its displayed text, so the labels must stay distinct. It
            // reads the flags from the cached result object that the success callbacks flip.
            dialog = DialogManager.showBottomVerticallyDialog(context, BottomVerticallyDialog.OnItemClickListener { _, s ->
                if (s == getString(R.string.dialog_cancel_manager) || s == getString(R.string.dialog_set_manager)) {
                    LogUtils.d("live_stream_id:" + it.live_stream_id)
                    // Requests the opposite of the current manager flag.
                    mPresenter.setManager(activity as RxAppCompatActivity, liveId, it.live_stream_id, mAccount, !it.is_manager)
                } else if (s == getString(R.string.dialog_report)) {
                    mResult?.let { r -> mPresenter.reportAccount(activity as RxAppCompatActivity, r.account) }
                } else if (s == getString(R.string.dialog_cancel_banned) || s == getString(R.string.dialog_banned)) {
                    mPresenter.setBanned(activity as RxAppCompatActivity, liveId, it.live_stream_id, mAccount, !it.is_bannedPost)
                } else if (s == getString(R.string.live_manage)) {
                    //manager list
                    WkRouterUtils.go("LIVE_ROOM_MANAGER_LIST", ExtraData("EXTRA_LIVE_ROOM_MANAGER_LIST_LIVE_ID", liveId).add("EXTRA_LIVE_ROOM_MB_TYPE", 0).build())

                } else if (s == getString(R.string.silent_manage)) {
                    //silent list
                    WkRouterUtils.go("LIVE_ROOM_MANAGER_LIST", ExtraData("EXTRA_LIVE_ROOM_MANAGER_LIST_LIVE_ID", liveId)
                            .add("EXTRA_LIVE_ROOM_MB_TYPE", 1).add("EXTRA_LIVE_ROOM_MANAGER_LIST_STREAM_ID", it.live_stream_id)
                            .build())

                } else if (s == getString(R.string.m_black)) {
                    IgnoredResultPostUtils.kickOutRoom(activity as Activity, it.account, liveId)
                } else if (s == getString(R.string.remove_black_list) || s == getString(R.string.black_list)) {
                    // Mode 2 removes the member from the blacklist and mode 1 adds them.
                    mPresenter.black(activity as RxAppCompatActivity, liveId.toString(), if(it.isBeBlack) 2 else 1, it.live_stream_id, mAccount)
                } else if (s == getString(R.string.black_list_manage)) {
                    WkRouterUtils.go("BLACK_LIST", ExtraData("EXTRA_BLACK_LIVE_ID", liveId).build())
                }
                // Every choice dismisses the sheet. The dialog itself stays referenced for the
                // success callbacks.
                dismissAllowingStateLoss()
            }, actions, "", true)
        }
    }

    override fun setManagerSuccess() {
        // The new label is chosen from the old flag before it is flipped. For example, if the
        // member was a manager, the entry becomes "set manager".
        super.setManagerSuccess()
        mResult?.let {
            if (it.is_manager) {
                dialog?.replace(1, getString(R.string.dialog_set_manager))
            } else {
                dialog?.replace(1, getString(R.string.dialog_cancel_manager))
            }
            it.is_manager = !it.is_manager
        }
    }

    /**
     * Same pattern as setManagerSuccess, but it uses position because the banned entry's index
     * depends on the room type and the menu entries before it.
     */
    override fun setBannedSuccess() {
        super.setBannedSuccess()
        mResult?.let {
            if (it.is_bannedPost) {
                dialog?.replace(position, getString(R.string.dialog_banned))
            } else {
                dialog?.replace(position, getString(R.string.dialog_cancel_banned))
            }
            it.is_bannedPost = !it.is_bannedPost
        }
    }

    /**
     * A successful report closes the card.
     */
    override fun reportSuccess() {
        dismissAllowingStateLoss()
    }

    /**
     * Indexes 0 to 3 get their own rank badges, and every later index shares the last one.
     */
    fun loadStork(position: Int): Int {
        if (position == 0)
            return R.drawable.iv_one
        else if (position == 1)
            return R.drawable.iv_two
        else if (position == 2)
            return R.drawable.iv_three
        else if (position == 3)
            return R.drawable.iv_fore
        else
            return R.drawable.iv_fiv
    }
}
