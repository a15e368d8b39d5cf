package com.tencent.liteav.trtcvoiceroom.ui.base;

/** A member of the room's audience (the screen keeps an empty member list). */
public class MemberEntity {
}
