/*
 * Formats counts and prices for display: abbreviation to K or M, fixed two-decimal amounts and
 * thousands-grouped integers.
 */
package com.brasabex.androidv4.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtils {
    private static final String FANS_FORMAT_M = "%d.%dM";
    private static final String FANS_FORMAT_K = "%d.%dK";

    /**
     * Divides by 1,000 or 1,000,000 and floors to two decimals, so 1,234,567 becomes 1.234567 and
     * then "1.23M"; values below 1,000 are returned as they are.
     */
    public static String getNumberFormat(long number) {
        if (number >= 1000000) {
            double temp = (double) number / (double) 1000000;
            return formatPrice(temp, false) + "M";
        } else if (number >= 1000) {
            double temp = (double) number / (double) 1000;
            return formatPrice(temp, false) + "K";
        } else {
            return "" + number;
        }
    }

    /**
     * 默认向下保留两位小数
     *
     * @param price
     * @return
     */
    public static String formatPrice(double price, boolean needRound) {
        // Uses the default locale's symbols; 1234.567 gives "1,234.56" when flooring and
        // "1,234.57" with HALF_UP.
        DecimalFormat format = new DecimalFormat();
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        format.setGroupingSize(3);
        format.setRoundingMode(needRound ? RoundingMode.HALF_UP : RoundingMode.FLOOR);
        return format.format(price);
    }

    /**
     * The pattern has no fraction digits, so a double is rounded to a whole number before
     * grouping.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("###,###");

    public static String formatPrice(long price) {
        return decimalFormat.format(price);
    }

    public static String formatPrice(double price) {
        return decimalFormat.format(price);
    }

    public static String formatFansNumber(int num) {
        return formatFansNumber(num, "0");
    }

    /**
     * Truncates to one decimal place: 1,250,000 gives "1.2M" and 1,999 gives "1.9K". Zero and
     * negative values return the placeholder.
     */
    public static String formatFansNumber(int num, String placeholder) {
        if (num <= 0) {
            return placeholder;
        }
        if (num >= 1000000) {
            int currentNumInt = num / 1000000;
            int currentNumDecimal = ((num % 1000000) / 100000);
            return String.format(FANS_FORMAT_M, currentNumInt, currentNumDecimal);
        } else if (num >= 1000) {
            int currentNumInt = num / 1000;
            int currentNumDecimal = ((num % 1000) / 100);
            return String.format(FANS_FORMAT_K, currentNumInt, currentNumDecimal);
        } else {
            return String.valueOf(num);
        }
    }
}
