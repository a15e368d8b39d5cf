/*
 * Formats, parses and classifies times for chat lists, live timers and birthday-based ages. Most
 * methods take a time as a digit number laid out as yyyyMMddHHmmss (FORMAT_LONG_TIME_ONLY) and
 * read parts of it either by taking substrings of its decimal text or by parsing it with a fresh
 * SimpleDateFormat. The list formatters first call timeSegment, which compares the number with
 * getCurrentTime, and then pick a per-segment helper such as getTodayTimeStr or getWeek. There is
 * no shared mutable state: every call builds its own formatter, so results follow the device's
 * default time zone and locale at call time.
 */
package io.vellenor.common.util;

import android.content.Context;

import io.vellenor.common.R;
import io.vellenor.common.app.BaseApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import vellenor.lib.utils.LogUtils;

/**
 * All members are static, and parse failures are printed and turned into a fallback value ("", 0,
 * false or null) rather than thrown, so callers must check for those values.
 */
public class TimeUtil {

    //今天
    public static final int MSG_TIME_TYPE_TODAY = 0;
    //昨天
    public static final int MSG_TIME_TYPE_YESTERDAY = 1;
    //超过48小时小
    public static final int MSG_TIME_TYPE_OVER_48H = 2;
    //超过一周
    public static final int MSG_TIME_TYPE_OVER_WEEK = 3;
    //超过系统设定时间
    public static final int MSG_TIME_TYPE_OVER_SYS = 4;

    /**
     * Patterns for SimpleDateFormat; FORMAT_LONG_TIME_ONLY is the 14-digit layout that the long
     * time arguments throughout the class are expected to follow.
     */
    public static final String FORMAT_LONG_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_LONG_TIME_2 = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_HOUR_MIN = "HH:mm";
    public static final String FORMAT_H_M_S = "HH:mm:ss";
    public static final String FORMAT_LONG_TIME_ONLY = "yyyyMMddHHmmss";
    public static final String FORMAT_LONG_DATE_ONLY = "yyyyMMdd";
    public static final String FORMAT_LONG_DATE = "yyyy年MM月dd日";
    public static final String FORMAT_LONG_CHAT_TIME = "yyyy年MM月dd日 HH:mm:ss";

    /**
     * @param num ：出生日期，如：19950101
     * @return 年龄段，如 "95后"
     */
    public static String getAgeArea(int num) {
        // Lower bounds are inclusive and upper bounds exclusive, so 19841231 gives "80后" and
        // 19850101 gives "85后"; anything from 20000101 up is "00后".
        if (num >= 19600101 && num < 19700101)
            return "60后";
        else if (num >= 19700101 && num < 19800101)
            return "70后";
        else if (num >= 19800101 && num < 19850101)
            return "80后";
        else if (num >= 19850101 && num < 19900101)
            return "85后";
        else if (num >= 19900101 && num < 19950101)
            return "90后";
        else if (num >= 19950101 && num < 20000101)
            return "95后";
        else if (num >= 20000101)
            return "00后";
        // Reached only for values below 19600101, including 0 and negatives.
        return "未知年龄";
    }

    /**
     * @param nowTime:以yyyyMMdd开头的时间数字，如：19940123 等
     * @return
     */
    public static String getYear(long nowTime) {
        // Takes the first four characters of the decimal text, so the number must start with a
        // four-digit year; fewer than four digits throws StringIndexOutOfBoundsException.
        return String.valueOf(nowTime).substring(0, 4);
    }

    /**
     * @param timeStamp:时间字符串，如：19940123等
     * @return
     */
    public static String getYear(String timeStamp) {
        return timeStamp.substring(0, 4);
    }

    /**
     * @param nowTime
     * @return
     */
    public static String getMonth(long nowTime) {
        // Characters 4 and 5 of the decimal text, so 19940123 gives "01"; the leading zero is
        // kept.
        return String.valueOf(nowTime).substring(4, 6);
    }

    /**
     * @param nowTime
     * @return
     */
    public static String getDay(long nowTime) {
        return String.valueOf(nowTime).substring(6, 8);
    }

    /**
     * @param time
     * @return
     */
    public static int getIntYear(int time) {
        // The int is widened and resolves to getYear(long), not the String overload.
        return Integer.parseInt(getYear(time));
    }

    /**
     * @param time
     * @return
     */
    public static int getIntMonth(int time) {
        // Integer.parseInt drops the leading zero, so month "01" becomes 1.
        return Integer.parseInt(getMonth(time));
    }

    /**
     * @param time
     * @return
     */
    public static int getIntDay(int time) {
        return Integer.parseInt(getDay(time));
    }

    /**
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static int getIntTime(int year, int month, int day) {
        // Month and day are zero-padded to two digits but the year is not, so (1995, 3, 7) builds
        // "19950307" and returns 19950307; a year with other than four digits shifts every later
        // field.
        StringBuffer sb = new StringBuffer();
        sb.append(year);
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month);
        if (day < 10)
            sb.append("0");
        sb.append(day);
        // The result must fit in an int; an eight-digit yyyyMMdd always does.
        return Integer.parseInt(sb.toString());
    }

    /**
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static String getStrTime(int year, int month, int day) {
        // Same padding as getIntTime but joined with dashes, so (1995, 3, 7) gives "1995-03-07".
        StringBuffer sb = new StringBuffer();
        sb.append(year).append("-");
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month).append("-");
        if (day < 10)
            sb.append("0");
        sb.append(day);
        return sb.toString();
    }

    /**
     * @param birthday
     * @return
     */
    public static int getHowOld(int birthday) {
        // Only the calendar years are subtracted, so birthdays of 19950101 and 19951231 give the
        // same age; month and day are never compared.
        if (birthday > 0) {
            int year = getIntYear(birthday);
            Calendar calendar = Calendar.getInstance();
            int nowYear = calendar.get(Calendar.YEAR);
            return nowYear - year;
        }
        // Zero and negative inputs are returned unchanged rather than read as a date.
        return birthday;
    }

    /**
     * 毫秒转成时间
     */
    public static Long[] dateDiff(String startTime, String endTime, String format) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        // Boxed Longs are used because the result is a Long[] array; they stay at 0 only until the
        // parse succeeds.
        Long day = 0L;
        Long hour = 0L;
        Long min = 0L;
        Long sec = 0L;
        Long year = 0L;
        try {
            // 获得两个时间的毫秒时间差异
            long diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            // year and day are both totals of the same difference, not one the remainder of the
            // other: a gap of 400 days gives year 1 and day 400.
            year = diff / (365L * 24 * 60 * 60 * 1000);
            day = diff / (24 * 60 * 60 * 1000);
            // hour, min and sec are the remainders within the last day; for a gap of 1 day 2h 3m
            // 4s this gives {0, 1, 2, 3, 4}. If end is before start, every field is negative
            // because Java's % keeps the sign of the dividend.
            hour = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            min = (diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000));
            sec = (diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000) / 1000);
            return new Long[]{year, day, hour, min, sec};
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // null means one of the strings did not match the format; callers must check for it before
        // indexing.
        return null;
    }

    //相聊列表消息的时间显示
    public static String getMsgListTimeStr(Context mContext, long time, int type) {
        // currentTime is computed here but not read; the segment is worked out inside timeSegment.
        String currentTime = getCurrentTime(FORMAT_LONG_TIME_ONLY);
        switch (timeSegment(time)) {
            case MSG_TIME_TYPE_TODAY:
                // Today shows an AM/PM-prefixed HH:mm, yesterday a fixed resource string, the last
                // few days a weekday name, and older dates a yyyy年MM月dd日 date.
                return getTodayTimeStr(time, FORMAT_LONG_TIME_ONLY);
            case MSG_TIME_TYPE_YESTERDAY:
                return mContext.getString(R.string.msg_list_yesterday);
            case MSG_TIME_TYPE_OVER_48H:
                return getWeek(mContext.getString(R.string.msg_list_week), String.valueOf(time), FORMAT_LONG_TIME_ONLY);
            case MSG_TIME_TYPE_OVER_WEEK:
                // With type 1 the time is passed to the parse-and-reformat overload; any other
                // type slices the digits directly in getFormatTime(long).
                if (type == 1)
                    return getFormatTime(time, FORMAT_LONG_TIME_ONLY);
                return getFormatTime(time);
            case MSG_TIME_TYPE_OVER_SYS:
                return "";
            default:
                break;
        }
        return "";
    }

    /**
     * Same segment mapping as the overload above, except that older times go through the
     * parse-and-reformat path with the 14-digit input pattern.
     */
    public static String getMsgListTimeStr(Context mContext, long time) {
        // Zero and negative times return "" before timeSegment tries to take substrings of a
        // too-short number.
        if (time < 1) return "";

        switch (timeSegment(time)) {
            case MSG_TIME_TYPE_TODAY:
                return getTodayTimeStr(time, FORMAT_LONG_TIME_ONLY);
            case MSG_TIME_TYPE_YESTERDAY:
                return mContext.getString(R.string.msg_list_yesterday);
            case MSG_TIME_TYPE_OVER_48H:
                return getWeek(mContext.getString(R.string.msg_list_week), String.valueOf(time), FORMAT_LONG_TIME_ONLY);
            case MSG_TIME_TYPE_OVER_WEEK:
                return getFormatTime(time, FORMAT_LONG_TIME_ONLY);
            case MSG_TIME_TYPE_OVER_SYS:
                return "";
            default:
                break;
        }
        return "";
    }

    /**
     * 参数：HHmm  输出true 或 false
     * 判断当前时间是否处于某个时间段内
     */
    public static boolean isInTime(int startTime, int endTime) {
        // Characters 8 to 11 of yyyyMMddHHmmss are HHmm, so 09:05 becomes the int 905.
        String currentTime = getCurrentTime(FORMAT_LONG_TIME_ONLY);
        String currentHourAndMin = currentTime.substring(8, 12);
        int nowTime = Integer.parseInt(currentHourAndMin);
        // Both ends are inclusive. A window that crosses midnight, such as 2200 to 600, has start
        // greater than end and so never matches.
        if (nowTime >= startTime && nowTime <= endTime) {
            return true;
        }
        return false;
    }

    /**
     * 相聊列表的时间显示,单独处理
     * @param mContext
     * @param time
     * @return
     */
    public static String getChatListTimeStr(Context mContext, long time) {
        // Chat list variant that adds the clock time to the yesterday and recent-weekday labels
        // and gives yyyy-MM-dd HH:mm for older times.
        if (time < 1) return "";
        switch (timeSegment(time)) {
            case MSG_TIME_TYPE_TODAY:
                return getTodayTimeStr(time, FORMAT_LONG_TIME_ONLY);
            case MSG_TIME_TYPE_YESTERDAY:
                return mContext.getString(R.string.msg_list_yesterday) + getTodayTimeStr(time, FORMAT_LONG_TIME_ONLY);
            case MSG_TIME_TYPE_OVER_48H:
                // The weekday label and the HH:mm come from two separate parses of the same time
                // and are joined with no separator.
                return getWeek(mContext.getString(R.string.msg_list_week), String.valueOf(time), FORMAT_LONG_TIME_ONLY) + getFormatTimeForChatMin(time, FORMAT_LONG_TIME_ONLY);
            case MSG_TIME_TYPE_OVER_WEEK:
                return getFormatTimeForChat(time, FORMAT_LONG_TIME_ONLY);
            case MSG_TIME_TYPE_OVER_SYS:
                return "";
            default:
                break;
        }
        return "";
    }

    /**
     * 获取带上午/下午前缀的 HH:mm 时间
     *
     * @return
     */
    private static String getTodayTimeStr(long time, String format) {
        // hourAndMin is computed first so the same HH:mm is returned whether or not the later
        // parse succeeds.
        String hourAndMin = getFormatTimeForChatMin(time, FORMAT_LONG_TIME_ONLY);
        SimpleDateFormat formatdate = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatdate.parse(String.valueOf(time)));
            // Minutes since midnight: 15:02 gives 15*60+2 = 902, which falls in the 780–1080 band
            // and gets the PM prefix.
            int minuteOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
            // The first three bands all use the AM prefix, so 00:00 to 12:59 (0–779) is AM, 13:00
            // to 17:59 is PM, and 18:00 onward has no prefix at all.
            if (minuteOfDay >= 0 && minuteOfDay < 240) {
                return BaseApplication.sApplicationContext.getString(R.string.msg_list_am) + hourAndMin;
            } else if (minuteOfDay >= 240 && minuteOfDay < 540) {
                return BaseApplication.sApplicationContext.getString(R.string.msg_list_am) + hourAndMin;
            } else if (minuteOfDay >= 540 && minuteOfDay < 780) {
                return BaseApplication.sApplicationContext.getString(R.string.msg_list_am) + hourAndMin;
            } else if (minuteOfDay >= 780 && minuteOfDay < 1080) {
                return BaseApplication.sApplicationContext.getString(R.string.msg_list_pm) + hourAndMin;
            } else {
                return hourAndMin;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hourAndMin;
    }


    /**
     * @param time
     * @return
     */
    private static String getWeek(String weekStr, String time, String format) {
        // weekStr is the localized prefix from a resource; the weekday character is appended to
        // it.
        SimpleDateFormat formatdate = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatdate.parse(time));

            // Sunday gets "天" and Monday "一".
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                weekStr = weekStr + "天";
            }
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                weekStr = weekStr + "一";
            }
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
                weekStr = weekStr + "二";
            }
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
                weekStr = weekStr + "三";
            }
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
                weekStr = weekStr + "四";
            }
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                weekStr = weekStr + "五";
            }
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                weekStr = weekStr + "六";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If the parse fails, only the bare prefix is returned.
        return weekStr;
    }

    /**
     * 判断变量时间的时间类型
     *
     * @param time
     * @return 0：今天 1：昨天 2：一周内 3：超过一周
     */
    private static int timeSegment(long time) {

        // The current time and the argument are both split into year, month and day strings and
        // compared as integers, with no Date arithmetic.
        String currentTime = getCurrentTime(FORMAT_LONG_TIME_ONLY);
        String currentYear = getYear(currentTime);
        String currentMonth = getMonth(currentTime);
        String currentDay = getDay(currentTime);

        String year = getYear(time);
        String month = getMonth(time);
        String day = getDay(time);
        //不是今年,判断结果为超过一周
        if ((Integer.parseInt(currentYear) - Integer.parseInt(year)) > 0) {
            return 3;
        }
        //不是本月,判断结果为超过一周
        if ((Integer.parseInt(currentMonth) - Integer.parseInt(month)) > 0) {
            return 3;
        }
        //当前13日:6日,13-6=7天
        if ((Integer.parseInt(currentDay) - Integer.parseInt(day)) > 6) {
            return 3;
        } else if ((Integer.parseInt(currentDay) - Integer.parseInt(day)) > 1) {
            return 2;
        } else if ((Integer.parseInt(currentDay) - Integer.parseInt(day)) > 0) {
            return 1;
        }
        // A difference of zero or less, including a later day in the same month, is treated as
        // today.
        return 0;
    }

    /**
     * endTime-startTime的值
     *
     * @param startTime
     * @param endTime
     * @param format
     * @return {天, 小时, 分钟}
     */
    public static Long[] whenLong(String startTime, String endTime, String format) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        Long day = 0L;
        Long hour = 0L;
        Long min = 0L;
        Long sec = 0L;
        try {
            // 获得两个时间的毫秒时间差异
            long diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            // day is the whole number of 24-hour periods; hour and min are what remains inside the
            // last partial day, so 1 day 2h 3m gives {1, 2, 3}. Seconds are dropped.
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            min = (diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000));
            return new Long[]{day, hour, min};
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // null on a parse failure; both isTimeOut methods turn this into false.
        return null;
    }


    /**
     * @param timer:秒
     * @return 返回时间格式00：00：00
     */
    public static String getLiveTimeLong(int timer) {
        // 3725 seconds gives h=1, m_c=125, m=2, c=5 and then "01:02:05". Hours are padded only
        // below 10, so 100 hours or more prints three digits.
        int h = timer / 3600;
        int m_c = timer % 3600;
        int m = m_c / 60;
        int c = m_c % 60;
        StringBuffer sb = new StringBuffer();
        if (h < 10) {
            sb.append("0");
        }
        sb.append(h).append(":");

        if (m < 10) {
            sb.append("0");
        }
        sb.append(m).append(":");

        if (c < 10) {
            sb.append("0");
        }
        sb.append(c);
        return sb.toString();
    }

    /**
     * 获取守护的时间
     *
     * @param secs
     * @return
     */
    public static String getGuardTimeLong(long secs) {
        // Whole days are split off first and the rest goes through getLiveTimeLong: 90061 seconds
        // gives day 1 and 3661 seconds, so the output is 1, the day resource text, a space, and
        // "01:01:01".
        int day = (int) (secs / (3600 * 24));
        StringBuffer sb = new StringBuffer();
        String sday = day + BaseApplication.sApplicationContext.getResources().getString(R.string.day);
        int second = (int) (secs % (3600 * 24));
        String time = getLiveTimeLong(second);
        sb.append(sday).append(" ").append(time);
        return sb.toString();
    }

    public static String getWhenLong12() {
        // Counts down from now to 23:59:59 of today, built from the first ten characters
        // (yyyy-MM-dd) of the current time.
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_LONG_TIME);
        String currentTime = getCurrentTime(FORMAT_LONG_TIME).substring(0, 10);

        String formatTime = currentTime + " 23:59:59";
        try {
            long formatLong = format.parse(formatTime).getTime();

            long currentLong = new Date().getTime();

            // At 22:30:00 the difference is 1h 29m 59s, which prints as "01:29:59"; the parsed end
            // time has no milliseconds, so the current time's milliseconds are cut off by the
            // integer divisions.
            long diff = formatLong - currentLong;

            long mHour = (diff % formatLong / (60 * 60 * 1000));
            long mMin = (diff % formatLong % (60 * 60 * 1000) / (60 * 1000));
            long mSec = (diff % formatLong % (60 * 60 * 1000) % (60 * 1000) / 1000);
            StringBuffer sb = new StringBuffer();
            if (mHour < 10) {
                sb.append("0");
            }
            sb.append(mHour).append(":");
            if (mMin < 10) {
                sb.append("0");
            }
            sb.append(mMin).append(":");
            if (mSec < 10) {
                sb.append("0");
            }
            sb.append(mSec);

            return sb.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 是否超过制定时间，(endT - startTime > Xmin)
     *
     * @param startT   ： sql生成的时间
     * @param endTime  ：现在的时间
     * @param timeForm ：时间的格式类型
     * @return
     */
    public static boolean isTimeOut3min(String startT, String endTime, String timeForm) {
        // whenLong returns {day, hour, min} with the sign of endTime minus startTime; Math.abs
        // below makes the check the same in either direction.
        Long[] whenLongs = whenLong(startT, endTime, timeForm);
        if (whenLongs == null) return false;
        // Only the hour field past the whole days is tested, so 2h 59m gives false and 3h 0m gives
        // true; minutes never count here.
        if ((Math.abs(whenLongs[0]) > 0) || (Math.abs(whenLongs[1]) > 2)) { //绝对值大于0天 或 绝对值大于2小时认为超时
            return true;
        }
        return false;
    }

    /**
     * 是否超过制定时间，(endT - startTime > Xmin)
     *
     * @param startT   ： sql生成的时间
     * @param endTime  ：现在的时间
     * @param timeForm ：时间的格式类型
     * @return
     */
    public static boolean isTimeOut2min(String startT, String endTime, String timeForm) {
        // Uses the same whenLong split as isTimeOut3min, but with a minute-level threshold.
        Long[] whenLongs = whenLong(startT, endTime, timeForm);
        if (whenLongs == null) return false;
        LogUtils.d("whenLong" + Arrays.toString(whenLongs) + "startTime:" + startT + "endTime:" + endTime);
        // 1m 59s gives {0, 0, 1} and returns false; 2m 0s gives {0, 0, 2} and returns true.
        // Seconds are discarded before the test.
        if ((Math.abs(whenLongs[0]) > 0) || Math.abs(whenLongs[1]) > 0 || Math.abs(whenLongs[2]) >= 2) { //绝对值大于0天 或 大于0小时 或 不少于2分钟认为超时
            return true;
        }
        return false;
    }

    /**
     * @param time：以yyyyMMdd开头的时间字符串
     * @return
     */
    public static String getMonth(String time) {
        // Like the long overload, this expects the string to start with yyyyMMdd and throws when
        // it has fewer than six characters.
        return time.substring(4, 6);
    }

    /**
     * @param time
     * @return
     */
    public static String getDay(String time) {
        return time.substring(6, 8);
    }

    /**
     * @param time：yyyyMMddHHmm...，如 201806041502
     * @return "15:02"
     */
    public static String getHouse(String time) {
        // Needs at least twelve characters; the hour and minute are copied as text with no range
        // check.
        return time.substring(8, 10) + ":" + time.substring(10, 12);
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String getCurrentTime(String format) {
        // A new SimpleDateFormat is made on every call because instances hold mutable parse state
        // and are not thread-safe.
        long now = System.currentTimeMillis();
        SimpleDateFormat formatdate = new SimpleDateFormat(format);
        return formatdate.format(new Date(now));
    }

    /**
     * @return 获得指定格式yyyy年MM月dd日 的时间
     */
    public static String getFormatTime(long time) {
        // Pure substring slicing with no validation, so the number must have at least eight
        // digits.
        String s = String.valueOf(time);
        return s.substring(0, 4) + "年" + s.substring(4, 6) + "月" + s.substring(6, 8) + "日";
    }

    /**
     * @param time 传入的是time_sql，为了获取yyyy年MM月dd日 hh:mm a格式的时间
     * @return
     */
    public static String getFormatDateAndTime(long time) {
        // Needs at least twelve digits (yyyyMMddHHmm); seconds, if present, are ignored.
        String s = String.valueOf(time);
        String yyyy = s.substring(0, 4);
        String MM = s.substring(4, 6);
        String dd = s.substring(6, 8);
        String hh = s.substring(8, 10);
        String mm = s.substring(10, 12);
        int hourOfDay = Integer.parseInt(hh);
        String a;
        int h;
        int m = Integer.parseInt(mm);
        // Hour 12 stays 12 and is marked "p.m", 13 becomes 1 "p.m", and 0 stays 0 "a.m". The hour
        // is not padded but the minutes keep their two digits, so 15:02 shows "3:02 p.m".
        if (hourOfDay > 11) {
            a = "p.m"; //12点认为是下午
            h = hourOfDay > 12 ? hourOfDay - 12 : hourOfDay;
        } else {
            a = "a.m";
            h = hourOfDay;
        }

        return yyyy + "年" + MM + "月" + dd + "日 " + String.valueOf(h) + ":" + mm + " " + a;
    }

    /**
     * @return 获得指定格式yyyy年MM月dd日 的时间
     */
    public static String getFormatTime(long time, String format) {
        // The input is parsed with the caller's pattern and printed as yyyy年MM月dd日; a mismatch
        // prints the stack trace and returns "".
        SimpleDateFormat formatdate = new SimpleDateFormat(format);
        SimpleDateFormat formatdate2 = new SimpleDateFormat(FORMAT_LONG_DATE);
        try {
            return formatdate2.format(formatdate.parse(String.valueOf(time)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @return 获得指定格式yyyy-MM-dd HH:mm 的时间
     */
    public static String getFormatTimeForChat(long time, String format) {
        // Same parse-then-format pattern, with yyyy-MM-dd HH:mm as the output layout.
        SimpleDateFormat formatdate = new SimpleDateFormat(format);
        SimpleDateFormat formatdate2 = new SimpleDateFormat(FORMAT_LONG_TIME_2);
        try {
            return formatdate2.format(formatdate.parse(String.valueOf(time)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @return 获得指定格式HH:mm 的时间
     */
    public static String getFormatTimeForChatMin(long time, String format) {
        // Output keeps only HH:mm in 24-hour form; getTodayTimeStr adds the AM/PM label to this.
        SimpleDateFormat formatdate = new SimpleDateFormat(format);
        SimpleDateFormat formatdate2 = new SimpleDateFormat(FORMAT_HOUR_MIN);
        try {
            return formatdate2.format(formatdate.parse(String.valueOf(time)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将json中的配置的格式，改为提供的显示格式
     *
     * @param str:json中的时间字符串
     * @param formatJson：json中的时间字符串格式
     * @param formatShow：提供的显示格式
     * @return
     */
    public static String getFormatTimeForJson(long str, String formatJson, String formatShow) {
        // General form of the reformatters above: the numeric value is turned to text, parsed with
        // formatJson and printed with formatShow.
        SimpleDateFormat formatdate = new SimpleDateFormat(formatJson);
        SimpleDateFormat formatdate2 = new SimpleDateFormat(formatShow);
        try {
            return formatdate2.format(formatdate.parse(String.valueOf(str)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param time:yyyyMMddHHmmss
     * @return 秒数
     */
    public static long getFormatTimeForDate(long time) {
        // Returns epoch seconds, reading the digits in the device's default time zone; 0 stands
        // for a parse failure.
        SimpleDateFormat formatdate = new SimpleDateFormat(FORMAT_LONG_TIME_ONLY);
        try {
            return formatdate.parse(String.valueOf(time)).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same body as getFormatTimeForDate.
     */
    public static long getFormatTimeForDate1(long time) {
        SimpleDateFormat formatdate = new SimpleDateFormat(FORMAT_LONG_TIME_ONLY);
        try {
            return formatdate.parse(String.valueOf(time)).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getStringForTime(String format, Date date) {
        // Formats with the device's default locale and time zone.
        SimpleDateFormat formatdate = new SimpleDateFormat(format);
        return formatdate.format(date);
    }

    /**
     * 描述：将秒数格式化为播放时间.
     *
     * @param time ，int类型
     * @return the time for sec
     */
    public static String getTimeForSec(int time) {
        // Below one minute, the seconds are padded to two digits after "00:", so 5 gives "00:05"
        // and 42 gives "00:42".
        if (time < 10) {
            return "00:0" + time;
        } else if (time < 60) {
            return "00:" + time;
        }
        if (time < 60 * 60) {
            // i is whole minutes and j the seconds left over: 75 gives i=1, j=15 and then "01:15".
            int i = time / 60;
            int j = time - 60 * i;
            if (i < 10) {
                if (j < 10) {
                    return "0" + i + ":0" + j; //"01:02"
                } else return "0" + i + ":" + j; //"01:32"
            } else {
                if (j < 10) {
                    return i + ":0" + j; //"21:02"
                } else {
                    return i + ":" + j; //"21:22"
                }
            }
        } else {
            // From one hour up, the output switches to H:MM:SS form, so 3725 gives hour 1, k=125,
            // min 2, second 5 and then "01:02:05".
            int hour = time / 60 / 60;
            int k = time - hour * 60 * 60;
            int min = k / 60;
            int second = k - 60 * min;

            if (hour < 10) {
                if (min < 10) {
                    if (second < 10) {
                        return "0" + hour + ":0" + min + ":0" + second; //"01:02:02"
                    } else
                        return "0" + hour + ":0" + min + ":" + second; //"01:02:32"
                } else {
                    if (second < 10) {
                        return "0" + hour + ":" + min + ":0" + second; //"01:12:02"
                    } else
                        return "0" + hour + ":" + min + ":" + second; //"01:12:34"
                }
            } else {
                if (min < 10) {
                    if (second < 10) {
                        return hour + ":0" + min + ":0" + second; //"12:02:02"
                    } else {
                        return hour + ":0" + min + ":" + second; //"12:02:22"
                    }
                } else {
                    if (second < 10) {
                        return hour + ":" + min + ":0" + second; //"12:32:02"
                    } else {
                        return hour + ":" + min + ":" + second; //"12:32:22"
                    }
                }
            }
        }
    }

    /**
     * time here is epoch milliseconds, unlike the yyyyMMddHHmmss numbers used by most other
     * methods.
     */
    public static String stampToDate(long time, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    //取时间的前8位 yyyyMMdd
    public static String getday(long time) {
        // Throws when the number has fewer than eight digits.
        return String.valueOf(time).substring(0, 8);
    }


    /**
     * @return 是否是今天
     */
    public static boolean isToday(long time) {
        // A string comparison of today's yyyyMMdd with the first eight digits of the argument.
        String currentDate = getCurrentTime(FORMAT_LONG_DATE_ONLY);
        String day = getday(time);
        if (currentDate.equals(day)) { //如果是今天
            return true;
        }
        return false;
    }

    /**
     * @return 是否是本周
     */
    public static boolean isThisWeek(long time) {
        // A parse failure returns false.
        SimpleDateFormat formatdate = new SimpleDateFormat(FORMAT_LONG_TIME_ONLY);
        Date format_date = null;
        try {
            format_date = formatdate.parse(String.valueOf(time));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        Calendar format_calendar = Calendar.getInstance(); // 存放格式化的时间
        format_calendar.setFirstDayOfWeek(Calendar.MONDAY);//周一作为一周的开始
        // The current week number is read before setTime replaces the calendar's time; reordering
        // these lines would compare the argument's week with itself.
        int ofWeek_week = format_calendar.get(Calendar.WEEK_OF_YEAR);//返回此Calendar日历是第几周
        format_calendar.setTime(format_date); //指定的时间
        int format_week = format_calendar.get(Calendar.WEEK_OF_YEAR); // 返回指定时间是第几周
        // Only WEEK_OF_YEAR is compared, not the year, so the same week number in another year
        // also matches.
        return format_week == ofWeek_week;
    }

    /**
     * @return 是否是本月
     */
    public static boolean isMonth(long time) {
        // Only the month digits are compared, so the same month in a different year counts as this
        // month.
        String currentDate = getCurrentTime(FORMAT_LONG_DATE_ONLY);
        String day = time + "";
        String dateMon = currentDate.substring(4, 6);
        String monMon = day.substring(4, 6);
        if (Integer.parseInt(dateMon) - Integer.parseInt(monMon) == 0) { //如果是本月
            return true;
        }
        return false;
    }

    /**
     * The exact negation of isMonth: any other month number, past or future, returns true.
     */
    public static boolean isBefore(long time) {
        String currentDate = getCurrentTime(FORMAT_LONG_DATE_ONLY);
        String day = time + "";
        String dateMon = currentDate.substring(4, 6);
        String monMon = day.substring(4, 6);
        if (Integer.parseInt(dateMon) - Integer.parseInt(monMon) != 0) { //如果是之前的月
            return true;
        }
        return false;
    }

    // 将时间转换为字符串
    public static String DateToStr(Date date) {

        // Same layout as FORMAT_LONG_TIME.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String str = format.format(date);

        return str;
    }

    // 将字符串转为时间
    public static Date StrToDate(String str) {
        // DateFormat.parse reads only a leading match, so "yyyy-MM-dd HH:mm:ss" text parses to
        // midnight of that date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // null when the text does not start with a yyyy-MM-dd date.
        return date;
    }

    /**
     * 相聊界面, 返回 MM/dd 月日
     *
     * @param time
     * @return
     */
    public static String getChatListFormatTime(String time) {
        // Appending happens step by step inside the try block, so a string of six or seven
        // characters returns "MM/"; a shorter string or null returns "".
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(time.substring(4, 6)).append('/').append(time.substring(6, 8));
        } catch (Exception e) {
            // 字符串过短时返回已拼接的部分
        }
        return builder.toString();
    }
}
