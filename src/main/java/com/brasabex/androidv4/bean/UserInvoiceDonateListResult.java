/*
 * Result holding a donateSelfCode string and a list of InvoiceBean entries, each with an id,
 * abbreviation, int code, compile text and isChecked flag.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class UserInvoiceDonateListResult extends BaseResultEntity {

    public String donateSelfCode;
    public List<InvoiceBean> shopInvoiceDonateList;

    public static class InvoiceBean {

        public int     invoiceId;
        public String  donateAbbreviation;
        public int  donateCode;
        public String  compile;
        public boolean isChecked;

    }
}
