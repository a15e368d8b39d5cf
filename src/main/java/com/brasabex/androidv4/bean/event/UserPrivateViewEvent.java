/*
 * Carries one public boolean, fixed by the constructor unless reassigned directly.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 用户主页中私密状态
 */
public class UserPrivateViewEvent {

    public boolean isChecked;

    public UserPrivateViewEvent(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
