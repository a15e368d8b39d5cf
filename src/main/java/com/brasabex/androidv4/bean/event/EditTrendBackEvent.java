/*
 * Event with no fields; only its type carries the meaning.
 */
package com.brasabex.androidv4.bean.event;

/**
 * 取消动态
 */
public class EditTrendBackEvent {
	public EditTrendBackEvent() {

	}

}
