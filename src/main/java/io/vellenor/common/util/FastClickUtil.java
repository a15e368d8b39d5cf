/*
 * Debounces calls with static timestamps: isFastClick and isFastSend each keep their own last
 * accepted time. Both synchronized methods advance that time only when a call is let through, and
 * the no-argument isFastClick shares the click timer.
 */
package io.vellenor.common.util;

/**
 * 防止重复点击/发送：两次调用间隔小于给定毫秒数即为快速点击
 */
public class FastClickUtil {
    private static final long DEFAULT_INTERVAL = 500;
    private static long lastClickTime;
    private static long lastSendTime;
    private static long lastGetHotLiveList;
    private static long lastGetFollowLiveList;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        // A rejected call leaves lastClickTime unchanged. With 500 ms and a call accepted at 1000,
        // a call at 1400 is fast, but one at 1500 is not, since 500 is not below 500.
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static synchronized boolean isFastSend(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastSendTime < interval) {
            return true;
        }
        lastSendTime = now;
        return false;
    }

    /**
     * 热门直播列表上次获取的时间，置0即下次立即刷新
     */
    public static void setLastGetHotLiveList(long time) {
        lastGetHotLiveList = time;
    }

    /**
     * 关注直播列表上次获取的时间，置0即下次立即刷新
     */
    public static void setLastGetFollowLiveList(long time) {
        lastGetFollowLiveList = time;
    }
}
