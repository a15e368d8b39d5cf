package com.tencent.liteav.trtcvoiceroom.ui.widget.msg;

/** A chat message of the room (the screen keeps an empty list; the app's message list shows chat). */
public class MsgEntity {
}
