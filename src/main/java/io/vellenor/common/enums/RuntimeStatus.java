/*
 * One constant, NORMAL, is the only runtime state defined.
 */
package io.vellenor.common.enums;

/**
 * 应用运行状态
 */
public enum RuntimeStatus {
    NORMAL
}
