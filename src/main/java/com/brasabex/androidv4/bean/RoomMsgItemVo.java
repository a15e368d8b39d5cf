/*
 * Plain holder pairing an int type code with a message string, both public and unchecked.
 */
package com.brasabex.androidv4.bean;

public class RoomMsgItemVo {

	public int type;

	public String msg;
}
