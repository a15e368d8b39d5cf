/*
 * EventBus event carrying what its subscribers read.
 */
package com.brasabex.androidv4.bean;

/**
 * Both fields are public and have setters, so senders may fill type and infor either way before
 * posting.
 */
public class UpdateUserDataEvent {

    public int type;
    public String infor;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInfor() {
        return infor;
    }

    public void setInfor(String infor) {
        this.infor = infor;
    }
}
