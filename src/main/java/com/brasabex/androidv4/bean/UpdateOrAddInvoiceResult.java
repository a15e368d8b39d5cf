/*
 * Adds one public int, invoiceId, which defaults to 0, unlike the long -1 default in
 * UserInvoiceListResult.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class UpdateOrAddInvoiceResult extends BaseResultEntity {

	public int invoiceId;


}
