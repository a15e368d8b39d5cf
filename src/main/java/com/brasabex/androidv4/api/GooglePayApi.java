/*
 * Sends a purchase's signature fields and order number to the server with a caller-supplied token.
 * The constructor may point requests at a separate payment base URL. The setters supply every
 * request field before getObservable builds the call.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.C;
import com.brasabex.androidv4.common.http.HttpPostService;
import com.brasabex.androidv4.util.UrlUtil;

import retrofit2.Retrofit;

import rx.Observable;

public class GooglePayApi extends BaseMidApi {

    private String access_token;
    /**
     * signture and signtureData are sent as the second and third request arguments and are exposed
     * through both getters and setters.
     */
    private String signture;
    private String signtureData;
    /**
     * order_sn has only a setter and is sent last.
     */
    private String order_sn;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getSignture() {
        return signture;
    }

    public void setSignture(String signture) {
        this.signture = signture;
    }

    public String getSigntureData() {
        return signtureData;
    }

    public void setSigntureData(String signtureData) {
        this.signtureData = signtureData;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    /**
     * C.PAY_URL is applied only when UrlUtil.isValidUrl accepts it; otherwise setBaseUrl is not
     * called here and the inherited setting stays.
     */
    public GooglePayApi() {
        if (UrlUtil.isValidUrl(C.PAY_URL)) {
            setBaseUrl(C.PAY_URL);
        }
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The argument order is token, signture, signtureData, order_sn, and unset values go out
        // as null.
        return retrofit.create(HttpPostService.class)
                .getGooglePay(access_token, signture, signtureData,order_sn);
    }
}
