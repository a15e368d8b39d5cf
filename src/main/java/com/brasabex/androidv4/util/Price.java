/*
 * Formats an amount as text with at least one integer digit and exactly two decimals, for example
 * 0.5 becomes 0.50.
 */
package com.brasabex.androidv4.util;

import java.text.DecimalFormat;

public class Price {
    public static String format(double amount){
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足
        return decimalFormat.format(amount);//format 返回的是字符串
    }
}
