/*
 * Holds chat endpoint URLs formed by appending message paths to C.BASE_URL when the class loads.
 * They are non-final statics that any code can reassign.
 */
package com.brasabex.androidv4.util;

import com.brasabex.androidv4.C;

public class HttpUtil {

    public static String CHAT_SEND_URL = C.BASE_URL + "msg/sendMsg";
    public static String CHAT_SET_STATE = C.BASE_URL + "msg/setChatState";
    public static String CHAT_FRIEND_LIST_URL = C.BASE_URL + "msg/chatList";
    public static String CHAT_ADD_CANCEL_FOLLOW_URL = C.BASE_URL + "msg/delChatUser";
}
