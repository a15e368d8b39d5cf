/*
 * Presenter for a one-to-one chat screen. onCreate stores the partner Friend and then registers a
 * receiver on the application context for pushed chat broadcasts. onDestroy unregisters it and
 * drops the view, and every callback checks the view for null because responses can arrive after
 * that. Loading records first shows the locally stored page, then fetches history from the server,
 * saves each item locally and hands the converted items to the view. Plain text is added to the
 * list at once and sent through the model; link messages go to an HTTP API without being listed
 * first, and a confirmed send updates the list item.
 */
package com.brasabex.androidv4.ui.im.presenter.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.LoadHistoryMessageApi;
import com.brasabex.androidv4.api.SendMsgApi;
import com.brasabex.androidv4.bean.HistoryMessageInfo;
import com.brasabex.androidv4.bean.HistoryMessageResult;
import com.brasabex.androidv4.bean.SendMsgResult;
import com.brasabex.androidv4.ui.im.model.ChatRecordModelImpl;
import com.brasabex.androidv4.ui.im.model.interfaces.IChatRecordModel;
import com.brasabex.androidv4.ui.im.presenter.interfaces.IChatPresenter;
import com.brasabex.androidv4.ui.im.presenter.interfaces.IChatView;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.vellenor.common.im.Manager.ChatManager;
import io.vellenor.common.im.db.ChatDbHelper;
import io.vellenor.common.im.entity.ChatMessage;
import io.vellenor.common.im.entity.Friend;
import io.vellenor.common.im.entity.Gift;
import io.vellenor.common.im.entity.MessageSend;
import io.vellenor.common.im.entity.enums.ChatMsgStatus;
import io.vellenor.common.im.entity.enums.ChatMsgType;
import io.vellenor.common.im.entity.enums.ChatSourceType;
import io.vellenor.common.im.entity.persistent.ChatMessagePersistence;
import io.vellenor.common.util.Action;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

public class BizChatPresenter implements IChatPresenter {
    private final Context mContext;
    private IChatView mChatView;
    private final IChatRecordModel mChatRecordModel;
    /**
     * Set in onCreate before the receiver is registered, so the receiver's account filter always
     * has a partner to compare against.
     */
    private Friend mFriend;
    private IMPushReceiver mIMPushReceiver;
    /**
     * Activity the HTTP requests are bound to; it also serves as the Context for the local
     * database helper.
     */
    private final RxAppCompatActivity rxAppCompatActivity;

    public BizChatPresenter(Context context, IChatView view, RxAppCompatActivity rxAppCompatActivity) {
        mChatView = view;
        mContext = context;
        this.rxAppCompatActivity = rxAppCompatActivity;
        mChatRecordModel = new ChatRecordModelImpl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Friend friend) {
        mFriend = friend;
        registerRec();
    }

    @Override
    public void onDestroy() {
        unRegisterReceiver();
        // Set to null so that late callbacks skip their view updates.
        mChatView = null;
    }

    /**
     * 注册消息推送，注册成功之后开启监听
     */
    private void registerRec() {
        mIMPushReceiver = new IMPushReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_IM_CHAT");
        filter.addAction("BROADCAST_IM_CHAT_STATE");
        // On API 33 and above the receiver is registered as not exported, so only broadcasts from
        // inside the app reach it; older versions have no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            App.getAppContext().registerReceiver(mIMPushReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            App.getAppContext().registerReceiver(mIMPushReceiver, filter);
        }
    }

    /**
     * 注销广播
     */
    private void unRegisterReceiver() {
        // The null check makes a second call harmless, since unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        if (mIMPushReceiver != null) {
            App.getAppContext().unregisterReceiver(mIMPushReceiver);
            mIMPushReceiver = null;
        }
    }

    /**
     * 获取聊天记录
     *
     * @param account 聊天对象编号
     * @param start            页码
     * @param count            获取条数
     */
    @Override
    public void getChatRecords(String account, int start, int count, final String messageId) {
        // The local page is shown first. The server history request is sent only from this
        // callback and only while the view is attached, so no fetch happens for a destroyed
        // screen.
        mChatRecordModel.getChatRecord(account, start, count, messageId, new Action().new One<List<ChatMessage>>() {
            @Override
            public void invoke(List<ChatMessage> chatMessages) {
                if (mChatView != null) {
                    mChatView.setChatListAdapterDatas(chatMessages);
                    //拉取历史消息
                    loadHistoryMessage(account, messageId);
                }
            }
        });
    }

    private void loadHistoryMessage(String account, String messageId) {
        LoadHistoryMessageApi loadHistoryMessageApi = new LoadHistoryMessageApi(account, messageId);
        new HttpManager(new HttpOnNextListener<HistoryMessageResult>() {
            @Override
            public void onNext(HistoryMessageResult historyMessageResult, String s) {
                // A non-zero code or a null list is ignored; errors are only logged.
                if (historyMessageResult.getCode() == 0 && historyMessageResult.getList() != null) {
                    insertMessage(historyMessageResult.getList());
                }
            }

            @Override
            public void onError(ApiException e) {
                Util.savaLog(e);
            }
        }, rxAppCompatActivity).doHttpDeal(loadHistoryMessageApi);
    }

    /**
     * 插入本地
     */
    private void insertMessage(List<HistoryMessageInfo> list) {
        // Each server item becomes a ChatMessage for the view and a ChatMessagePersistence row for
        // the database, kept in the server's order.
        ChatDbHelper chatDbHelper = new ChatDbHelper(rxAppCompatActivity);
        ChatMessage chatMessage = null;
        List<ChatMessage> chatMessages = new ArrayList<>();
        for (HistoryMessageInfo bean : list) {
            chatMessage = new ChatMessage();
            chatMessage.setMessage(bean.getContent());
            chatMessage.setMessage_id(bean.getMessage_id());
            LogUtils.d("load_content:"+bean.getReceiveAccount()+"\tcontent:"+bean.getContent());
            // Direction comes from the receiver: when receiveAccount equals the logged-in account,
            // the partner sent it and the source is Other; otherwise it is Myself.
            chatMessage.setSource_type(Objects.equals(bean.getReceiveAccount(), Util.getAccount()) ? ChatSourceType.Other : ChatSourceType.Myself);
            // A missing type falls back to ChatMsgType.valueOf(0), and a missing time becomes 0.
            chatMessage.setBusiness_type(bean.getType() == null ? ChatMsgType.valueOf(0) : ChatMsgType.valueOf(bean.getType()));
            // History items are always marked SendSucceeded because they were read back from the
            // server.
            chatMessage.setChatMsgStatus(ChatMsgStatus.SendSucceeded);
            chatMessage.setTime(bean.getChatTime() == null ? 0 : bean.getChatTime());


            if (bean.getGiftInfo() != null) {
                Gift gift = new Gift();
                gift.setGift_img(bean.getGiftInfo().getImgUrl());
                // A missing gift price is stored as 0.
                gift.setPrice(bean.getGiftInfo().getPrice() == null ? 0 : bean.getGiftInfo().getPrice());
                chatMessage.setGift(gift);
            }
            // Voice info overrides the type with Call. The text becomes diff when present,
            // otherwise the code from getImCode; for example, status 0 gives "11005".
            if (bean.getVoiceInfo() != null) {
                chatMessage.setBusiness_type(ChatMsgType.Call);
                if (TextUtils.isEmpty(bean.getVoiceInfo().getDiff())) {
                    chatMessage.setMessage(String.valueOf(getImCode(bean.getVoiceInfo().getStatus())));
                } else {
                    chatMessage.setMessage(bean.getVoiceInfo().getDiff());
                }
            }
            chatMessage.setAccount(bean.getAccount());
            chatMessage.setReceive_account(bean.getReceiveAccount());

            // The row is built from the finished ChatMessage, so the Call override and the
            // replaced text are what gets stored.
            ChatMessagePersistence persistence = new ChatMessagePersistence(
                    chatMessage.getMessage_id(),
                    chatMessage.getBusiness_type().value(),
                    chatMessage.getSource_type().value(),
                    chatMessage.getChatMsgStatus().value(),
                    chatMessage.getMessage());
            persistence.setGift(chatMessage.getGift());
            persistence.initDataWithFriend(mFriend);
            persistence.setTime(chatMessage.getTime());
            chatDbHelper.insertRemote(persistence);
            chatMessages.add(chatMessage);
        }
        // The view receives the converted list after every row is inserted, even when the list is
        // empty.
        if (mChatView != null) {
            mChatView.setChatListAdapterDatas(chatMessages);
        }
    }

    /**
     * A null status or 2 gives 11007, 0 gives 11005, and any other value gives 11006.
     */
    private int getImCode(Integer status) {
        if (status == null) return 11007;
        switch (status) {
        case 0:
            return 11005;
        case 2:
            return 11007;
        default:
            return 11006;
        }
    }

    @Override
    public void sendMessage(String account, String title, String url) {
        // Only the im_data payload is serialized to JSON and uploaded; nothing is added to the
        // list here.
        MessageSend message = ChatManager.getInstance().createMessage(title, account, url);
        sendMessageInServer(account, new Gson().toJson(message.getIm_data()));

    }

    @Override
    public void sendMessage(String to_account, String content) {
        MessageSend message = ChatManager.getInstance().createMessage(content, to_account);
        if (mChatView != null) {
            // The message is listed before its business type is set to Text and before the send
            // starts.
            mChatView.setChatListAdapterData(message.getIm_data());
        }
        message.getIm_data().setBusiness_type(ChatMsgType.Text);
        sendMessageInner(message);
    }

    /**
     * to_id is the partner account. The JSON is URL-encoded as UTF-8, which Java always supports,
     * so the catch path is not expected to run.
     */
    private void sendMessageInServer(String to_id, final String imData) {
        SendMsgApi sendMsgApi = new SendMsgApi();
        sendMsgApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        sendMsgApi.setTo_id(to_id);
        try {
            sendMsgApi.setIm_data(URLEncoder.encode(imData, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        new HttpManager(new HttpOnNextListener<SendMsgResult>() {
            @Override
            public void onNext(SendMsgResult o, String s) {
                if (o.getCode() == 0) {//发送成功
                    // On code 0 the item is rebuilt from the same JSON that was uploaded and
                    // marked SendSucceeded before updateChatListItem receives it.
                    ChatMessage chatMessage = new Gson().fromJson(imData, ChatMessage.class);
                    chatMessage.setChatMsgStatus(ChatMsgStatus.SendSucceeded);
                    if (mChatView != null) {
                        mChatView.updateChatListItem(chatMessage);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, rxAppCompatActivity).doHttpDeal(sendMsgApi);
    }

    /**
     * 发送消息
     *
     * @param message 发送的消息
     */
    private void sendMessageInner(MessageSend message) {
        // Every message sent through the model carries API version 5.1.
        message.setApi_version("5.1");
        mChatRecordModel.sendMessage(message, new Action().new Two<Integer, ChatMessage>() {
            @Override
            public void invoke(Integer integer, ChatMessage chatMessage) {
                // Status 101 shows a no-network toast. The returned item still goes to the view in
                // every case so it can show the resulting state.
                if (integer == 101) {//发送失败
                    Toast.makeText(mContext, R.string.tip_no_network, Toast.LENGTH_SHORT).show();
                }
                if (mChatView != null) {
                    mChatView.updateChatListItem(chatMessage);
                }
            }
        });
    }

    @Override
    public void cleanUnRead(String account) {
        mChatRecordModel.cleanUnRead(account);
    }

    /**
     * 接受服务器推送消息的广播
     */
    private class IMPushReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only chat messages are handled here; BROADCAST_IM_CHAT_STATE is registered but has
            // no effect.
            if ("BROADCAST_IM_CHAT".equals(intent.getAction())) {//IM消息
                try {
                    ChatMessage chatMessage = intent.getParcelableExtra("data");
                    if (chatMessage == null) {
                        return;
                    }
                    //如果收到的消息不是本聊天对象发的消息则return
                    if (!chatMessage.getAccount().equals(mFriend.getAccount())) {
                        return;
                    }
                    // Incoming messages are marked unread and from the partner before they are
                    // appended.
                    chatMessage.setChatMsgStatus(ChatMsgStatus.LocalUnRead);
                    chatMessage.setSource_type(ChatSourceType.Other);
                    if (mChatView != null) {
                        mChatView.setChatListAdapterData(chatMessage);
                    }

                } catch (Exception e) {
                    // Failures while reading or applying the broadcast are logged and go no
                    // further.
                    Util.savaLog(e);
                }
            }
        }
    }

}
