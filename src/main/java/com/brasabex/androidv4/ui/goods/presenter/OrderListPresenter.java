/*
 * Drives the paged order list and the per-order actions on it. List replies go to the presenter's
 * own onNext and onError, so refreshes and load-more calls share them; a reply to a request sent
 * before the latest refresh is dropped. Which
 * view method receives a page depends on the isLoadMore flag and the mIndex offset. getOrderList
 * resets the offset and flag, loadMoreList keeps the offset, and each successful page advances it.
 * Confirm, cancel and pay each use their own anonymous listener and report success to mView only
 * on code 0; a failed confirm or cancel request reaches mView.onError.
 */
package com.brasabex.androidv4.ui.goods.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.brasabex.androidv4.api.CancelOrderApi;
import com.brasabex.androidv4.api.CancelOrderReasonApi;
import com.brasabex.androidv4.api.ConfirmReceiveApi;
import com.brasabex.androidv4.api.GetOrderListApi;
import com.brasabex.androidv4.api.LiveOrderPayApi;
import com.brasabex.androidv4.bean.CancelOrderReasonResult;
import com.brasabex.androidv4.bean.CancelOrderResult;
import com.brasabex.androidv4.bean.CommitOrderResult;
import com.brasabex.androidv4.bean.ConfirmReceiveResult;
import com.brasabex.androidv4.bean.GetOrderListResult;
import com.brasabex.androidv4.ui.mall.activity.PayWebActivity;
import com.brasabex.androidv4.util.SpUtil;
import com.brasabex.androidv4.widget.BottomListSelectDialogFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public class OrderListPresenter extends OrderListContract.Presenter implements HttpOnNextListener<GetOrderListResult> {

    /**
     * Offset of the next page to request: 0 after a refresh, then raised by 10 for each page that
     * arrives with a non-null list.
     */
    private int mIndex = 0;
    private int mCount = 10;
    /**
     * Read when the response arrives, not when the request is sent, so it reflects the most recent
     * getOrderList or loadMoreList call.
     */
    private boolean isLoadMore = false;
    /**
     * Raised by each refresh; list requests sent before the latest refresh are ignored on return.
     */
    private int mRequestId = 0;

    @Override
    public void getOrderList(RxAppCompatActivity activity, int type) {
        // The offset is reset before the request so a refresh always starts from the first page.
        mIndex = 0;
        mRequestId++;
        isLoadMore = false;
        innerLoadOrder(activity,type);
    }

    @Override
    public void loadMoreList(RxAppCompatActivity activity, int type) {
        // mIndex is left as is, so the request continues from the offset the last successful page
        // set.
        isLoadMore = true;
        innerLoadOrder(activity,type);
    }

    /*
        确定收货
        */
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
                        mView.confirmSuccess();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.onError();
            }
        }, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void cancelOrder(RxAppCompatActivity activity, String order_id, String remarks, int type) {

        CancelOrderApi api = new CancelOrderApi(SpUtil.getStringValue("ACCESS_TOKEN", ""),
                order_id, remarks);
        HttpManager manager = new HttpManager(new HttpOnNextListener<CancelOrderResult>() {
            @Override
            public void onNext(CancelOrderResult cancelOrderResult, String mothed) {
                if (cancelOrderResult != null) {
                    if (cancelOrderResult.getCode() == 0) {
                        // type here is the state passed to cancelOrderReason, returned unchanged
                        // so the view knows which list to update.
                        mView.cancelSuccess(type);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                mView.onError();
            }
        }, activity);
        manager.doHttpDeal(api);
    }


    @Override
    public void cancelOrderReason(RxAppCompatActivity rxAppCompatActivity, int type,
                                  String order_id, int state) {
        // Only type reaches the reason API. state is captured by the dialog listener and forwarded
        // as cancelOrder's type.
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
                    List<String> nameList = new ArrayList<>();
                    for (CancelOrderReasonResult.ReasonBean bean : cancelOrderReasonResult.list) {
                        nameList.add(bean.name);
                    }
                    BottomListSelectDialogFragment.newInstance(nameList, new BottomListSelectDialogFragment.OnConfirmListener() {
                        @Override
                        public void onConfirm(int type, String reason) {
                            // The picked reason becomes the cancel remarks, and state is passed on
                            // so cancelSuccess can report it.
                            cancelOrder(rxAppCompatActivity, order_id, reason, state);
                        }
                    })
                            .show(rxAppCompatActivity.getSupportFragmentManager(), "BottomListSelectDialogFragment");

                }
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();

            }
        }, rxAppCompatActivity);
        manager.doHttpDeal(api);

    }

    @Override
    public void toPay(RxAppCompatActivity rxAppCompatActivity, final int order_id, String payType) {
        LiveOrderPayApi payApi = new LiveOrderPayApi(order_id, payType);
        HttpManager manager = new HttpManager(new HttpOnNextListener<CommitOrderResult>() {
            @Override
            public void onNext(CommitOrderResult orderResult, String mothed) {

                if (orderResult == null) {
                    return;
                }
                if (orderResult.getCode() == 0) {
                    // Unlike the detail screen, no dialog is dismissed here. PayWebActivity
                    // receives the server's post data as JSON text and the endpoint string.
                    Intent intent = new Intent(rxAppCompatActivity, PayWebActivity.class);
                    // Gson serialises getPost_data() to a JSON string because the extra is stored
                    // as text; the receiving activity must parse it back.
                    intent.putExtra("PostData", new Gson().toJson(orderResult.getPost_data()));
                    intent.putExtra("PostApi", orderResult.getPost_api());
                    rxAppCompatActivity.startActivity(intent);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        }, rxAppCompatActivity);
        manager.doHttpDeal(payApi);
    }

    private void innerLoadOrder(RxAppCompatActivity activity,int type) {
        GetOrderListApi api = new GetOrderListApi();
        api.setAccess_token(SpUtil.getStringValue("ACCESS_TOKEN", ""));
        api.setType(type);
        api.setIndex(mIndex);
        api.setCount(mCount);
        // The response is routed to the presenter's own onNext and onError below, unless a
        // refresh was started after this request was sent.
        final int requestId = mRequestId;
        HttpManager manager = new HttpManager(new HttpOnNextListener<GetOrderListResult>() {
            @Override
            public void onNext(GetOrderListResult result, String s) {
                if (requestId == mRequestId) {
                    OrderListPresenter.this.onNext(result, s);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (requestId == mRequestId) {
                    OrderListPresenter.this.onError(e);
                }
            }
        }, activity);
        manager.doHttpDeal(api);
    }

    @Override
    public void onNext(GetOrderListResult getOrderListResult, String s) {
        if (getOrderListResult != null) {
            if (getOrderListResult.getCode() == 0) {
                if (getOrderListResult.getList() != null) {
                    // The offset advances by 10 even when the list is empty. Example: a refresh
                    // sends index 0, success sets mIndex to 10; loadMoreList then sends index 10,
                    // and success sets it to 20.
                    mIndex += 10;
                    // isLoadMore decides whether the page is appended through setLoadMoreList or
                    // replaces the list through setOrderList.
                    if (isLoadMore) {
                        mView.setLoadMoreList(getOrderListResult.getList());
                    } else {
                        mView.setOrderList(getOrderListResult.getList());
                    }
                }
            }
        }
    }

    @Override
    public void onError(ApiException e) {
        // Any failure reaches the view, but mIndex is unchanged, so a retried load-more asks for
        // the same offset again.
        mView.onError();
    }

}
