/*
 * Drives the diamond purchase screen by building a request from the stored access token and the
 * arguments, sending it through a new HttpManager bound to the given activity, and passing usable
 * replies to mView. The recharge list uses this presenter itself as the listener, while order
 * creation, purchase verification, balance lookup and diagnostic logging each use their own
 * anonymous listener. Purchase verification links the rest: it reports its start and outcome
 * through setLog, stores the returned diamond total in SpUtil under MY_DIAMONDS, and prunes the
 * account's locally saved pending purchases.
 */
package com.brasabex.androidv4.ui.infor.presenter;

import com.facebook.FacebookSdk;
import com.brasabex.androidv4.R;
import com.brasabex.androidv4.api.GooglePayApi;
import com.brasabex.androidv4.api.LogApi;
import com.brasabex.androidv4.api.PayListApi;
import com.brasabex.androidv4.api.PayOrderApi;
import com.brasabex.androidv4.api.PocketInforApi;
import com.brasabex.androidv4.bean.GooglePayResult;
import com.brasabex.androidv4.bean.PayForListResult;
import com.brasabex.androidv4.bean.PayOrderResult;
import com.brasabex.androidv4.bean.PocketInforResult;
import com.brasabex.androidv4.util.FacebookUtil;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.util.Util;
import com.brasabex.androidv4.util.helper.Purchase;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.HttpUrl;

import vellenor.lib.rxretrofit.api.BaseResultEntity;
import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class DiamondPayPresenter extends DiamondPayContract.Presenter implements HttpOnNextListener<PayForListResult> {

    /* 重试次数 */
    private int numberOfRetry;
    private int payType;

    /**
     * Handles the getPayList reply. It reaches the view only when the code is 0 and the list is
     * present; a null reply, a non-zero code or a missing list is dropped with no view callback,
     * so the view keeps whatever it showed before.
     */
    @Override
    public void onNext(PayForListResult response, String tag) {      //实际请求成功后得到的对象，然后开始操作对应的View
        if (response == null) {
            return;
        }
        if (response.getCode() != 0) {
            return;
        }
        if (response.getList() == null) {
            return;
        }
        mView.getPayList(response);
    }

    @Override
    public void getPayList(RxAppCompatActivity rxAppCompatActivity) {
        PayListApi payListApi = new PayListApi();
        payListApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        payListApi.setDevice_type("android");
        // The manager is created before the URL checks. If the base URL is null or HttpUrl.parse
        // rejects it, the method returns without sending anything, and the view never hears back.
        HttpManager manager = new HttpManager(this, rxAppCompatActivity);
        String url = payListApi.getBaseUrl();
        if (url == null) {
            return;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }
        manager.doHttpDeal(payListApi);
    }

    @Override
    public void getPayOrder(final RxAppCompatActivity rxAppCompatActivity, final String recharge_id,
                            final String payment_code) {
        final PayOrderApi payOrderApi = new PayOrderApi();
        payOrderApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        payOrderApi.setRecharge_id(recharge_id);
        payOrderApi.setPayment_code(payment_code);
        payOrderApi.setShowToast(false);
        HttpManager payOrderManager = new HttpManager(new HttpOnNextListener<PayOrderResult>() {
            @Override
            public void onNext(PayOrderResult payOrderResult, String tag) {    //请求url返回数据
                if (payOrderResult == null) {
                    return;
                }
                // Code 2003 is tested before the general non-zero branch, so it reaches
                // setDiamondNull and not the generic showMessage. Any other non-zero code shows
                // the server message. Only code 0 passes the order and the payment_code it was
                // requested with on to the view.
                if (payOrderResult.getCode() == 2003) {
                    mView.setDiamondNull(payOrderResult.getMsg());
                    return;
                }
                if (payOrderResult.getCode() != 0) {
                    mView.showMessage(payOrderResult.getMsg());
                    return;
                }
                mView.getPayOrder(payOrderResult, payment_code);  //获取支付数据
            }

            // A failed order request is ignored, so the view gets no callback and must not wait
            // for one.
            @Override
            public void onError(ApiException e) {           //请求url出现异常
            }
        }, rxAppCompatActivity);
        payOrderManager.doHttpDeal(payOrderApi);
    }


    /**
     * 验证谷歌支付
     */
    @Override
    public void verifyGooglePay(final RxAppCompatActivity rxAppCompatActivity, final Purchase purchase) {
        // The developer payload is used as the order id in every log line of this flow, so the
        // server log can pair this begin entry with a success or failure entry.
        setLog(rxAppCompatActivity, "begin verifyGooglePay  :order_id :" + purchase.getDeveloperPayload());
        GooglePayApi googlePayApi = new GooglePayApi();
        googlePayApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        googlePayApi.setSignture(purchase.getSignature());
        // utf-8 is a charset every Java platform must support, so this catch branch is not
        // expected to run.
        try {
            googlePayApi.setSigntureData(URLEncoder.encode(purchase.getOriginalJson(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpManager manager = new HttpManager(new HttpOnNextListener<GooglePayResult>() {
            @Override
            public void onNext(GooglePayResult googlePayResult, String tag) {
                if (googlePayResult == null) {
                    return;
                }

                // On a rejected verification the user is told the diamonds were not received, a
                // failure event keyed "account(nickname)" plus the sku goes to FacebookUtil, and a
                // log line is sent. The purchase is left in the pending list here.
                if (googlePayResult.getCode() != 0) {
                    mView.showMessage(rxAppCompatActivity.getResources().getString(R.string.diamond_not_received));
                    FacebookUtil.logValidationFailure(SpUtil.getStringValue("ACCOUNT", "") + "(" + SpUtil.getStringValue("LOGIN_NICK_NAME", "") + ")"
                            , purchase.getSku(), FacebookSdk.getApplicationContext());

                    setLog(rxAppCompatActivity, "vertification google faild :order_id :" + purchase.getDeveloperPayload());
                    return;
                } else {
                    FacebookUtil.logRechargeEvent(SpUtil.getStringValue("ACCOUNT", "") + "(" + SpUtil.getStringValue("LOGIN_NICK_NAME", "") + ")"
                            , purchase.getSku(), FacebookSdk.getApplicationContext());

                    // Success runs in this order: record the event, store the server's new total,
                    // prune the pending list, then hand the same total to the view.
                    SpUtil.setIntValue("MY_DIAMONDS", googlePayResult.getTotal_diamond());   //显示钻石个数在本地
                    //从本地保存的待验证订单中移除已验证的订单
                    List<Purchase> pruchaseList = SpUtil.getPurchaseDataList(SpUtil.getStringValue("ACCOUNT", ""));
                    // The pending list is stored per account and rewritten only when it was
                    // non-empty. Entries are compared by developer payload, a match is removed,
                    // and the list is saved back under the same account key.
                    if (pruchaseList != null && pruchaseList.size() != 0) {
                        for (int i = 0; i < pruchaseList.size(); i++) {
                            if (purchase.getDeveloperPayload().equals(pruchaseList.get(i).getDeveloperPayload())) {
                                pruchaseList.remove(i);
                            }
                        }
                        SpUtil.setPurchaseDataList(SpUtil.getStringValue("ACCOUNT", ""), pruchaseList);
                    }

                    mView.vertifySuccess(googlePayResult.getTotal_diamond());
                    setLog(rxAppCompatActivity, " vertification google success 1:order_id :" + purchase.getDeveloperPayload());
                }
            }

            @Override
            public void onError(ApiException e) {
                // A connection failure shows the same message as a rejected verification but logs
                // a different line, so server logs can tell a refused purchase from a request that
                // never completed.
                mView.showMessage(rxAppCompatActivity.getResources().getString(R.string.diamond_not_received));
                setLog(rxAppCompatActivity, "vertification google connect faild 2:order_id :" + purchase.getDeveloperPayload());
            }
        }, rxAppCompatActivity);
        manager.doHttpDeal(googlePayApi);
    }


    /**
     * 检测当前钻石数
     */
    @Override
    public void getPocketInfor(RxAppCompatActivity rxAppCompatActivity) {
        PocketInforApi pocketInforApi = new PocketInforApi();
        pocketInforApi.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        new HttpManager(new HttpOnNextListener<PocketInforResult>() {
            @Override
            public void onNext(PocketInforResult t, String tag) {
                // A null reply or a non-zero code is ignored. On code 0 both the diamond total and
                // the SCA wallet are saved to SpUtil before the view is updated, so readers of
                // MY_DIAMONDS see the same figure the view shows.
                if (t == null) return;
                if (t.getCode() != 0) return;
                SpUtil.setIntValue("MY_DIAMONDS", t.getTotal_diamond());
                SpUtil.setIntValue("MY_SCA", t.getUser_sca_wallet());
                mView.setPocketInfor(t);
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }
        }, rxAppCompatActivity).doHttpDeal(pocketInforApi);
    }

    @Override
    public void setLog(RxAppCompatActivity rxAppCompatActivity, String error_info) {
        // Sends a diagnostic report containing the account, the message, device type "2" and the
        // device model. Both callbacks are empty, so a failed report is neither shown nor retried,
        // and it can never call setLog again.
        LogApi logApi = new LogApi();
        logApi.setAccount(SpUtil.getStringValue("ACCOUNT", ""));
        logApi.setError_info(error_info);
        logApi.setDevice_type("2");
        logApi.setDevice_model(Util.getDeviceModel());
        new HttpManager(new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity baseResultEntity, String tag) {

            }

            @Override
            public void onError(ApiException e) {
            }
        }, rxAppCompatActivity).doHttpDeal(logApi);
    }


    /**
     * Network failures of the recharge-list request are ignored.
     */
    @Override
    public void onError(ApiException e) {

    }


}
