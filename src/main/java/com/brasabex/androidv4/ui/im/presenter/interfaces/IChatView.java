/*
 * Chat view contract the presenter uses to append one message, append a batch, or refresh one
 * item.
 */
package com.brasabex.androidv4.ui.im.presenter.interfaces;

import io.vellenor.common.im.entity.ChatMessage;

import java.util.List;

public interface IChatView {

    void setChatListAdapterData(ChatMessage chatMsg);

    void setChatListAdapterDatas(List<ChatMessage> chatMessages);

    void updateChatListItem(ChatMessage chatMsg);

}
