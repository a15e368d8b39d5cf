/*
 * Reports one message's state to the server by posting access_token, account and message_id as a
 * string map through the inherited JsonRequest to the URL given at construction. Both the reply
 * and any error are ignored, so callers get no confirmation and nothing is retried.
 */
package io.vellenor.common.im.Manager.sender;

import android.content.Context;

import io.vellenor.common.app.BaseApplication;
import io.vellenor.common.entity.BaseEntityResult;
import io.vellenor.common.http.IHttpResponseHandler;
import io.vellenor.common.im.model.Http.HttpFilter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 消息读状态回发
 */

public class MsgStateSender extends HttpFilter {

    private static final String TAG = "MsgStateSender";
    private String url;

    public MsgStateSender(String url) {
        this.url = url;
    }

    @Override
    protected String getUrl(Context context) {
        return url;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Each call sends one request; the three values go into the map as given, including nulls.
     */
    public void send(String access_token, String account,  String messageId) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", access_token);
        params.put("account", account);
        params.put("message_id", messageId);
        JsonRequest(BaseApplication.sApplicationContext, params, BaseEntityResult.class, new IHttpResponseHandler<BaseEntityResult>() {
            @Override
            public void onResponse(BaseEntityResult baseEntityResult) {

            }

            @Override
            public void onErrorResponse(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void JsonRequest(BaseApplication application, JSONObject object, Class c, IHttpResponseHandler handler) {
    }

}
