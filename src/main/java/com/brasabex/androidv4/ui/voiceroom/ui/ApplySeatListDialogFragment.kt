/*
 * Shows a voice room's pending seat applications in a bottom sheet and lets the host approve them
 * one by one. initViews binds the list to mList through a CommonAdapter and then loads it from the
 * server. Each row's button sends an approve request, and the response removes that row. mList is
 * the only state. The load callback fills it, the adapter reads it and the approve callback
 * removes from it, all through mBinding, so the binding must exist before any callback runs.
 */
package com.brasabex.androidv4.ui.voiceroom.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasabex.androidv4.App
import com.brasabex.androidv4.R
import com.brasabex.androidv4.api.GetVoiceRoomApplySeatListApi
import com.brasabex.androidv4.api.ProcessVoiceRoomApplySeatApi
import com.brasabex.androidv4.api.SimpleHttpOnNextListener
import com.brasabex.androidv4.bean.ApplySeatBean
import com.brasabex.androidv4.bean.GetVoiceRoomApplySeatListResult
import com.brasabex.androidv4.common.base.MyAbsBaseBottomSheetDialogFragment
import com.brasabex.androidv4.databinding.VoiceroomApplySeatListBinding
import com.brasabex.androidv4.widget.adapter.LiveMsgAdapter
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import vellenor.lib.rxretrofit.api.BaseResultEntity
import vellenor.lib.rxretrofit.http.HttpManager
import vellenor.lib.rxretrofit.listener.HttpOnNextListener
import wk.common.imageloader.GlideApp

class ApplySeatListDialogFragment (): MyAbsBaseBottomSheetDialogFragment(){

    private var roomId = 0

    constructor(roomId:Int) : this() {
        arguments = Bundle().apply { putInt("roomId", roomId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read back from the arguments, which the system keeps when it recreates the dialog.
        roomId = requireArguments().getInt("roomId")
    }

    private lateinit var mBinding: VoiceroomApplySeatListBinding
    /**
     * Backing list the adapter holds by reference, so changes here show only after a notify call.
     */
    private val mList = mutableListOf<ApplySeatBean>()

    override fun getStyleResId(): Int {
        return R.style.NoBackgroundBottomSheetDialogStyle
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(inflater: LayoutInflater): View {
        // The binding is kept in the lateinit mBinding; initViews and both network callbacks use
        // it, and reading it earlier throws.
        mBinding = VoiceroomApplySeatListBinding.inflate(inflater)
        return mBinding.root
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        mBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.rvList.layoutManager = LinearLayoutManager(context)
        mBinding.rvList.adapter = object : CommonAdapter<ApplySeatBean>(context, R.layout.voiceroom_apply_seat_list_item, mList) {
            override fun convert(holder: ViewHolder?, bean: ApplySeatBean?, p2: Int) {
                if (holder == null) return
                if (bean == null) return
                // Rows without userInfo are left unfilled rather than failing.
                val userInfo = bean.userInfo ?: return
                GlideApp.with(App.getAppContext())
                        .load(userInfo.avatar).error(R.drawable.gray_placeholder)
                        .into(holder.getView<ImageView>(R.id.civ_head))
                val builder = SpannableStringBuilder()
                // The level number is appended as text covered by the image span from
                // LiveMsgAdapter, so it renders as a level badge in front of the nickname, e.g.
                // level 12 then "Bo".
                builder.append(userInfo.level.toString(), LiveMsgAdapter.getTextImageSpan(context, userInfo.isAnchor, userInfo.level), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(userInfo.nickname)
                holder.getView<TextView>(R.id.tv_name).setText(builder)
                holder.setOnClickListener(R.id.iv_btn) {
                    // The row button always approves: isAgree is passed as true.
                    processVoiceRoomApplySeat(bean.applyId,true)
                }
            }
        }
        getApplySeatList()
    }

    private fun getApplySeatList(){
        val next: HttpOnNextListener<GetVoiceRoomApplySeatListResult> = object : SimpleHttpOnNextListener<GetVoiceRoomApplySeatListResult>{
            override fun onNext(result: GetVoiceRoomApplySeatListResult?, action: String) {
                // Only code 0 is handled. A null or empty list returns early, which leaves the
                // rows already shown in place.
                if(result?.code == 0){
                    val list = result.list ?: return
                    if(list.isNullOrEmpty()) return
                    mList.clear()
                    mList.addAll(result.list!!)
                    mBinding.rvList.adapter?.notifyDataSetChanged()
                }
            }
        }
        // HttpManager is given the host activity cast to RxAppCompatActivity.
        val httpDealManager = HttpManager(next, activity as RxAppCompatActivity)
        httpDealManager.doHttpDeal(GetVoiceRoomApplySeatListApi(roomId))
    }

    private fun processVoiceRoomApplySeat(applyId: Int,isAgree: Boolean ){
        val next: HttpOnNextListener<BaseResultEntity<*>> = object : SimpleHttpOnNextListener<BaseResultEntity<*>>{
            override fun onNext(result: BaseResultEntity<*>?, action: String) {
                // Removes only the first row whose applyId matches, then breaks, so indices are
                // not reused after removeAt. It runs only when the response code is 0.
                if (result?.code != 0) return
                for (index in mList.indices) {
                    if(mList[index].applyId == applyId){
                        mList.removeAt(index)
                        mBinding.rvList.adapter?.notifyItemRemoved(index)
                        break
                    }
                }
            }
        }
        val httpDealManager = HttpManager(next, activity as RxAppCompatActivity)
        httpDealManager.doHttpDeal(ProcessVoiceRoomApplySeatApi(roomId,applyId,isAgree))
    }

    override fun getHeightPercent(): Float {
        // Height fraction handed to the base bottom sheet.
        return 0.62f
    }
}
