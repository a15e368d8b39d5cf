/*
 * Joins array items with a divider, for example a and b with ", " gives "a, b"; a null or empty
 * array returns null.
 */
package com.brasabex.androidv4.util;

public class StringUtil {
    public static <T> String fromArray(T[] array, String divider) {
        StringBuilder sb = new StringBuilder();
        if (array == null || array.length == 0) {
            return null;
        }
        for (T item : array) {
            sb.append(item).append(divider);
        }
        sb.delete(sb.length() - divider.length(), sb.length());

        return sb.toString();
    }
}
