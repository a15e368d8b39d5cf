/*
 * Gathers nine invoice fields through setters and sends them to
 * HttpPostService.updateOrAddInvoiceInfo when getObservable runs, with the stored access token
 * first. The token is not a field here. It is fetched from SpUtil under ACCESS_TOKEN at that
 * moment, so a token that changes after the setters have run still takes effect.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.SpUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class UserInvoiceUpdateOrAddApi extends BaseMidApi {
    private int type;
    private long invoiceId;
    private String email;
    private String companyName;
    private String compile;
    private int donateCode;
    private String is_default;
    private int invoiceType;
    private String barcode;

    public void setType(int type) {
        this.type = type;
    }

    public void setInvoiceId(long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompile(String compile) {
        this.compile = compile;
    }

    public void setDonateCode(int donateCode) {
        this.donateCode = donateCode;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The ten arguments are positional: the token, then type, invoiceId, email, companyName,
        // compile, donateCode, is_default, invoiceType and barcode. Unset ints and longs are sent
        // as 0 and unset strings as null.
        return retrofit.create(HttpPostService.class)
                .updateOrAddInvoiceInfo(
                        SpUtil.getStringValue("ACCESS_TOKEN", ""),
                        type, invoiceId, email, companyName, compile,
                        donateCode, is_default, invoiceType, barcode
                );
    }
}
