/*
 * Wraps a list of Host entries and times each entry against the device clock. start_time and
 * end_time are longs whose digits date2Timestamp reads as yyyyMMddHHmmss and turns into epoch
 * milliseconds. isWill, isActive and isExpired compare those values with the current time. The
 * first read of a title can start a per-entry CountDownTimer that keeps distance, in seconds,
 * current. Changes go out on the default EventBus: HostEvent(2) when an entry stops being
 * upcoming, and HostEvent(1) when the countdown runs out.
 */
package com.brasabex.androidv4.bean;

import android.os.CountDownTimer;

import com.brasabex.androidv4.bean.event.HostEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class HostResult extends BaseResultEntity {

    private List<Host> activity_list;

    public List<Host> getActivity_list() {
        return activity_list;
    }

    public void setActivity_list(List<Host> activity_list) {
        this.activity_list = activity_list;
    }

    //转时间戳的方法
    private static long date2Timestamp(long time) {
        // Returns 0 when parsing fails, which makes isWill and isActive false and isExpired true
        // for that entry.
        long res = 0;
        String pattern = "yyyyMMddHHmmss";
        String s = String.valueOf(time);
        // Uses the default time zone. Because SimpleDateFormat is lenient by default, out-of-range
        // fields roll over instead of failing.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date date = sdf.parse(s);
            res = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Pads only one-character results: 5 becomes "05", while 12 stays "12".
     */
    private static String format(long t) {
        String result = String.valueOf(t);
        if (result.length() == 1) {
            return "0" + result;
        } else {
            return result;
        }
    }

    //获取天、时、分、秒
    private static String[] getTime(long time) {

        // Splits a count of seconds; for example, 90061 gives day "1", hour "01", minute "01" and
        // second "01". The day is never padded.
        String[] ss = new String[4];
        long day = time / 86400;
        long hour = (time % 86400) / 3600;
        long minute = (time % 3600) / 60;
        long second = time % 60;
        ss[0] = String.valueOf(day);
        ss[1] = format(hour);
        ss[2] = format(minute);
        ss[3] = format(second);
        return ss;
    }

    public static class Host {

        private int activity_id;
        String jump_url;
        String image_url;
        String live_image_url;
        String activity_title;
        long start_time;
        long end_time;
        long distance;
        boolean isActive;
        boolean isShowRed;
        boolean isShowGrey;
        boolean isShowLight;
        /**
         * Set once getActivity_title has tried to start the timer, even when the entry was not
         * active and no timer was made. initTimer(false) clears it only if a timer existed.
         */
        boolean isInitCountDownTimer = false;
        boolean lastIsWill;
        /**
         * Within this class it is only ever filled with a CountDownTimer. initTimer(false) casts
         * it back, so any other type passed to setTimer would throw ClassCastException there.
         */
        Object timer;

        @Override
        public String toString() {
            return activity_title;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getLive_image_url() {
            return live_image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getActivity_title() {
            // Lazy start: the first title read for an entry that has begun calls initTimer(true),
            // and later reads skip this until the flag is cleared.
            if (!isInitCountDownTimer && !isWill()) {
                this.initTimer(true);
                isInitCountDownTimer = true;
            }
            return activity_title;
        }

        public void setActivity_title(String activity_title) {
            this.activity_title = activity_title;
        }

        public String[] getDistance() {
            return getTime(distance);
        }

        public long getLongDistance() {
            return distance;
        }

        public boolean isWill() {
            // Each call updates lastIsWill, and a change from true to false posts HostEvent(2).
            // Because isActive and getActivity_title call this, they can post it too.
            boolean will = date2Timestamp(start_time) - new Date().getTime() > 0;
            if (lastIsWill && !will) {
                EventBus.getDefault().post(new HostEvent(2));
            }
            lastIsWill = will;
            return will;
        }

        public boolean isActive() {
            // Recomputes from the clock on each call and never reads the isActive field that
            // setActive writes.
            return !isWill() && date2Timestamp(end_time) - new Date().getTime() > 0;
        }

        public boolean isExpired() {
            return date2Timestamp(end_time) < new Date().getTime();
        }

        public void setActive(boolean active) {
            isActive = active;
        }

        public void setDistance(long distance) {
            this.distance = distance;
        }

        public boolean isInitCountDownTimer() {
            return isInitCountDownTimer;
        }

        public void setInitCountDownTimer(boolean initCountDownTimer) {
            isInitCountDownTimer = initCountDownTimer;
        }

        public boolean isShowRed() {
            return isShowRed;
        }

        public void setShowRed(boolean showRed) {
            isShowRed = showRed;
        }

        public boolean isLastIsWill() {
            return lastIsWill;
        }

        public void setLastIsWill(boolean lastIsWill) {
            this.lastIsWill = lastIsWill;
        }

        public Object getTimer() {
            return timer;
        }

        public void setTimer(Object timer) {
            this.timer = timer;
        }

        public boolean isShowLight() {
            return isShowLight;
        }

        public void setShowLight(boolean showLight) {
            isShowLight = showLight;
        }

        public boolean isShowGrey() {
            return isShowGrey;
        }

        public void setShowGrey(boolean showGrey) {
            isShowGrey = showGrey;
        }

        public void initTimer(boolean start) {

            if (start) {
                long endTime = date2Timestamp(end_time);
                long nowTime = new Date().getTime();
                // Starts only when the entry is active and no timer exists, so repeated calls
                // never stack timers.
                if (isActive() && timer == null) {
                    // 以结束时间戳为倒计时总长，减去开始时刻得到剩余秒数
                    CountDownTimer countDownTimer = new CountDownTimer(endTime, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // nowTime is fixed before the timer starts. On the first tick,
                            // millisUntilFinished is close to endTime, which gives the seconds
                            // left; each later tick lowers distance by about one until it reaches
                            // 0.
                            distance = (millisUntilFinished - nowTime) / 1000;
                            if (distance <= 0) {
                                cancel();
                                EventBus.getDefault().post(new HostEvent(1));
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                    countDownTimer.start();
                    timer = countDownTimer;
                }
            } else {
                // Clearing the flag lets the next getActivity_title call start a fresh timer.
                if (timer != null) {
                    ((CountDownTimer) timer).cancel();
                    isInitCountDownTimer = false;
                    timer = null;
                }
            }
        }
    }
}
