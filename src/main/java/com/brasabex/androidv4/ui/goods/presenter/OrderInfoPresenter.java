/*
 * Drives the order detail screen by sending one HTTP request per user action (load detail, cancel,
 * delete, confirm receipt, pay, load store user) and passing successful results to mView. Each
 * method builds an API object, reads the access token from SpUtil where the API takes one, and
 * hands the API to a new HttpManager with its own anonymous listener. A listener calls mView only
 * when the response is non-null and its code is 0; most onError handlers do nothing, so failures
 * leave the screen unchanged. Cancelling is a two-step chain: cancelOrderReason fetches reasons,
 * shows a picker, and the chosen reason feeds cancelOrder.
 */
package com.brasabex.androidv4.ui.goods.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.api.CancelOrderApi;
import com.brasabex.androidv4.api.CancelOrderReasonApi;
import com.brasabex.androidv4.api.ConfirmReceiveApi;
import com.brasabex.androidv4.api.DeleteOrderApi;
import com.brasabex.androidv4.api.LiveOrderPayApi;
import com.brasabex.androidv4.api.OrderInfoApi;
import com.brasabex.androidv4.api.StoreUserApi;
import com.brasabex.androidv4.bean.CancelOrderReasonResult;
import com.brasabex.androidv4.bean.CancelOrderResult;
import com.brasabex.androidv4.bean.CommitOrderResult;
import com.brasabex.androidv4.bean.ConfirmReceiveResult;
import com.brasabex.androidv4.bean.DeleteOrderResult;
import com.brasabex.androidv4.bean.OrderInfoResult;
import com.brasabex.androidv4.bean.StoreUserInfoResult;
import com.brasabex.androidv4.ui.web.H5EntranceActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.BottomListSelectDialogFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class OrderInfoPresenter extends OrderInfoContract.Presenter {

    @Override
    public void getOrderInfo(RxAppCompatActivity activity, int order_id) {
        OrderInfoApi api = new OrderInfoApi();
        // The token falls back to an empty string, so the request is still sent when nothing is
        // stored under "ACCESS_TOKEN".
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setOrder_id(order_id);
        HttpManager manager = new HttpManager(new HttpOnNextListener<OrderInfoResult>() {
            @Override
            public void onNext(OrderInfoResult orderInfoResult, String mothed) {
                // Both checks must pass before the view is touched; a null result or any non-zero
                // code is dropped silently, as is an ApiException in the empty onError below.
                if (orderInfoResult != null) {
                    if (orderInfoResult.getCode() == 0) {
                        mView.setOrderInfo(orderInfoResult);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        // The request starts here, and the result comes back only through the listener built
        // above, so nothing after this call can use the order data.
        manager.doHttpDeal(api);


    }


    @Override
    public void cancelOrder(RxAppCompatActivity activity, String order_id, String remarks) {

        // The token, order id and free-text remarks go to the constructor. On code 0 the view gets
        // cancelSuccess with no argument, unlike the list screen's variant.
        CancelOrderApi api = new CancelOrderApi(SpUtil.getStringValue("ACCESS_TOKEN", ""),
                order_id, remarks);
        HttpManager manager = new HttpManager(new HttpOnNextListener<CancelOrderResult>() {
            @Override
            public void onNext(CancelOrderResult cancelOrderResult, String mothed) {
                if (cancelOrderResult != null) {
                    if (cancelOrderResult.getCode() == 0) {
                        mView.cancelSuccess();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(api);

    }

    @Override
    public void cancelOrderReason(RxAppCompatActivity rxAppCompatActivity, int type,
                                  String order_id) {
        // This outer type only selects which reason list the server returns. The type parameter of
        // onConfirm below shadows it and is not used.
        CancelOrderReasonApi api = new CancelOrderReasonApi(type);
        HttpManager manager = new HttpManager(new HttpOnNextListener<CancelOrderReasonResult>() {
            @Override
            public void onNext(CancelOrderReasonResult cancelOrderReasonResult, String mothed) {
                if (cancelOrderReasonResult == null) {
                    return;
                }
                if (cancelOrderReasonResult.getCode() == 0) {
                    // A null list ends the flow with no dialog. An empty list still opens the
                    // picker with no rows.
                    if (cancelOrderReasonResult.list == null) {
                        return;
                    }
                    // Names are copied in server order, so the picker rows follow the order of
                    // cancelOrderReasonResult.list.
                    List<String> nameList = new ArrayList<>();
                    for (CancelOrderReasonResult.ReasonBean bean : cancelOrderReasonResult.list) {
                        nameList.add(bean.name);
                    }
                    BottomListSelectDialogFragment.newInstance(nameList, new BottomListSelectDialogFragment.OnConfirmListener() {
                        @Override
                        public void onConfirm(int type, String reason) {
                            // The picked reason string becomes the remarks of cancelOrder, which
                            // fires a second request and, on code 0, calls mView.cancelSuccess.
                            cancelOrder(rxAppCompatActivity, order_id, reason);
                        }
                    })
                            .show(rxAppCompatActivity.getSupportFragmentManager(), "BottomListSelectDialogFragment");

                }
            }

            @Override
            public void onError(ApiException e) {
                // Only this failure is logged. The user sees no message and no picker.
                e.printStackTrace();

            }
        }, rxAppCompatActivity);
        manager.doHttpDeal(api);
    }

    @Override
    public void toPay(RxAppCompatActivity rxAppCompatActivity, int order_id, String payType) {
        LiveOrderPayApi payApi = new LiveOrderPayApi(order_id, payType);
        HttpManager manager = new HttpManager(new HttpOnNextListener<CommitOrderResult>() {
            @Override
            public void onNext(CommitOrderResult orderResult, String mothed) {
                // The dialog is dismissed before the null check, so it closes for null results and
                // non-zero codes as well; onError dismisses it too.
                mView.dismissDialog();
                if (orderResult == null) {
                    return;
                }
                if (orderResult.getCode() == 0) {
                    // If the server supplies a pay URL, that page opens directly. Otherwise the
                    // local ecPay.html page under C.H5_URL opens, with the whole result passed as
                    // data.
                    if (!TextUtils.isEmpty(orderResult.getPayUrl())) {
                        H5EntranceActivity.startAction(rxAppCompatActivity, orderResult.getPayUrl());
                    } else {
                        // Gson serialises the result bean to JSON text, and fastjson parses that
                        // text into the JSONObject that startAction accepts, so every field of the
                        // result reaches the page.
                        H5EntranceActivity.startAction(rxAppCompatActivity, C.H5_URL + "/ecPay.html", JSONObject.parseObject(new Gson().toJson(orderResult)));
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.dismissDialog();

            }
        }, rxAppCompatActivity);
        manager.doHttpDeal(payApi);
    }

    @Override
    public void deleteOrder(RxAppCompatActivity activity, int order_id) {
        DeleteOrderApi api = new DeleteOrderApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setOrder_id(order_id);
        HttpManager manager = new HttpManager(new HttpOnNextListener<DeleteOrderResult>() {
            @Override
            public void onNext(DeleteOrderResult deleteOrderResult, String mothed) {
                if (deleteOrderResult != null) {
                    if (deleteOrderResult.getCode() == 0) {
                        // On code 0 the view learns the order is deleted. Any refresh or closing
                        // of the screen is left to mView.
                        mView.deleteSuccess();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void confirmReceive(RxAppCompatActivity activity, int order_id) {
        ConfirmReceiveApi api = new ConfirmReceiveApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setOrder_id(order_id);

        HttpManager manager = new HttpManager(new HttpOnNextListener<ConfirmReceiveResult>() {
            @Override
            public void onNext(ConfirmReceiveResult confirmReceiveResult, String mothed) {
                if (confirmReceiveResult != null) {
                    if (confirmReceiveResult.getCode() == 0) {
                        // Same success rule as the other calls: the view is told only when the
                        // code is 0.
                        mView.confirmSuccess();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void getUserInfo(RxAppCompatActivity activity, int store_id) {
        StoreUserApi api = new StoreUserApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        // store_id is sent, not an order id, so the caller must already know which store the order
        // belongs to.
        api.setStore_id(store_id);
        HttpManager manager = new HttpManager(new HttpOnNextListener<StoreUserInfoResult>() {
            @Override
            public void onNext(StoreUserInfoResult storeUserInfoResult, String mothed) {
                if (storeUserInfoResult != null) {
                    if (storeUserInfoResult.getCode() == 0) {
                        mView.setUserInfo(storeUserInfoResult);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, activity);
        manager.doHttpDeal(api);

    }

}
