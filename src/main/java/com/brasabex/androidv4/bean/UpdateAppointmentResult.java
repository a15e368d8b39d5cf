/*
 * Result type carrying one int, my_diamonds, which stays 0 unless setMy_diamonds is called.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class UpdateAppointmentResult extends BaseResultEntity {

	private int my_diamonds;

	public int getMy_diamonds() {
		return my_diamonds;
	}

	public void setMy_diamonds(int my_diamonds) {
		this.my_diamonds = my_diamonds;
	}
}
