/*
 * Reports success or failure of LivePrivilegeManager's buyOpenLive purchase.
 */
package com.brasabex.androidv4.util.callback;

public interface LivePrivilegeCallBack {

    void buyOpenSuccess();


    void buyOpenFaild();
}
