/*
 * Base class that gives every push message an int im_code, plus two string constants.
 */
package com.brasabex.androidv4.bean.push;

/**
 * 推送类基类
 */
public class BasePush {
    public static final String IM_CODE = "im_code";
    public static final String IC = "IC";
    /**
     * 推送 code
     */
    public int im_code;

}
