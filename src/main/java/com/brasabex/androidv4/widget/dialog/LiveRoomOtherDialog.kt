/*
 * Bottom sheet of live-room actions laid out in a four-column grid. Its entries depend on whether
 * the viewer is the host, on the live type and on whether game switching is enabled. showDialog
 * stores these flags before showing, and initListData reads them in onCreateView to build mList.
 * Each TitleItem carries a label, an icon and an action code. A tap passes that code to clickItem.
 * clickItem mostly posts an EventBus event for the live-room screen to handle, or routes to the
 * room-manager page. Most actions dismiss the sheet first, but camera switch and mirror leave it
 * open.
 */
package com.brasabex.androidv4.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasabex.androidv4.App
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.ExtraData
import com.brasabex.androidv4.bean.LiveItemBean
import com.brasabex.androidv4.bean.TitleItem
import com.brasabex.androidv4.bean.event.AuthorSettingPopEvent
import com.brasabex.androidv4.bean.event.LiveRoomScreenEvent
import com.brasabex.androidv4.bean.event.LiveSettingShowEvent
import com.brasabex.androidv4.bean.event.LiveVoteOpenEvent
import com.brasabex.androidv4.bean.event.ShowSwitchGameEvent
import com.brasabex.androidv4.util.WkRouterUtils
import com.zhy.base.adapter.ViewHolder
import com.zhy.base.adapter.recyclerview.CommonAdapter
import com.zhy.base.adapter.recyclerview.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import wk.common.imageloader.GlideApp

class LiveRoomOtherDialog : DialogFragment(){
    /**
     * Menu entries in display order, appended by initListData.
     */
    private val mList = ArrayList<TitleItem>()
    private lateinit var rv_list:RecyclerView

    /**
     * Read from the arguments that showDialog sets. True adds host entries; false adds the
     * viewer-only screenshot entry.
     */
    private var isAuthor = true

    /**
     * Passed to LiveItemBean.isVoiceLive and compared with 12. Either match hides the beauty,
     * camera and mirror entries.
     */
    private var liveType  = 0

    /**
     * Only counts for hosts; it adds the game-switch entry.
     */
    private var isGameSwitch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.inputText)
        // Read back from the arguments, which the system keeps when it recreates the dialog.
        isAuthor = requireArguments().getBoolean("isAuthor")
        isGameSwitch = requireArguments().getBoolean("isGameSwitch")
        liveType = requireArguments().getInt("liveType")
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Sets the attributes back on the window, which is already shown by now, so the
                // sheet hugs the bottom edge at full width and sizes to its content.
                val params = window.attributes
                params.gravity = Gravity.BOTTOM
                params.width = FrameLayout.LayoutParams.MATCH_PARENT
                params.height = FrameLayout.LayoutParams.WRAP_CONTENT
                window.attributes = params
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_live_room_other, container, false)
        // The list must be filled before the adapter is built, because the adapter is handed mList
        // directly.
        initListData()
        rv_list = view.findViewById(R.id.rv_list)
        // Four columns. A host in a non-voice room with beauty and game switch enabled gets codes
        // 1, 2, 3, 4, 5, 7, 8 and 9: eight entries, or two full rows.
        rv_list.layoutManager = GridLayoutManager(requireContext(),4)
        val adapter = object : CommonAdapter<TitleItem>(requireContext(), R.layout.item_live_room_other, mList){
            override fun convert(holder: ViewHolder, bean: TitleItem) {

                // Loads the item's resID drawable through Glide with the application context.
                GlideApp.with(App.getAppContext()).load(bean.resID).into(holder.getView<ImageView>(R.id.iv_image));
                holder.setText(R.id.tv_text,bean.title)

            }

        }
        adapter.setOnItemClickListener(object : OnItemClickListener<TitleItem> {
            override fun onItemClick(
                parent: ViewGroup?,
                view: View?,
                bean: TitleItem?,
                position: Int
            ) {
                bean?.let {
                    // The item's normalResId is the action code that clickItem switches on. A null
                    // item is ignored.
                    clickItem(it.normalResId)
                }
            }

            override fun onItemLongClick(
                parent: ViewGroup?,
                view: View?,
                bean: TitleItem?,
                position: Int
            ): Boolean {
                // Returning false leaves long presses unhandled.
                return false
            }

        })
        rv_list.adapter = adapter
        return view
    }

    /**
     * Entries are appended in code order. A viewer always gets just screenshot (6) and share (7).
     * A host in a voice room gets 1, 2, 7 and 8, plus 9 when game switching is on.
     */
    private fun initListData(){
        if(isAuthor){
            mList.add(TitleItem(resources.getString(R.string.title_and_notice),R.drawable.icon_liveedit_live,1))

            mList.add(TitleItem(resources.getString(R.string.live_manage),R.drawable.icon_live_manager_list,2))
        }

        // Beauty needs all four conditions: the viewer is the host, App.isBeauty is true, the room
        // is not voice live, and the live type is not 12.
        if (isAuthor && App.isBeauty() && !LiveItemBean.isVoiceLive(liveType) && liveType != 12
        ) {

            mList.add(TitleItem(resources.getString(R.string.beauty_setting),R.drawable.icon_beauty_live,3))
        }

        if (isAuthor && !LiveItemBean.isVoiceLive(liveType) && liveType != 12) {

            mList.add(TitleItem(resources.getString(R.string.switch_camera),R.drawable.icon_camera_live,4))
            mList.add(TitleItem(resources.getString(R.string.open_image),R.drawable.icon_symmetry_live,5))

        }


        if(!isAuthor){
            mList.add(TitleItem(resources.getString(R.string.screenshot),R.drawable.icon_screenshot,6))
        }

        // Share is the one entry added for every viewer.
        mList.add(TitleItem(resources.getString(R.string.share_live),R.drawable.icon_share_live,7))

        if (isAuthor) {

            mList.add(TitleItem(resources.getString(R.string.vote_title),R.drawable.icon_vote_setting,8))
        }

        if (isAuthor && isGameSwitch) {

            mList.add(TitleItem(resources.getString(R.string.room_dialog_game_title),R.drawable.icon_choose_game,9))
        }
    }


    /**
     * 点击item
     * 1-我的房间和公告
     * @2 房间管理
     * @3 美颜设置
     * 4-切换摄像头
     * 5-开启镜像
     * 6-截屏
     * @7 分享直播间
     * @8 投票设置
     * @9 切换游戏
     */
    private fun clickItem(functionPosition: Int) {
        // Codes that match no branch do nothing and leave the sheet open.
        when (functionPosition) {
            1 ->{
                dismissAllowingStateLoss()
                // 我的房间页
                EventBus.getDefault().post(LiveSettingShowEvent())
            }
            2 ->{
                //房间管理入口
                dismissAllowingStateLoss()
                // Opens the LIVE_ROOM_MANAGER_LIST route with the live ID and type extras both set
                // to 0.
                WkRouterUtils.go(
                    "LIVE_ROOM_MANAGER_LIST",
                    ExtraData("EXTRA_LIVE_ROOM_MANAGER_LIST_LIVE_ID", 0
                    ).add("EXTRA_LIVE_ROOM_MB_TYPE", 0).build())
            }
            3 ->{
                // App.isBeauty is checked again at click time. If it is false, nothing is posted
                // and the sheet stays open.
                if (App.isBeauty()) {
                    dismissAllowingStateLoss()
                    // 美颜设置

                    EventBus.getDefault().post(
                        AuthorSettingPopEvent(AuthorSettingPopEvent.EventType.beauty)
                    )
                }
            }
            // Unlike most branches, this one and the mirror branch post without dismissing, so the
            // sheet remains visible.
            4 ->{
                // 切换摄像头

                EventBus.getDefault().post(
                    AuthorSettingPopEvent(AuthorSettingPopEvent.EventType.is_front))
            }
            5 ->{
                // 开启镜像

                EventBus.getDefault().post(
                    AuthorSettingPopEvent(AuthorSettingPopEvent.EventType.is_image))
            }
            6 ->{
               //截屏
                dismissAllowingStateLoss()
                EventBus.getDefault().post(LiveRoomScreenEvent())
            }
            7 ->{
                // 分享直播间
                dismissAllowingStateLoss()
                // The single share entry posts the anchor share type for hosts and the player
                // share type for viewers.
                EventBus.getDefault().post(
                    AuthorSettingPopEvent(if (isAuthor) AuthorSettingPopEvent.EventType.anchorShare else AuthorSettingPopEvent.EventType.playerShare))

            }
            8 ->{
                // 投票开关
                dismissAllowingStateLoss()
                EventBus.getDefault().post(LiveVoteOpenEvent())
            }
            9 ->{
                dismissAllowingStateLoss()
                EventBus.getDefault().post(ShowSwitchGameEvent())
            }
        }

    }


    companion object{
        /**
         * Keeps the flags in the arguments before show, so onCreate has them when onCreateView
         * builds the list, also in a recreated dialog.
         * The dialog is added under the tag "LiveRoomOtherDialog".
         */
        @JvmStatic
        fun showDialog(isAuthor: Boolean, isGameSwitch: Boolean, liveType: Int, manager: FragmentManager){
            val tempDialog = LiveRoomOtherDialog()
            val args = Bundle()
            args.putBoolean("isAuthor", isAuthor)
            args.putBoolean("isGameSwitch", isGameSwitch)
            args.putInt("liveType", liveType)
            tempDialog.arguments = args
            tempDialog.show(manager,"LiveRoomOtherDialog")
        }

    }


}
