/*
 * Base for HTTP services that POST form parameters through one shared Volley queue and parse the
 * reply with Gson into a class the caller picks. Subclasses supply the URL and the request tag,
 * and decide how to react to the login-conflict and token-invalid codes. Replies carrying a
 * BaseRespond code of 2001 or 2002 go to those hooks instead of to the handler. cancel drops every
 * queued request that carries this subclass's tag. onRequestBefore and onRequestAfter are empty
 * hooks around each request.
 */
package io.vellenor.common.http;

import android.content.Context;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import io.vellenor.common.R;
import io.vellenor.common.app.BaseApplication;
import io.vellenor.common.entity.BaseRespond;
import io.vellenor.common.log.Logger;

import java.util.Map;

import org.json.JSONObject;

public abstract class HttpAbstractVolley implements IService {

    private Class mClassOfT;
    private IHttpResponseHandler mHandler;
    /**
     * Static, so every subclass and instance shares one queue; it is created lazily from the
     * application context on the first request.
     */
    private static RequestQueue mQueue;

    @Override
    public void cancel() {
        if (mQueue != null) {
            mQueue.cancelAll(getTAG());
        }
    }

    @Override
    public void JsonRequest(final BaseApplication application, Map<String, String> mapParams, Class classOfT, final IHttpResponseHandler handler) {
        this.mClassOfT = classOfT;
        this.mHandler = handler;
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(application.getApplicationContext());
        }
        // Runs before the request is built and queued.
        onRequestBefore();

        MyStringRequest request = new MyStringRequest(getUrl(application), response -> {
            Logger.d("-+-", response);
            try {
                Gson gson = new Gson();
                // Any parse failure, including a reply that does not fit classOfT, lands in the
                // catch below and reaches the handler as code 1.
                Object t = gson.fromJson(response, classOfT);
                // The filter runs before the null-handler check, so the conflict and re-login
                // hooks fire even when no handler was given.
                boolean doFilter = doFilter(application, t, HttpAbstractVolley.this);
                if (handler == null) { onRequestAfter(); return; }
                // A reply stopped by the filter produces no handler callback at all.
                if (doFilter) handler.onResponse(t);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e("-+-", "返回的数据为：" + response);
                if (handler == null) { onRequestAfter(); return; }
                handler.onErrorResponse(1, "网络缓慢，请求失败");
            }
            onRequestAfter();
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (handler == null) { onRequestAfter(); return; }
                // A NoConnectionError maps to NET_ERROR_NO_NETWORK (101) with a localized tip;
                // every other Volley error maps to code 1 with the error's own message.
                if (error instanceof NoConnectionError) {
                    handler.onErrorResponse(HttpCode.NET_ERROR_NO_NETWORK, application.getString(R.string.tip_no_network));
                } else {
                    handler.onErrorResponse(1, error.getMessage());
                }
                onRequestAfter();
            }
        });
        // Without params, MyStringRequest posts its empty default map.
        if (mapParams != null) request.setParams(mapParams);
        request.setTag(getTAG());
        mQueue.add(request);
    }

    @Override
    public void JsonRequest(BaseApplication application, JSONObject json, Class classOfT, IHttpResponseHandler handler) {


    }


    /**
     * Results that are not a BaseRespond always pass; a BaseRespond passes unless its code is 2001
     * or 2002.
     */
    private boolean doFilter(BaseApplication application, Object t, IService service) {
        if (t instanceof BaseRespond) {
            BaseRespond baseRespond = (BaseRespond) t;
            int code = baseRespond.getCode();
            if (code == HttpCode.BIZ_ERROR_LOGIN_INVALID) {
                showConflictDialog(application);
                return false;
            } else if (code == HttpCode.BIZ_ERROR_TOKEN_INVALID) {
                reLogin(application, service);
                return false;
            }
        }
        return true;
    }

    protected abstract String getTAG();

    protected abstract String getUrl(Context context);

    protected abstract void showConflictDialog(BaseApplication application);

    protected abstract void reLogin(BaseApplication application, IService service);

    @Override
    public void onRequestBefore() {

    }

    @Override
    public void onRequestAfter() {

    }

}
