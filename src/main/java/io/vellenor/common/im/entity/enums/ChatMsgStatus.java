/*
 * Maps integer status codes to constants. valueOf(int) scans values() and falls back to Default
 * (-1) for any unknown code, so 9 gives Default.
 */
package io.vellenor.common.im.entity.enums;

/**
 * 私聊消息状态：0 发送失败 1 正在发送 2 已发送 3 已读 4 未读，其余为本地扩展
 */
public enum ChatMsgStatus {
    Default(-1), Failed(0), Sending(1), SendSucceeded(2), LocalRead(3), LocalUnRead(4), RemoteRead(5), FailedByBlack(6);

    private final int value;

    ChatMsgStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ChatMsgStatus valueOf(int value) {
        for (ChatMsgStatus status : values()) {
            if (status.value == value) return status;
        }
        return Default;
    }
}
