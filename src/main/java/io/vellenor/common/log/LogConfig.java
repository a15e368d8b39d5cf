/*
 * Logging constants: DIR_PATH expects three values for String.format, and LOWEST_LEVEL is I, above
 * V and D in LogLevel.
 */
package io.vellenor.common.log;

public class LogConfig {
    /**
     * SD卡上的日志目录：SD卡目录/应用名/log/设备名
     */
    public static final String DIR_PATH = "%s/%s/log/%s";
    /**
     * Logger.start 反射创建的日志实现
     */
    public static final String CLASS_NAME = "io.vellenor.common.log.SystemLogger";
    public static final LogLevel LOWEST_LEVEL = LogLevel.I;
    /**
     * 日志文件保存天数
     */
    public static final int EXPIRED_DAYS = 7;
}
