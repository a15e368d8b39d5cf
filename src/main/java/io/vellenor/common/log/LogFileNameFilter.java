/*
 * matches() needs the whole name to fit, so 12345678_1.log passes while 12345678_1.log.bak and
 * 12345678_.log fail.
 */
package io.vellenor.common.log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * 日志文件名形如 yyyyMMdd_NNN.log
 */
public class LogFileNameFilter implements FilenameFilter {
    private static final Pattern NAME = Pattern.compile("\\d{8}_\\d+\\.log");

    @Override
    public boolean accept(File dir, String name) {
        return name != null && NAME.matcher(name).matches();
    }
}
