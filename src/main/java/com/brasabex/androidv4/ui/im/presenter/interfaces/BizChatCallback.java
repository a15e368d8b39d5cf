/*
 * Interface through which one received chat message is delivered to a listener.
 */
package com.brasabex.androidv4.ui.im.presenter.interfaces;

import io.vellenor.common.im.entity.ChatMessage;

public interface BizChatCallback {

    void onGetMessage(ChatMessage chatMsg);
}
