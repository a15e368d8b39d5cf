/*
 * Logging contract with six levels, v, d, i, w, e and wtf, each in four overloads: a String or
 * Object message, with or without a Throwable. Implementations must supply all 24 methods.
 */
package io.vellenor.common.log;

/**
 * The Object overloads take non-string messages; turning them into text is left to each
 * implementation.
 */
public interface ILogger {
    void v(String tag, String msg);

    void v(String tag, Object msg);

    void v(String tag, String msg, Throwable tb);

    void v(String tag, Object msg, Throwable tb);

    void d(String tag, String msg);

    void d(String tag, Object msg);

    void d(String tag, String msg, Throwable tb);

    void d(String tag, Object msg, Throwable tb);

    void i(String tag, String msg);

    void i(String tag, Object msg);

    void i(String tag, String msg, Throwable tb);

    void i(String tag, Object msg, Throwable tb);

    void w(String tag, String msg);

    void w(String tag, Object msg);

    void w(String tag, String msg, Throwable tb);

    void w(String tag, Object msg, Throwable tb);

    void e(String tag, String msg);

    void e(String tag, Object msg);

    void e(String tag, String msg, Throwable tb);

    void e(String tag, Object msg, Throwable tb);

    void wtf(String tag, String msg);

    void wtf(String tag, Object msg);

    void wtf(String tag, String msg, Throwable tb);

    void wtf(String tag, Object msg, Throwable tb);
}
