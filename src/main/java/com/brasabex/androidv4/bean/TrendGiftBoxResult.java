/*
 * Result type holding a task description string and an int diamond count, each behind a getter and
 * setter with no checks.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class TrendGiftBoxResult extends BaseResultEntity {

	private String describe_task;
	/**
	 * Stays 0 until set.
	 */
	private int my_diamonds;

	public String getDescribe_task() {
		return describe_task;
	}

	public void setDescribe_task(String describe_task) {
		this.describe_task = describe_task;
	}

	public int getMy_diamonds() {
		return my_diamonds;
	}

	public void setMy_diamonds(int my_diamonds) {
		this.my_diamonds = my_diamonds;
	}
}
