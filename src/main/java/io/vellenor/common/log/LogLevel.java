/*
 * The values equal the android.util.Log priorities, VERBOSE 2 up to ASSERT 7, which F carries.
 */
package io.vellenor.common.log;

/**
 * 日志级别，名字即 logcat 的优先级字母
 */
public enum LogLevel {
    V(2), D(3), I(4), W(5), E(6), F(7);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
