/*
 * Result type that combines scalar sca_gold values with two lists: CurrencyOrderBean entries in
 * list and ScagoldChargeBean entries in scaGold_exchange_list. Every field is private and reached
 * only through its getter and setter, with no checks or conversion between them.
 */
package com.brasabex.androidv4.bean;

import com.brasabex.androidv4.bean.mypackge.CurrencyOrderBean;
import com.brasabex.androidv4.bean.mypackge.ScagoldChargeBean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class ScaGoldInfoResult extends BaseResultEntity {

	/**
	 * The only numeric amount here; sca_gold_pool, currency and my_sca_gold are strings, so any
	 * arithmetic on them needs parsing first.
	 */
	private double total_amount;
	private String sca_gold_pool;
	private String currency;
	private String my_sca_gold;
	private List<CurrencyOrderBean> list;


	/**
	 * The mixed-case name is used as it stands, and its getter and setter follow it.
	 */
	private List<ScagoldChargeBean> scaGold_exchange_list;

	public List<ScagoldChargeBean> getScaGold_exchange_list() {
		return scaGold_exchange_list;
	}

	public void setScaGold_exchange_list(List<ScagoldChargeBean> scaGold_exchange_list) {
		this.scaGold_exchange_list = scaGold_exchange_list;
	}

	public List<CurrencyOrderBean> getList() {
		return list;
	}

	public void setList(List<CurrencyOrderBean> list) {
		this.list = list;
	}

	public double getTotal_amount() {
		return total_amount;
	}

	public void setTotal_amount(double total_amount) {
		this.total_amount = total_amount;
	}

	public String getSca_gold_pool() {
		return sca_gold_pool;
	}

	public void setSca_gold_pool(String sca_gold_pool) {
		this.sca_gold_pool = sca_gold_pool;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getMy_sca_gold() {
		return my_sca_gold;
	}

	public void setMy_sca_gold(String my_sca_gold) {
		this.my_sca_gold = my_sca_gold;
	}


}
