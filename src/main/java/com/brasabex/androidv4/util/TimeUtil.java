/*
 * Formats and parses times in three shapes: epoch milliseconds, compact yyyyMMddHHmmss strings (or
 * longs holding those digits), and display strings. The parse helpers read the compact form with
 * the shared yyyymmddhhmmss formatter. They print any ParseException and return an empty string or
 * false instead of throwing. The same-day and same-month checks format both the given time and the
 * current clock with one pattern and compare the text, so the pattern sets how fine the match is.
 * Formatting uses the device's default time zone.
 */
package com.brasabex.androidv4.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static final SimpleDateFormat datetimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat datetimeFormat3 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    public static final SimpleDateFormat datetimeFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat datetimeFormat2 = new SimpleDateFormat("MM/dd HH:mm");
    public static final SimpleDateFormat yyyymmddhhmmss = new SimpleDateFormat("yyyyMMddHHmmss");
    public static final SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyyMMdd");
    public static final SimpleDateFormat mmssFormat = new SimpleDateFormat("mm:ss");
    public static final SimpleDateFormat hhmmFormat = new SimpleDateFormat("HH:mm");
    public static final String FORMAT_LONG_DATE_Y_M_D = "yyyy-MM-dd";
    public static final String FORMAT_LONG_DATE_ONLY = "yyyyMMdd";
    public static final String FORMAT_LONG_DATE_DAY = "yyyyMMddhhmmss";

    public static String formatLongTime(String dateFormat, long mTime) {
        // A new formatter is built on each call with a fixed locale, so caller-supplied patterns
        // never touch the shared instances.
        SimpleDateFormat selfFormat = new SimpleDateFormat("", Locale.SIMPLIFIED_CHINESE);
        selfFormat.applyPattern(dateFormat);
        return selfFormat.format(mTime);
    }

    public static boolean sameDay(long times) {
        // Compares calendar days as yyyyMMdd text, so two times only minutes apart on either side
        // of local midnight give false.
        if (formatLongTime(FORMAT_LONG_DATE_ONLY, times)
                .equals(formatLongTime(FORMAT_LONG_DATE_ONLY,
                        System.currentTimeMillis()))) {
            return true;
        }
        return false;
    }

    public static String formatMmssTime(Date date) {
        return mmssFormat.format(date);
    }

    public static String getHHMMTime(String time) {
        Date date = null;
        try {
            // Expects the compact form; a string ending in 083000 yields "08:30", and unparseable
            // input yields "".
            date = yyyymmddhhmmss.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? "" : hhmmFormat.format(date);
    }

    /**
     * Pads month, day, hour and minute below 10 with a leading zero. Year Y with 3, 7, 9, 5 gives
     * "Y-03-07 09:05", and the month is printed exactly as passed, with no offset.
     */
    public static String getTimeDisplay(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minuteOfHour) {
        StringBuffer sb = new StringBuffer();
        sb.append(String.valueOf(year));
        if (monthOfYear < 10) {
            sb.append("-0" + String.valueOf(monthOfYear));
        } else {
            sb.append("-" + String.valueOf(monthOfYear));
        }
        if (dayOfMonth < 10) {
            sb.append("-0" + String.valueOf(dayOfMonth));
        } else {
            sb.append("-" + String.valueOf(dayOfMonth));
        }
        sb.append(" ");
        if (hourOfDay < 10) {
            sb.append("0" + String.valueOf(hourOfDay));
        } else {
            sb.append(String.valueOf(hourOfDay));
        }
        if (minuteOfHour < 10) {
            sb.append(":0" + String.valueOf(minuteOfHour));
        } else {
            sb.append(":" + String.valueOf(minuteOfHour));
        }
        return sb.toString();
    }

    /**
     * Same fields with no separators, followed by "00" for seconds, giving the compact form that
     * the parse helpers here read back. Year Y with 3, 7, 9, 5 gives Y0307090500.
     */
    public static String getTimeString(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minuteOfHour) {
        StringBuffer sb = new StringBuffer();
        sb.append(String.valueOf(year));
        if (monthOfYear < 10) {
            sb.append("0" + String.valueOf(monthOfYear));
        } else {
            sb.append(String.valueOf(monthOfYear));
        }
        if (dayOfMonth < 10) {
            sb.append("0" + String.valueOf(dayOfMonth));
        } else {
            sb.append(String.valueOf(dayOfMonth));
        }
        if (hourOfDay < 10) {
            sb.append("0" + String.valueOf(hourOfDay));
        } else {
            sb.append(String.valueOf(hourOfDay));
        }
        if (minuteOfHour < 10) {
            sb.append("0" + String.valueOf(minuteOfHour));
        } else {
            sb.append(String.valueOf(minuteOfHour));
        }
        sb.append("00");
        return sb.toString();
    }


    public static String longTimeToString(Long time) {
        // Zero is treated as no time and gives ""; a null Long throws on unboxing here.
        if (time == 0) {
            return "";
        }
        // The long's decimal digits are parsed as yyyyMMddHHmmss, so it must hold that compact
        // form and not epoch milliseconds.
        String timeStr = String.valueOf(time);
        Date date = null;
        try {
            date = yyyymmddhhmmss.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? "" : datetimeFormat3.format(date);
    }

    /**
     * Same parse as longTimeToString but without the zero check; the output is yyyy-MM-dd HH:mm.
     */
    public static String longTimeToString1(Long time) {
        String timeStr = String.valueOf(time);
        Date date = null;
        try {
            date = yyyymmddhhmmss.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? "" : datetimeFormat1.format(date);
    }

    public static String longTimeToString2(Long time) {
        return longTimeToString2(String.valueOf(time));
    }

    /**
     * Parses the compact form and drops the year from the output: MM/dd HH:mm.
     */
    public static String longTimeToString2(String timeStr) {
        Date date = null;
        try {
            date = yyyymmddhhmmss.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? "" : datetimeFormat2.format(date);
    }

    /**
     * Takes epoch milliseconds, while the String overload below takes compact yyyyMMddHHmmss text.
     */
    public static boolean isToday(long time) {
        return isThisTime(time, FORMAT_LONG_DATE_Y_M_D);
    }

    public static boolean isToday(String time) {
        return isThisTime(time, FORMAT_LONG_DATE_Y_M_D);
    }

    public static boolean isThisMonth(long time) {
        return isThisTime(time, "yyyy-MM");
    }

    /**
     * With "yyyy" this matches the same year, and with "yyyy-MM-dd HH" the same hour of the same
     * day.
     */
    public static boolean isThisTime(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String param = sdf.format(date);//参数时间
        String now = sdf.format(new Date());//当前时间
        return param.equals(now);
    }

    /**
     * Parses compact text first; input that cannot be parsed returns false.
     */
    public static boolean isThisTime(String timeStr, String pattern) {
        Date date = null;
        try {
            date = yyyymmddhhmmss.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null)
            return false;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String param = sdf.format(date);//参数时间
        String now = sdf.format(new Date());//当前时间
        return param.equals(now);
    }

    public static String getStringForTime(String pattern, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * Parses yyyy-MM-dd into epoch milliseconds at local midnight. Null or empty input uses
     * today's date, and a parse failure returns 0.
     */
    public static long getStringToTime(String str) {
        if (TextUtils.isEmpty(str)) {
            str = getStringForTime(FORMAT_LONG_DATE_Y_M_D, new Date());
        }
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_LONG_DATE_Y_M_D);
        long time = 0;
        try {
            time = sdf.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

}
