/*
 * Prunes expired entries from the current account's stored list, keyed by the saved ACCOUNT value
 * plus _PWD_LIVE.
 */
package com.brasabex.androidv4.util;

import com.brasabex.androidv4.bean.PwdLiveBean;

import java.util.List;

public class PwdLiveUtil {
    /**
     * One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000.
     */
    private static long limit_time = 1000 * 60 * 60 * 24;

    public static void addPwdLive(PwdLiveBean data) {
    }

    public static boolean isEnd(int id) {
        return false;
    }

    public static void searchPwd() {
        List<PwdLiveBean> list = SpUtil.getPwdLiveList(SpUtil.getStringValue("ACCOUNT", "") + "_PWD_LIVE");
        if (list == null) {
            return;
        }
        for (PwdLiveBean data : list) {
            if (System.currentTimeMillis() - data.getTime() > limit_time) {
                // Stopping right after one removal avoids iterating a changed list; each recursive
                // call then removes one more expired entry.
                list.remove(data);
                SpUtil.setPwdLiveList(SpUtil.getStringValue("ACCOUNT", "") + "_PWD_LIVE", list);
                // restart the scan on the modified list
                searchPwd();
                break;
            }
        }
    }
}
