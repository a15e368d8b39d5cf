/*
 * Sends a cart order-confirmation request and, when it succeeds, opens the payment screen. The
 * cart items are serialized to JSON, URL-encoded as UTF-8 and sent with the live id through
 * CartConfirmApi. HttpManager binds the call to the given activity. The anonymous listener then
 * either builds the payment Intent or shows the server's message.
 */
package com.brasabex.androidv4.util;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brasabex.androidv4.api.CartConfirmApi;
import com.brasabex.androidv4.bean.CartOrderConfirmResult;
import com.brasabex.androidv4.bean.event.LiveFragmentChangeEvent;
import com.brasabex.androidv4.ui.mall.activity.OrderPaymentActivity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.http.HttpManager;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;
import vellenor.lib.utils.LogUtils;

public class HttpPostUtils {


    public static void cartOrderConfirm(RxAppCompatActivity activity, JSONArray data, final int live_id, final int earningsAnchorId) {
        // A null activity, null data or an empty array returns before any request is built, so no
        // callback ever fires for such calls.
        if (activity == null || data == null || data.isEmpty()) return;
        try {
            new HttpManager(new HttpOnNextListener<CartOrderConfirmResult>() {
                @Override
                public void onNext(CartOrderConfirmResult result, String mothed) {
                    // A null result does nothing at all. Code 0 counts as success, and any other
                    // code only shows result.getMsg() in a short toast.
                    if (result != null) {
                        if (result.getCode() == 0) { /* 成功 */
                            LogUtils.e("cartConfirmOrder success : " + JSONObject.toJSONString(result));
                            Intent intent = new Intent(activity, OrderPaymentActivity.class);
                            // The whole result object is forwarded to the payment screen as a JSON
                            // string under "DATA". PAYMENT_TYPE is always 2 on this path.
                            intent.putExtra("DATA", JSONObject.toJSONString(result));
                            intent.putExtra("PAYMENT_TYPE", 2);
                            intent.putExtra("LIVE_ID", live_id);
                            intent.putExtra("EARNINGS_ANCHOR_ID", earningsAnchorId);
                            // The Dismiss event is posted before the payment activity starts, so
                            // subscribers receive it first.
                            EventBus.getDefault().post(new LiveFragmentChangeEvent(LiveFragmentChangeEvent.FragmentType.Dismiss));
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(ApiException e) {
                    // Network and API errors are only printed. The user gets no feedback and no
                    // screen opens.
                    e.printStackTrace();
                }
            }, activity).doHttpDeal(new CartConfirmApi(URLEncoder.encode(data.toJSONString(), "UTF-8"), live_id));
        } catch (UnsupportedEncodingException e1) {
            // UTF-8 is a charset every Java platform must support, so URLEncoder is not expected
            // to throw here.
            e1.printStackTrace();
        }
    }

}
