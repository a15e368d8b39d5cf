/*
 * valueOf(int) returns Myself only for 1; every other code, such as 0 or 7, maps to Other.
 */
package io.vellenor.common.im.entity.enums;

/**
 * 消息来源：1 自己发出 2 对方发来
 */
public enum ChatSourceType {
    Myself(1), Other(2);

    private final int value;

    ChatSourceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ChatSourceType valueOf(int value) {
        return value == Myself.value ? Myself : Other;
    }
}
