/*
 * Re-sends purchases saved locally for the current account to the server for verification.
 * queryBuyProduct reads the list stored under the ACCOUNT key and starts one asynchronous check
 * per purchase. Each successful check removes stored purchases with the same developer payload and
 * saves the diamond total the server returns.
 */
package com.brasabex.androidv4.util;

import com.brasabex.androidv4.api.GooglePayApi;
import com.brasabex.androidv4.bean.GooglePayResult;
import com.brasabex.androidv4.util.helper.Purchase;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

public class GooglePayUtil {

    /**
     * Returns at once when nothing is stored; otherwise all requests go out without waiting, so
     * their responses can arrive in any order.
     */
    public static void queryBuyProduct(RxAppCompatActivity activity) {
        List<Purchase> purchases = SpUtil.getPurchaseDataList(SpUtil.getStringValue("ACCOUNT", ""));
        if (purchases == null || purchases.size() == 0) {
            return;
        }
        for (int i = 0; i < purchases.size(); i++) {
            Purchase purchase = purchases.get(i);
            vertificationGoogle(purchase, activity);
        }

    }


    private static void vertificationGoogle(Purchase purchase, RxAppCompatActivity activity) {
        String signtureData;
        try {
            // The purchase JSON is URL-encoded as UTF-8 before sending, while the signature is
            // sent as it is.
            signtureData = URLEncoder.encode(purchase.getOriginalJson(), "utf-8");
            LogUtils.d("GooglePayApi   ===== " + signtureData);
            GooglePayApi googlePayApi = new GooglePayApi();
            googlePayApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
            googlePayApi.setSignture(purchase.getSignature());
            googlePayApi.setSigntureData(signtureData);
            HttpManager httpManager = new HttpManager(new HttpOnNextListener<GooglePayResult>() {
                // Failures are ignored, which leaves the purchase stored for the next
                // queryBuyProduct call.
                @Override
                public void onError(ApiException e) {
                }

                @Override
                public void onNext(GooglePayResult result, String method) {
                    if (result != null) {

                        if (result.getCode() == 0) {
                            // The list is read again here because earlier responses may already
                            // have removed entries and saved it.
                            List<Purchase> localPurchases = SpUtil.getPurchaseDataList(SpUtil.getStringValue("ACCOUNT", ""));
                            if (localPurchases != null && localPurchases.size() != 0) {
                                for (int j = 0; j < localPurchases.size(); j++) {
                                    if (purchase.getDeveloperPayload().equals(localPurchases.get(j).getDeveloperPayload())) {
                                        localPurchases.remove(j);
                                    }
                                }
                                SpUtil.setPurchaseDataList(SpUtil.getStringValue("ACCOUNT", ""), localPurchases);
                            }
                            // The server's total replaces the stored diamond count rather than
                            // being added to it.
                            SpUtil.setIntValue("MY_DIAMONDS", result.getTotal_diamond());
                        }
                    }


                }
            }, activity);
            httpManager.doHttpDeal(googlePayApi);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


}
