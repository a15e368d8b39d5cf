/*
 * Result holding an AddressBean and a list of InvoiceBean entries with type, company, barcode,
 * compile, email and a string default marker.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class UserInvoiceListResult extends BaseResultEntity {

	public AddressBean          address_info;
	public List<InvoiceBean> invoiceList;

	public static class InvoiceBean {

		public int     invoiceType;
		public String  companyName;
		public String  barcode;
		public String  compile;
		public String  email;
		public String  isDefault;
		/**
		 * 发票id
		 */
		public long    invoiceId = -1;
		/**
		 * 捐赠代码
		 */
		public int  donateCode;

		/**
		 * Starts at -1 like invoiceId, so an entry whose type was never set differs from one set
		 * to 0.
		 */
		public int type = -1;



	}
}
