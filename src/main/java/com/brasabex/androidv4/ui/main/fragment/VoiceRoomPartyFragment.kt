/*
 * Lists voice rooms in a RecyclerView that is the fragment's root view. The rows are filled from
 * VoiceRoomPartyPresenter on first load, and again when refreshData is called through the
 * RefreshChildFragmentData interface. The presenter passes results to setVoiceRoomList, which
 * replaces the contents of the same list the adapter reads. Each row shows the cover, title,
 * intro, heat number and a nested horizontal list of occupied seats. Tapping a row hands its
 * roomId to VoiceRoomEventAgentImpl.
 */
package com.brasabex.androidv4.ui.main.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brasabex.androidv4.App
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.VoiceRoomListBean
import com.brasabex.androidv4.common.base.MyAbsBasePFragment
import com.brasabex.androidv4.ui.main.presenter.VoiceRoomPartyContract
import com.brasabex.androidv4.ui.main.presenter.VoiceRoomPartyPresenter
import com.brasabex.androidv4.ui.voiceroom.presenter.VoiceRoomEventAgentImpl
import com.brasabex.androidv4.util.NumberUtils
import com.brasabex.androidv4.widget.adapter.MyCommonAdapter
import com.tencent.liteav.trtcvoiceroom.ui.base.VoiceRoomSeatEntity
import com.tencent.liteav.trtcvoiceroom.ui.utils.Utils
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import wk.common.imageloader.GlideApp

class VoiceRoomPartyFragment : MyAbsBasePFragment<VoiceRoomPartyPresenter>(),
    VoiceRoomPartyContract.View, NewHomePageFragment.RefreshChildFragmentData{

    private lateinit var rvList: RecyclerView
    /**
     * The adapter keeps this list by reference, so it must be changed in place and never
     * reassigned.
     */
    private val mList = mutableListOf<VoiceRoomListBean>()
    private lateinit var mAdapter: CommonAdapter<VoiceRoomListBean>

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // The layout's root view must itself be a RecyclerView, or this cast throws.
        rvList = rootView as RecyclerView
        initRecyclerView()
    }

    override fun loadData() {
        mPresenter.getVoiceRoomList(activity as RxAppCompatActivity)
    }

    override fun refreshData() {
        // This sends the same request as loadData.
        mPresenter.getVoiceRoomList(activity as RxAppCompatActivity)
    }

    override fun setVoiceRoomList(list: List<VoiceRoomListBean>) {
        // Clearing and refilling in place keeps the adapter's reference valid, and
        // notifyDataSetChanged then rebinds every row.
        mList.clear()
        mList.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        rvList.layoutManager = LinearLayoutManager(context)
        mAdapter = object : CommonAdapter<VoiceRoomListBean>(
            context,
            R.layout.voice_room_list_item,
            mList
        ){
            override fun convert(p0: ViewHolder?, bean: VoiceRoomListBean?, p2: Int) {
                // A null holder or bean leaves the row as it was last bound.
                p0?.let { holder ->
                    bean?.let { beanData ->
                        GlideApp
                            .with(App.getAppContext())
                            .load(beanData.live_cover)
                            .error(R.drawable.gray_placeholder)
                            .into(holder.getView<ImageView>(R.id.civ_image))
                        holder.setText(R.id.tv_room_name, beanData.live_title)
                        val tvRoomIntroduce = holder.getView<TextView>(R.id.tv_room_introduce)
                        val tvRoomIntroduceLook = holder.getView<TextView>(R.id.tv_room_introduce_look)
                        tvRoomIntroduce.text = beanData.live_content
                        tvRoomIntroduceLook.text = beanData.live_content
                        // Both views hold the same text, and isLocked picks which one shows.
                        // INVISIBLE keeps the hidden one's space, so the row layout does not
                        // shift.
                        tvRoomIntroduce.visibility = if (beanData.isLocked)View.INVISIBLE else View.VISIBLE
                        tvRoomIntroduceLook.visibility = if (beanData.isLocked) View.VISIBLE else View.INVISIBLE
                        holder.setText(R.id.tv_live_live_spark, NumberUtils.formatPrice(beanData.hotNum))

                        val seatList = beanData.seatList
                        // Rows are recycled, so each branch sets visibility explicitly. A row that
                        // earlier hid its seat list shows it again when seats are present.
                        if (seatList != null && seatList.isNotEmpty()){
                            val uiRV = holder.getView<RecyclerView>(R.id.rv_user_list)
                            initUserRecyclerView(uiRV, seatList)
                            uiRV.visibility = View.VISIBLE
                        }else{
                            holder.setVisible(R.id.rv_user_list, false)
                        }
                    }
                }
            }

        }

        mAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener{
            override fun onItemClick(p0: View?, p1: RecyclerView.ViewHolder?, p2: Int) {
                // The click position indexes mList directly, and roomId is converted with toInt
                // before entering.
                VoiceRoomEventAgentImpl().enterVoiceCheck(activity as RxAppCompatActivity, mList.get(p2).roomId.toInt())
            }

            override fun onItemLongClick(p0: View?, p1: RecyclerView.ViewHolder?, p2: Int): Boolean {
                return false
            }
        })
        rvList.adapter = mAdapter
    }

    /**
     * The nested list is recycled along with its row. Its layout manager and adapter are therefore
     * created once, and later binds only swap the data.
     */
    private fun initUserRecyclerView(uiRV: RecyclerView?, seatList: List<VoiceRoomSeatEntity>){
        uiRV?.let { rv ->

            if (rv.layoutManager == null) {
                rv.layoutManager = LinearLayoutManager(
                    rv.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            }

            if (rv.adapter == null) {
                // The seat list is copied into a new ArrayList, so the nested adapter does not
                // share the bean's list.
                rv.adapter = object : MyCommonAdapter<VoiceRoomSeatEntity>(rv.context, R.layout.voice_room_list_seat_item, ArrayList(seatList)){
                    override fun convert(
                        viewHolder: ViewHolder?,
                        bean: VoiceRoomSeatEntity?,
                        p2: Int
                    ) {
                        viewHolder?.let {  holder ->
                            bean?.let {  entity ->
                                GlideApp
                                    .with(rv.context)
                                    .load(entity.userInfo?.avatar)
                                    .error(R.drawable.gray_placeholder)
                                    .into(holder.getView<ImageView>(R.id.civ_image))
                                holder.setText(R.id.stv_seat_type, Utils.getSeatTypeHint(rv.context, entity.seatType))

                                // The seat type label appears only when seatType is above zero.
                                holder.setVisible(R.id.stv_seat_type, entity.seatType > 0)
                            }
                        }
                    }
                }
            } else {
                // When a nested adapter already exists, its data is replaced and redrawn. Any
                // exception here is swallowed, and the previously bound seats stay on screen.
                try {
                    (rv.adapter as MyCommonAdapter<VoiceRoomSeatEntity>).setDataAndNotify(seatList)
                } catch (e: Exception) {
                    // adapter 类型不符时忽略
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.voice_room_party_fragment

}
