/*
 * Formats a number as text with exactly two decimals, rounding half up.
 */
package io.vellenor.common.util;

import java.math.BigDecimal;

public class MathsUtil {


    /**
     * 保留两位小数点
     */
    public static String format2RadixPoint(Double num) {

        // The shortest decimal form of the double is used, so 2.675 becomes 2.68; a null argument fails on
        // unboxing.
        BigDecimal bigDecimal = BigDecimal.valueOf(num);

        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }


}
