/*
 * Event object that tags a download callback with one of the DOWNLOAD_* type codes. The
 * constructor sets the code and the setter can change it later.
 */
package com.brasabex.androidv4.bean;

public class DownloadCallBackEvent {

    public static final int DOWNLOAD_ERROR = -1;
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_PROGRESS = 2;
    public static final int DOWNLOAD_STOP = 3;
    public static final int DOWNLOAD_START = 4;
    public static final int DOWNLOAD_EXIST = 5;
    public static final int DOWNLOAD_EXIST_LIST = 6;
    public static final int DOWNLOAD_DELETE = 7;

    public DownloadCallBackEvent(int callBackType) {
        this.callBackType = callBackType;
    }

    /**
     * Nothing checks this value against the constants above, so any int is stored as given.
     */
    private int callBackType;


    public int getCallBackType() {
        return callBackType;
    }

    public void setCallBackType(int callBackType) {
        this.callBackType = callBackType;
    }
}
