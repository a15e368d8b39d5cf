/*
 * Its only constructor sets all four fields, and declaring it removes Java's implicit no-argument
 * constructor.
 */
package com.brasabex.androidv4.bean;

public class NoticeTopBean {

    public String title;
    public int imageRes;
    public int textColor;
    public int type;

    public NoticeTopBean(String title, int imageRes, int textColor, int type) {
        this.title = title;
        this.imageRes = imageRes;
        this.textColor = textColor;
        this.type = type;
    }
}
