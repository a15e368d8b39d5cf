/*
 * Holds one public isShow flag, set at construction; the class has no no-argument constructor.
 */
package com.brasabex.androidv4.bean;

public class VipButtonBean {

	public boolean isShow;

	public VipButtonBean(boolean isShow) {
		this.isShow = isShow;
	}
}
