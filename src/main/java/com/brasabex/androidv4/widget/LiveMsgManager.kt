/*
 * Runs the chat list of a live or voice room: it holds the messages, keeps at most MAX_MSG of
 * them, follows new ones while the list is at its end (always for the user's own), drops a muted
 * sender's messages for viewers who may not see them, and hands name taps to the listener.
 * mListWidthFlag tells the host whether the list leaves room at its side.
 */
package com.brasabex.androidv4.widget

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasabex.androidv4.R
import com.brasabex.androidv4.bean.push.ImBean
import com.brasabex.androidv4.widget.adapter.LiveMsgAdapter

class LiveMsgManager(mParent: View, mActivity: Activity, private val mListener: LiveMsgOperateListener?) {

    private val mMsgList = mutableListOf<ImBean>()
    private val mAdapter = LiveMsgAdapter(mMsgList, mActivity)
    private val recyclerView = mParent.findViewById<RecyclerView>(R.id.recyclerView_msg)

    var mListWidthFlag = true
        set(value) {
            field = value
            mListener?.onChangeListWidth(value)
        }

    init {
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = mAdapter
        mAdapter.setListener { account -> mListener?.onOpenUserInfo(account) }
        mListener?.onChangeListWidth(mListWidthFlag)
    }

    /**
     * A muted sender's message reaches only the anchor, the room managers and the sender.
     */
    @JvmOverloads
    fun handleRoomMsg(message: ImBean, isAuthor: Boolean = false, isManager: Boolean = false, isMe: Boolean = false) {
        if (message.is_bannedPost && !isAuthor && !isManager && !isMe) return
        val atEnd = !recyclerView.canScrollVertically(1)
        mMsgList.add(message)
        if (mMsgList.size > MAX_MSG) {
            mMsgList.removeAt(0)
            mAdapter.notifyItemRemoved(0)
        }
        mAdapter.notifyItemInserted(mMsgList.size - 1)
        if (atEnd || isMe) recyclerView.scrollToPosition(mMsgList.size - 1)
    }

    fun removeBlackMsg(account: String?) {
        if (mMsgList.removeAll { it.account == account }) mAdapter.notifyDataSetChanged()
    }

    fun clearMsg() {
        mMsgList.clear()
        mAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val MAX_MSG = 200
    }
}
