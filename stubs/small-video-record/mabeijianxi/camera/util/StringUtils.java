// Stand-in for small-video-record2 (not served here): its string helpers.
package mabeijianxi.camera.util;

public final class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
