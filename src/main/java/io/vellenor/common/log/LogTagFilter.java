/*
 * A tag of only spaces is rejected once trimmed.
 */
package io.vellenor.common.log;

/**
 * 只接受非空的 TAG
 */
public class LogTagFilter {
    public boolean accept(String tag) {
        return tag != null && tag.trim().length() > 0;
    }
}
