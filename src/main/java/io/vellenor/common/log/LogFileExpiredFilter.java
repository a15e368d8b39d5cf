/*
 * Names shorter than eight characters, or whose prefix fails to parse, are rejected rather than
 * thrown on.
 */
package io.vellenor.common.log;

import java.io.File;
import java.io.FilenameFilter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 接受日期早于 LogConfig.EXPIRED_DAYS 天前的日志文件（按文件名中的 yyyyMMdd）
 */
public class LogFileExpiredFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        if (name == null || name.length() < 8) return false;
        try {
            long time = new SimpleDateFormat("yyyyMMdd", Locale.US).parse(name.substring(0, 8)).getTime();
            // The window is 604,800,000 ms, and 24L keeps the product long. The prefix parses to
            // local midnight in the default time zone.
            return System.currentTimeMillis() - time > LogConfig.EXPIRED_DAYS * 24L * 60 * 60 * 1000;
        } catch (ParseException e) {
            return false;
        }
    }
}
