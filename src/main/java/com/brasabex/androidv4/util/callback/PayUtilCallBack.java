/*
 * Two-way outcome callback with no data: Success or Error.
 */
package com.brasabex.androidv4.util.callback;

public interface PayUtilCallBack {

    void Success();

    void Error();

}
