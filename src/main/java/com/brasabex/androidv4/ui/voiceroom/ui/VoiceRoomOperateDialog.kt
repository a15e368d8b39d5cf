/*
 * Shows a bottom sheet with a grid of voice-room actions and runs the action whose numeric id was
 * tapped. The companion's showDialog builds the item list from the manager flag and the account
 * holding all-user mute, then shows a new dialog with that list. initViews fills a four-column
 * grid from mList. A tap passes the item's normalResId to clickItem. That method either opens the
 * notice editor and posts a LiveSettingShowEvent, or asks the presenter to toggle all-user mute.
 * It then always dismisses the dialog.
 */
package com.brasabex.androidv4.ui.voiceroom.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.brasabex.androidv4.App
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.TitleItem
import com.brasabex.androidv4.bean.event.LiveSettingShowEvent
import com.brasabex.androidv4.common.base.MyAbsBasePBottomSheetDialogFragment
import com.brasabex.androidv4.databinding.DialogVoiceRoomOtherBinding
import com.brasabex.androidv4.ui.voiceroom.presenter.VoiceRoomOperateContract
import com.brasabex.androidv4.ui.voiceroom.presenter.VoiceRoomOperatePresenter
import com.brasabex.androidv4.util.Util
import com.tencent.liteav.trtcvoiceroom.model.impl.room.VoiceRoomEventAgent
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.zhy.base.adapter.ViewHolder
import com.zhy.base.adapter.recyclerview.CommonAdapter
import com.zhy.base.adapter.recyclerview.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import wk.common.imageloader.GlideApp

/**
 *Describe : 语音房操作弹窗
 */
class VoiceRoomOperateDialog @JvmOverloads constructor(val mRoomId: Int = 0, val isManager: Boolean = false, val allUserMuteManagerAccount: String? = null, val mList: ArrayList<TitleItem>, val eventAgent: VoiceRoomEventAgent? = null) : MyAbsBasePBottomSheetDialogFragment<VoiceRoomOperatePresenter>(), VoiceRoomOperateContract.View {
    /**
     * Set in getLayoutView, so it must run before initViews reads mBinding.rvList.
     */
    private lateinit var mBinding: DialogVoiceRoomOtherBinding

    override fun getLayoutView(inflater: LayoutInflater): View {
        mBinding = DialogVoiceRoomOtherBinding.inflate(inflater)
        return mBinding.root
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    /**
     * 初始化操作项列表
     */
    private fun initRecyclerView() {
        mBinding.rvList.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.rvList.adapter = object : CommonAdapter<TitleItem>(requireContext(), R.layout.item_live_room_other, mList) {
            override fun convert(holder: ViewHolder, bean: TitleItem) {
                // Loads the item's resID drawable with the application context, not the
                // fragment's, into the cell's icon.
                GlideApp.with(App.getAppContext()).load(bean.resID).into(holder.getView<ImageView>(R.id.iv_image))
                holder.setText(R.id.tv_text, bean.title)

            }
        }.apply {
            setOnItemClickListener(object : OnItemClickListener<TitleItem> {
                override fun onItemClick(parent: ViewGroup, view: View, t: TitleItem?, position: Int) {
                    // A null item is ignored and the dialog stays open; any non-null item goes
                    // through clickItem, which closes it.
                    if (t != null) {
                        clickItem(t.normalResId)
                    }
                }

                // Returning false leaves long presses unconsumed and without an action.
                override fun onItemLongClick(parent: ViewGroup, view: View, t: TitleItem?, position: Int): Boolean {
                    return false
                }
            })
        }
    }

    /**
     * Action id 1 is the title/notice item and id 2 is the all-mute or free-mic item built in
     * initListData. Any other id runs nothing but still dismisses.
     */
    private fun clickItem(functionPosition: Int) {
        when (functionPosition) {
            1 -> {
                // Without an eventAgent (the shorter showDialog overload) only the event is
                // posted.
                eventAgent?.showEditNoticeDialog()
                EventBus.getDefault().post(LiveSettingShowEvent())
            }
            2 -> {
                // The last argument is true when no account holds all-user mute, so the tapped
                // item was "all user mute". It is false when the current account holds it ("free
                // mic"). For example, a null account gives true.
                mPresenter.allUserMute(activity as RxAppCompatActivity, mRoomId, allUserMuteManagerAccount.isNullOrEmpty())
            }
        }
        // dismissAllowingStateLoss closes the dialog even after the host's state is saved, where a
        // plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    /**
     * The view comes from getLayoutView, so no layout id is supplied here.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getHeight(): Int {
        return  ViewGroup.LayoutParams.MATCH_PARENT
    }


    override fun getStyleResId(): Int {
        return R.style.NoBackgroundBottomSheetDialogStyle
    }


    companion object {


        /**
         * Shows the dialog without an eventAgent; action 1 then only posts LiveSettingShowEvent.
         */
        @JvmStatic
        fun showDialog(mRoomId: Int, isManager: Boolean, allUserMuteManagerAccount: String?, fragmentManager: FragmentManager) {
            val list = initListData(isManager, allUserMuteManagerAccount)
            if (list.isNotEmpty()) {
                VoiceRoomOperateDialog(mRoomId, isManager, allUserMuteManagerAccount, list).show(fragmentManager, "VoiceRoomOtherDialog")
            }
        }
        @JvmStatic
        fun showDialog(mRoomId: Int, isManager: Boolean, allUserMuteManagerAccount: String?, fragmentManager: FragmentManager, eventAgent: VoiceRoomEventAgent) {
            val list = initListData(isManager, allUserMuteManagerAccount)
            if (list.isNotEmpty()) {
                VoiceRoomOperateDialog(mRoomId, isManager, allUserMuteManagerAccount, list, eventAgent).show(fragmentManager, "VoiceRoomOtherDialog")
            }
        }


        /**
         * Item 1 is always added. Non-managers get nothing else. Managers get "all user mute" when
         * no account holds it, or "free mic" only if the holder equals Util.getAccount(). For
         * example, if holder "a" is the current account, the list has two items; for holder "b" it
         * has only the title item.
         */
        @JvmStatic
        private fun initListData(isManager: Boolean, allUserMuteManagerAccount: String?): ArrayList<TitleItem> {
            val list = arrayListOf<TitleItem>()
            list.add(TitleItem(App.getAppContext().getString(R.string.title_and_notice), R.drawable.voice_room_icon_liveedit_live, 1))

            if (isManager) {
                if (allUserMuteManagerAccount.isNullOrEmpty()) {
                    list.add(TitleItem(App.getAppContext().getString(R.string.voice_room_all_user_mute), R.drawable.trtcvoiceroom_ic_all_mute, 2))
                } else {
                    if (TextUtils.equals(allUserMuteManagerAccount, Util.getAccount())) {
                        list.add(TitleItem(App.getAppContext().getString(R.string.voice_room_free_mic), R.drawable.trtcvoiceroom_ic_free_mic, 2))
                    }
                }
            }
            return list
        }
    }
}
