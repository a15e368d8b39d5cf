/*
 * Plain holder for two URL strings, default_url and pay_url, each behind a getter and setter and
 * null until set.
 */
package com.brasabex.androidv4.bean;

public class UrlBean {

	private String default_url;
	private String pay_url;

	public String getDefault_url() {
		return default_url;
	}

	public void setDefault_url(String default_url) {
		this.default_url = default_url;
	}

	public String getPay_url() {
		return pay_url;
	}

	public void setPay_url(String pay_url) {
		this.pay_url = pay_url;
	}
}
