/*
 * Plain data holder for one sorted-list row: a display name, the first pinyin letter used for
 * grouping and ordering, an avatar URL, a friend count and a VIP flag. Each field has a getter and
 * a setter with no checks.
 */
package com.brasabex.androidv4.widget.view.sortlistview;

public class SortModel {

	private String name;   //展示的数据
	private String sortLetters;  //显示数据拼音的首字母
	private String head_url;
	private int friendcount;
	private boolean isvip;
	public String getHead_url() {
		return head_url;
	}
	public void setHead_url(String head_url) {
		this.head_url = head_url;
	}
	public int getFriendcount() {
		return friendcount;
	}
	public void setFriendcount(int friendcount) {
		this.friendcount = friendcount;
	}
	public boolean isvip() {
		return isvip;
	}
	public void setIsvip(boolean isvip) {
		this.isvip = isvip;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSortLetters() {
		return sortLetters;
	}
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}




}
